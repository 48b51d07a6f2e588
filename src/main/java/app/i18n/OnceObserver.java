package app.i18n;

import h.r.h0;

/**
 * Delivers each pending value at most once, because compareAndSet lets only one caller clear the
 * flag.
 */
public final class OnceObserver implements h0 {
    public final SingleLiveEvent owner;
    public final h0 observer;
    public OnceObserver(SingleLiveEvent owner, h0 observer) {
        this.owner = owner;
        this.observer = observer;
    }
    @Override
    public final void a(Object value) {
        // Forward the value only while the event is still pending.
        if (this.owner.pending.compareAndSet(true, false)) {
            this.observer.a(value);
        }

    }
}
