/*
 * Builds avatar data on the IO dispatcher from a fixed file name under avatarDir plus the repo's
 * daily progress, and posts it to avatar once per loadAvatarData call.
 */
package app.common.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.repo.ProfileRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class AvatarLoaderVm(
    private val avatarDir: File?,
    private val profileRepo: ProfileRepo
) : ViewModel() {

    private val mutableAvatar = MutableLiveData<AvatarData>()
    val avatar: LiveData<AvatarData> = mutableAvatar

    fun loadAvatarData() = viewModelScope.launch(Dispatchers.IO) {
        // With a null avatarDir, java.io.File treats the name as a relative path; the file's
        // existence is not checked here.
        val avatar = File(avatarDir, "user_avatar.jpg")
        val dailyProgress = profileRepo.getDailyProgress()
        val avatarData = AvatarData(
            avatar,
            dailyProgress
        )
        mutableAvatar.postValue(avatarData)
    }

}
