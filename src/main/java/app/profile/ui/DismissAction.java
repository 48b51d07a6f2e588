package app.profile.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls c() on the handle given at construction each time it is invoked.
 */
public final class DismissAction extends Lambda implements Function0 {
    public final j.e.a.c.b handle;

    public DismissAction(j.e.a.c.b handle) {
        super(0);
        this.handle = handle;
    }

    @Override
    public Object invoke() {
        this.handle.c();
        return Unit.INSTANCE;
    }
}
