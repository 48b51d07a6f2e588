package app.sschool.dao;

import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayWithProgress;
import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolDay;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Days of lessons. Every method is suspend-style, returning Object and resuming cont with the
 * result. The WithProgress variants pair a day with its progress as SSDayWithProgress, and dates
 * are passed as String.
 */
public interface SSchoolDayDao {

    Object getDayListWithProgress(String lessonId, Continuation<? super List<SSDayWithProgress>> cont);

    Object insertList(List<SSchoolDay> days, Continuation<? super Unit> cont);

    Object get(String id, Continuation<? super SSchoolDay> cont);

    Object getNullable(String id, Continuation<? super SSchoolDay> cont);

    Object getAll(Continuation<? super List<SSchoolDay>> cont);

    Object getByLessonId(String lessonId, Continuation<? super List<SSchoolDay>> cont);

    Object deleteAll(Continuation<? super Unit> cont);

    Object deleteById(String id, Continuation<? super Unit> cont);

    Object deleteByLessonId(String lessonId, Continuation<? super Unit> cont);

    Object getByDate(String date, Continuation<? super SSchoolDay> cont);

    Object getToday(Continuation<? super SSchoolDay> cont);

    Object getTodayWithProgress(Continuation<? super SSDayWithProgress> cont);

    Object getDayWithProgressByDate(String date, Continuation<? super SSDayWithProgress> cont);

    /**
     * Counts arrive through cont as boxed Integer values.
     */
    Object getTotalCount(Continuation<? super Integer> cont);

    Object getTotalCompletedDaysCount(Continuation<? super Integer> cont);
}
