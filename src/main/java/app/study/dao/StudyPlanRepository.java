package app.study.dao;

import java.util.List;

import app.study.plan.model.StudyPlanWithVerses;
import m.o.d_2;

/**
 * Each method returns Object, and its typed result is bound by the generic type of the last
 * parameter.
 */
public interface StudyPlanRepository {
    Object getStudyStartedPlanWithVersesList(d_2<? super List<StudyPlanWithVerses>> continuation);

    Object getStudyStartedPlanWithVersesList(List<String> list, d_2<? super List<StudyPlanWithVerses>> continuation);

    Object getItemExist(String str, d_2<? super Integer> continuation);

    Object getAllStudyPlansWithVersesList(d_2<? super List<StudyPlanWithVerses>> continuation);

    Object getStudyPlanById(String str, d_2<? super StudyPlanWithVerses> continuation);
}
