package app.sschool.dao;

import ralleno.esd.ssplus.components.sschool.repo.entities.SSDayCompleted;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Completed-day progress records; get and areCompleted are suspend-style and return Object,
 * delivering their result through cont.
 */
public interface SSDayCompletedDao {

    void insert(SSDayCompleted dayCompleted);

    Object get(String id, Continuation<? super SSDayCompleted> cont);

    void delete(String id);

    void deleteAllProgress();

    Object areCompleted(List<String> ids, Continuation<? super List<String>> cont);
}
