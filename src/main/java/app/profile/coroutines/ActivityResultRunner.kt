/*
 * Writes the picked image Uri into the view model's avatar file and compresses it off the main
 * thread, then starts uploading that file.
 */
package app.profile.coroutines

import android.content.Context
import android.net.Uri
import app.i18n.FileUtils
import androidx.lifecycle.viewModelScope
import ralleno.esd.ssplus.components.profile.ProfileEditingVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityResultRunner(private val vm: ProfileEditingVm, private val context: Context, private val uri: Uri) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            FileUtils.writeUriToFile(context, vm.avatarFile, uri)
            FileUtils.compressImage(context, vm.avatarFile, uri)
        }
        val file = vm.avatarFile
        // Launched in viewModelScope, so run returns before the upload ends.
        vm.viewModelScope.launch {
            UploadAvatarJob(vm, file).run()
        }
    }
}
