package app.profile.coroutines

import android.text.TextUtils
import kotlinx.coroutines.delay

suspend fun PasswordChangeVm.setNewPasswordField(password: String) {
    // wait for typing to pause, then act only if the field still holds this input
    delay(1000)
   if (password.trim() == this@setNewPasswordField.password && !TextUtils.isEmpty(password)) {
        // Six characters is the minimum; shorter input posts null to errorEvent instead of saving.
        if (this@setNewPasswordField.password.length >= 6) {
            if (isPasswordConfirmed()) {
                launchSave()
            }
        } else {
            errorEvent.setValue(null)
        }
    }
}
