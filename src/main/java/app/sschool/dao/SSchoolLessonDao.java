package app.sschool.dao;

import ralleno.esd.ssplus.components.sschool.repo.entities.SSchoolLesson;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Lessons, looked up or deleted by their own id or by a guide id. Every method is suspend-style
 * and resumes cont with the result.
 */
public interface SSchoolLessonDao {

    Object getAll(Continuation<? super List<SSchoolLesson>> cont);

    Object insertList(List<SSchoolLesson> lessons, Continuation<? super Unit> cont);

    Object get(String id, Continuation<? super SSchoolLesson> cont);

    Object getByGuideId(String id, Continuation<? super List<SSchoolLesson>> cont);

    Object deleteAll(Continuation<? super Unit> cont);

    Object deleteByGuideId(String id, Continuation<? super Unit> cont);
}
