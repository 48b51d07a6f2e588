package app.i18n;

import h.f.c;
import h.r.e0;
import h.r.h0;
import h.r.x;
import m.r.c.j_2;

import java.util.Iterator;

public final class SingleEventLiveData<T> extends e0<T> {

    /**
     * Holds the wrappers added in f, so k can find a wrapper from the observer it wraps.
     */
    public final c<PendingObserver<? super T>> observers = new c<>(0);

    // Delivers a value only when one was set since the last delivery.
    public static final class PendingObserver<T> implements h0<T> {

        public final h0<T> observer;
        public boolean pending;

        public PendingObserver(h0<T> observer) {
            j_2.e(observer, "observer");
            this.observer = observer;
        }

        @Override
        public void a(T value) {
            // The flag is cleared before delivery, so a repeated dispatch of the same value is
            // dropped until m sets it again.
            if (pending) {
                pending = false;
                observer.a(value);
            }
        }
    }

    @Override
    public void k(h0<? super T> observer) {
        j_2.e(observer, "observer");
        // The caller may pass either the wrapper itself or the observer it wraps, so the wrapper
        // is tried first.
        if (observers.remove(observer)) {
            super.k(observer);
            return;
        }

        Iterator<PendingObserver<? super T>> iterator = observers.iterator();
        j_2.d(iterator, "observers.iterator()");
        // Only the first wrapper whose observer equals the argument is removed and unregistered.
        while (iterator.hasNext()) {
            PendingObserver<? super T> wrapper = iterator.next();
            if (j_2.a(wrapper.observer, observer)) {
                iterator.remove();
                super.k(wrapper);
                break;
            }
        }
    }

    @Override
    public void m(T value) {
        // Every wrapper is flagged before super.m, so each registered observer receives this value
        // once.
        Iterator<PendingObserver<? super T>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            PendingObserver<? super T> wrapper = iterator.next();
            wrapper.pending = true;
        }
        super.m(value);
    }

    @Override
    public void f(x owner, h0<? super T> observer) {
        j_2.e(owner, "owner");
        j_2.e(observer, "observer");
        PendingObserver<? super T> wrapper = new PendingObserver<>(observer);
        observers.add(wrapper);
        super.f(owner, wrapper);
    }
}
