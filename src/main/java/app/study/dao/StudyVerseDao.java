package app.study.dao;

import ralleno.esd.ssplus.components.bible.repo.entities.BibleLink;

import app.study.plan.model.StudyVerse;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend operations on study verses, each of which belongs to a plan through plan_id.
 */
public interface StudyVerseDao {
    Object insert(StudyVerse studyVerse, Continuation<? super Unit> continuation);

    Object insertList(List<StudyVerse> list, Continuation<? super Unit> continuation);

    Object deleteById(long id, Continuation<? super Unit> continuation);

    Object deleteByPlanId(String planId, Continuation<? super Unit> continuation);

    Object update(StudyVerse studyVerse, Continuation<? super Unit> continuation);

    Object getStudyVerseList(String planId, Continuation<? super List<StudyVerse>> continuation);

    /**
     * Completes with null when no verse has this link.
     */
    Object getStudyVerseByLink(BibleLink bibleLink, Continuation<? super StudyVerse> continuation);

    Object getStudyVerseById(long verseId, Continuation<? super StudyVerse> continuation);

    /**
     * Both reset calls set verse_progress to 0 and leave the other columns as they are.
     */
    Object resetStudyVersePlanProgress(String planId, Continuation<? super Unit> continuation);

    Object resetStudyVerseProgress(long verseId, Continuation<? super Unit> continuation);
}
