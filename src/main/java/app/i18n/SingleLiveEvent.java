package app.i18n;

import h.r.g0;
import h.r.h0;
import h.r.x;
import m.r.c.j_2;
import s.a.a_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends g0<T> {

    public final AtomicBoolean pendingFlag = new AtomicBoolean(false);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void f(x owner, h0<? super T> observer) {
        j_2.e(owner, "owner");
        j_2.e(observer, "observer");
        // A warning is logged, but the observer is still registered, wrapped in its own
        // OnceObserver.
        if (e()) {
            a_2.d.i("Multiple observers registered but only one will be notified of changes.", new Object[0]);
        }
        super.f(owner, new OnceObserver(this, observer));
    }

    @Override
    public void j(T value) {
        // The flag is set before calling the parent, so it is already true when delivery runs.
        pendingFlag.set(true);
        super.j(value);
    }

    @Override
    public void m(T t) {
        pendingFlag.set(true);
        super.m(t);
    }

    // Marks the current value pending and posts it again.
    public final void dispatchLatest() {
        pendingFlag.set(true);
        super.j(d());
    }
}
