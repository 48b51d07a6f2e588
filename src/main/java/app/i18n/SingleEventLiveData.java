/*
 * Delivers each set value to each registered observer at most once, and never replays a value that
 * was set before an observer registered. observe wraps every observer in a PendingObserver and
 * keeps it in observers. setValue marks all those wrappers pending before LiveData dispatches, and
 * a wrapper forwards a value only while pending, clearing the mark as it does so.
 */
package app.i18n;

import androidx.collection.ArraySet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {

    public final ArraySet<PendingObserver<? super T>> observers = new ArraySet<>(0);

    // Delivers a value only when one was set since the last delivery.
    public static final class PendingObserver<T> implements Observer<T> {

        public final Observer<T> observer;
        /**
         * Starts false, so the current value that LiveData sends to a newly registered observer is
         * dropped.
         */
        public boolean pending;

        public PendingObserver(Observer<T> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        }
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Succeeds when the argument is itself a wrapper held in observers. Otherwise the loop
        // removes only the first wrapper around the given observer, so an observer registered
        // twice needs two calls to be fully removed.
        if (observers.remove(observer)) {
            super.removeObserver(observer);
            return;
        }

        Iterator<PendingObserver<? super T>> iterator = observers.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "observers.iterator()");
        while (iterator.hasNext()) {
            PendingObserver<? super T> wrapper = iterator.next();
            if (Intrinsics.areEqual(wrapper.observer, observer)) {
                iterator.remove();
                super.removeObserver(wrapper);
                break;
            }
        }
    }

    @Override
    public void setValue(T value) {
        Iterator<PendingObserver<? super T>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            PendingObserver<? super T> wrapper = iterator.next();
            // Wrappers whose owners are inactive are marked too, so they receive the value once
            // their owner becomes active.
            wrapper.pending = true;
        }
        super.setValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        PendingObserver<? super T> wrapper = new PendingObserver<>(observer);
        observers.add(wrapper);
        super.observe(owner, wrapper);
    }
}
