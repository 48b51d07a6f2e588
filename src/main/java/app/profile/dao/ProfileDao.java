package app.profile.dao;

import app.profile.repo.model.Profile;

import kotlin.coroutines.Continuation;

/**
 * Both writes key on id; insertOrUpdate can also create a row, update cannot.
 */
public interface ProfileDao {
    void insertOrUpdate(Profile profile);

    /**
     * Changes only a row whose id already exists; with no such row nothing is written.
     */
    void update(Profile profile);

    // Suspending lookup; the profile (or null) is delivered through the continuation.
    Object get(String id, Continuation<? super Profile> continuation);

    void delete(String id);
}
