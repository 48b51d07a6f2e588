package app.study.dao;

import java.util.List;

import app.study.plan.model.StudyPlanWithVerses;
import kotlin.coroutines.Continuation;

/**
 * Each method returns Object, and its typed result is bound by the generic type of the last
 * parameter.
 */
public interface StudyPlanRepository {
    Object getStudyStartedPlanWithVersesList(Continuation<? super List<StudyPlanWithVerses>> continuation);

    Object getStudyStartedPlanWithVersesList(List<String> list, Continuation<? super List<StudyPlanWithVerses>> continuation);

    Object getItemExist(String str, Continuation<? super Integer> continuation);

    Object getAllStudyPlansWithVersesList(Continuation<? super List<StudyPlanWithVerses>> continuation);

    Object getStudyPlanById(String str, Continuation<? super StudyPlanWithVerses> continuation);
}
