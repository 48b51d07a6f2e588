package app.profile.coroutines

import ralleno.esd.ssplus.components.profile.ProfileEditingVm
import kotlinx.coroutines.delay

class SetChurchRunner(private val churchName: String, private val vm: ProfileEditingVm) {
    suspend fun run() {
        // A one-second wait means quick edits lead to one save; churchName is trimmed, the stored
        // value is not.
        delay(1000)
        // Save only if the field still holds this value after the delay
        if (churchName.trim() == vm.church.value) {
            if (vm.isFormValid()) {
                vm.updateProfile()
            }
        }
    }
}
