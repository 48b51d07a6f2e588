/*
 * Wraps an Observer so that a value reaches it only while the owner's pendingFlag is true, and
 * clears the flag atomically on delivery.
 */
package app.i18n;

import androidx.lifecycle.Observer;

public final class OnceObserver implements Observer {
    public final SingleLiveEvent owner;
    public final Observer observer;
    public OnceObserver(SingleLiveEvent owner, Observer observer) {
        this.owner = owner;
        this.observer = observer;
    }
    @Override
    public final void onChanged(Object value) {
        // Forward the value only while the event is still pending.
        if (this.owner.pendingFlag.compareAndSet(true, false)) {
            // With several OnceObservers on one owner, only the first to run wins the
            // compareAndSet and gets the value.
            this.observer.onChanged(value);
        }

    }
}
