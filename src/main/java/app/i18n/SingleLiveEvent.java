/*
 * Carries one-shot events: setValue, postValue and dispatchLatest each raise pendingFlag before
 * handing a value to MutableLiveData. observe registers every observer wrapped in an OnceObserver
 * built around this instance, and logs a warning when active observers already exist.
 */
package app.i18n;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Atomic because postValue may be called from any thread while observers run on the main
     * thread.
     */
    public final AtomicBoolean pendingFlag = new AtomicBoolean(false);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.", new Object[0]);
        }
        super.observe(owner, new OnceObserver(this, observer));
    }

    @Override
    public void postValue(T value) {
        pendingFlag.set(true);
        super.postValue(value);
    }

    @Override
    public void setValue(T t) {
        pendingFlag.set(true);
        super.setValue(t);
    }

    // Marks the current value pending and posts it again.
    public final void dispatchLatest() {
        pendingFlag.set(true);
        super.postValue(getValue());
    }
}
