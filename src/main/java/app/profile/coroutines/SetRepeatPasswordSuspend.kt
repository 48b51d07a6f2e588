package app.profile.coroutines

import android.text.TextUtils
import kotlinx.coroutines.delay

suspend fun PasswordChangeVm.setRepeatPasswordField(repeatPassword: String) {
    // wait for typing to pause, then act only if the field still holds this input
    delay(1000)
    if (repeatPassword.trim() == confirmPassword && !TextUtils.isEmpty(repeatPassword)) {
        // Mismatched fields post null to loadingEvent and never save.
        if (password == confirmPassword) {
            if (isPasswordConfirmed()) {
                launchSave()
            }
        } else {
            loadingEvent.setValue(null)
        }
    }
}
