package app.profile.dao;

import app.client.main.components.account.profile.model.Profile;

import m.o.d_2;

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
    Object get(String id, d_2<? super Profile> continuation);

    void delete(String id);
}
