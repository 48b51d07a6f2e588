package app.profile.dao

import app.profile.repo.model.Profile

/**
 * Both writes key on id; insertOrUpdate can also create a row, update cannot.
 */
interface ProfileDao {
    fun insertOrUpdate(profile: Profile)

    /**
     * Changes only a row whose id already exists; with no such row nothing is written.
     */
    fun update(profile: Profile)

    // Suspending lookup; the profile (or null) is delivered through the continuation.
    suspend fun get(id: String): Profile?

    fun delete(id: String)
}
