package profile

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.common.ui.AvatarLoaderVm
import app.profile.coroutines.ProfileVm
import app.di.AppComponent
import app.di.AppModule
import app.profile.repo.UserRepo
import ralleno.esd.ssplus.App
import app.profile.repo.model.Profile
import app.profile.ui.ProfileArgs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartRun
import java.io.File

/**
 * What the profile screen shows, from the app's own graph: the name from the locally stored
 * profile (ProfileVm) and the avatar file with the daily progress (AvatarLoaderVm, 25 per thing done
 * today). The profile screen itself waits for its two tab fragments (see the report).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileScreenDataTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun nameAndAvatarWithDailyProgressOfTheSignedInUser() {
        run.launch()
        val app = run.activity.application
        app.getSharedPreferences("ralleno.esd.bag", Context.MODE_PRIVATE).edit()
            .putBoolean("userLoggedIn", true).putString("userId", "u1").commit()
        val provider = ViewModelProvider(run.activity, run.activity.vmFactory)
        val avatarVm = provider.get(AvatarLoaderVm::class.java)
        val profileVm = provider.get(ProfileVm::class.java)
        // the same database files through a second graph (the app's own keeps its repositories private)
        val userRepo = AppComponent(AppModule(), app as App, null).userRepoProvider.get() as UserRepo
        runBlocking {
            userRepo.insertOrUpdateProfile(Profile("u1", "Anna", "female", "1990-01-02", "UA", "Kyiv", null))
            userRepo.pelteRioProgress.setBibleVisitedToday()
        }

        profileVm.fetchName()
        run.runUntil { profileVm.name.value != null }
        assertEquals("Anna", profileVm.name.value)

        avatarVm.loadAvatarData()
        run.runUntil { avatarVm.avatar.value != null }
        assertEquals(25, avatarVm.avatar.value!!.progress)
        assertEquals(File(app.externalCacheDir, "user_avatar.jpg"), avatarVm.avatar.value!!.file)

        // the drawer's settings item opens the profile on tab 1; no argument means tab 0
        assertEquals(1, ProfileArgs.fromBundle(android.os.Bundle().apply { putInt("selectedTabId", 1) }).selectedTabId)
        assertEquals(0, ProfileArgs.fromBundle(android.os.Bundle()).selectedTabId)
    }
}
