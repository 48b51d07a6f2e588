package app.profile.coroutines

import app.common.ui.MessageData.LocalizedToastMessage
import app.registration.result.ApiResult
import ralleno.esd.ssplus.components.profile.ProfileEditingVm
import java.io.File

/**
 * Uploads the new avatar (ActivityResultRunner, or the camera's picture) and saves the profile with it;
 * the editing screen then shows the new file.
 */
class UploadAvatarJob(private val vm: ProfileEditingVm, private val file: File) {
    suspend fun run() {
        val userId = (vm.profileRepo.getCurrentProfile(local = true) as? ApiResult.Success)?.value?.id ?: return
        when (val uploaded = vm.profileRepo.uploadAvatar(userId, file)) {
            is ApiResult.Success -> {
                vm.updateProfile(uploaded.value)
                vm.avatarFileState.postValue(file)
            }
            is ApiResult.GenericError -> vm.showMessage(LocalizedToastMessage(uploaded.messageI18nKeyResId))
            else -> {}
        }
    }
}
