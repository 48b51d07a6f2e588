/*
 * Checks the profile DAO of ProfileRoomDb. One test stores a Profile built from a server
 * ProfileResponse, reads it back by id and turns it back into a ProfileCore. The other test shows
 * how the write calls differ: insertOrUpdate replaces a whole row, update changes only a row that
 * already exists, and delete removes one. setUp builds a fresh in-memory database for each test.
 */
package app.profile.dao

import android.app.Application
import androidx.room.Room
import app.auth.token.Avatar
import app.auth.token.ProfileCore
import app.auth.token.ProfileResponse
import app.profile.repo.model.Profile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ralleno.esd.ssplus.components.profile.repo.ProfileRoomDb
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileRoomDbTest {

    private lateinit var db: ProfileRoomDb

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ProfileRoomDb::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Only get is wrapped in runBlocking; the tests call insertOrUpdate, update and delete
     * directly.
     */
    private fun get(id: String): Profile? = runBlocking { db.profileDao().get(id) }

    @Test
    fun profileFromServerIsStoredAndReadBackByIdOnly() {
        val core = ProfileCore("Anna", Avatar(), "1990-05-01", "female", "DE", "Berlin", null)
        // The id u1 comes from the response, and the core fields are copied into the row, except
        // the avatar.
        val fromServer = Profile.wrap(ProfileResponse("u1", core))
        db.profileDao().insertOrUpdate(fromServer)
        // The other wrap overload takes the id as given, here "bo:u2", and the core is copied with
        // a different first name.
        db.profileDao().insertOrUpdate(Profile.wrap("bo:u2", core.copy(firstName = "Other")))

        assertEquals(Profile("u1", "Anna", "female", "1990-05-01", "DE", "Berlin", null), get("u1"))
        assertEquals("Other", get("bo:u2")?.firstName)
        // Each row is found only by its own id; an id never stored yields null.
        assertNull(get("u3"))
        // back to the request shape: the fields go to their own places
        assertEquals(core, ProfileCore.wrap(get("u1")!!, core.avatar))
    }

    @Test
    fun insertOrUpdateReplacesUpdateChangesOnlyAnExistingRowDeleteRemoves() {
        db.profileDao().insertOrUpdate(Profile("u1", "Anna", "female", "1990-05-01", "DE", "Berlin", "St. Mary"))
        // insertOrUpdate replaces the whole row: the nulls here overwrite the gender, birth date,
        // city and church stored before.
        db.profileDao().insertOrUpdate(Profile("u1", "Anna", null, null, "FR", null, null))
        assertEquals(Profile("u1", "Anna", null, null, "FR", null, null), get("u1"))

        db.profileDao().update(Profile("u1", "Anne", "female", null, "FR", "Paris", null))
        // update of an id with no row does nothing and does not insert one, as the assertNull
        // below shows.
        db.profileDao().update(Profile("u9", "Nobody", null, null, null, null, null))
        assertEquals(Profile("u1", "Anne", "female", null, "FR", "Paris", null), get("u1"))
        assertNull(get("u9"))

        // delete takes only the id.
        db.profileDao().delete("u1")
        assertNull(get("u1"))
    }
}
