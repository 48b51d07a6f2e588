package ralleno.esd.ssplus.core.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import app.common.ui.MessageData
import app.i18n.SingleLiveEvent

/**
 * Base of the app's view models. It follows the lifecycle of the screen that adds it as an observer
 * (BaseViewModel_LifecycleAdapter calls onResume/onPause) and carries the loading flag and the
 * messages a screen shows through its DialogHost.
 */
abstract class BaseViewModel : ViewModel(), LifecycleObserver {

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableMessages = SingleLiveEvent<MessageData>()
    val messages: LiveData<MessageData> = mutableMessages

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
    }

    /** Posts, so it may be called from any thread. */
    fun showMessage(messageData: MessageData) {
        mutableMessages.postValue(messageData)
    }

    fun showLoading() {
        mutableLoading.postValue(true)
    }

    fun hideLoading() {
        mutableLoading.postValue(false)
    }
}
