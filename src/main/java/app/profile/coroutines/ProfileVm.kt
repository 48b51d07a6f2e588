/*
 * View model that loads the current profile's first name when it is created and exposes it
 * read-only as LiveData.
 */
package app.profile.coroutines

import app.profile.repo.ProfileRepo
import app.registration.result.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileVm(val repo: ProfileRepo) : ViewModel() {

    val name = MutableLiveData<String>()
    val nameLiveData: LiveData<String> = name

    init {
        fetchName()
    }

    fun fetchName() {
        // Runs on the IO dispatcher, hence postValue; a non-success result leaves the name
        // unchanged, and a null profileCore posts null.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repo.getCurrentProfile(true)
            if (result is ApiResult.Success) {
                name.postValue(result.value.profileCore?.firstName)
            }
        }
    }
}
