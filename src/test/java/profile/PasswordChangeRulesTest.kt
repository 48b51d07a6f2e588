/*
 * Exercises PasswordChangeVm directly, taken from the launched activity's own factory, by setting
 * its two fields and reading isPasswordConfirmed instead of using the dialog.
 */
package profile

import androidx.lifecycle.ViewModelProvider
import app.profile.coroutines.PasswordChangeVm
import app.profile.coroutines.setNewPasswordField
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StartRun

/** The password change's rules (PasswordChangeVm from the app's graph): at least 6 characters, both fields equal. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PasswordChangeRulesTest {

    private val run = StartRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun shortPasswordIsAnErrorAndOnlyEqualLongPasswordsAreConfirmed() {
        run.launch()
        val vm = ViewModelProvider(run.activity, run.activity.vmFactory).get(PasswordChangeVm::class.java)
        // observeForever needs no lifecycle owner, so every error event is counted.
        var errors = 0
        vm.errorEvent.observeForever { errors++ }
        vm.password = "abc12"
        // A five-character password raises exactly one error event.
        runBlocking { vm.setNewPasswordField("abc12") }
        assertTrue(errors == 1)
        vm.confirmPassword = "abc12"
        // Equal fields still do not count while both are shorter than six characters.
        assertFalse(vm.isPasswordConfirmed)
        vm.password = "abc123"; vm.confirmPassword = "abc124"
        // Six characters each, but different: not confirmed.
        assertFalse(vm.isPasswordConfirmed)
        vm.confirmPassword = "abc123"
        // Confirmed only when both are equal and at least six long.
        assertTrue(vm.isPasswordConfirmed)
    }
}
