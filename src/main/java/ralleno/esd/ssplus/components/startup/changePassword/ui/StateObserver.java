/*
 * Adapts a LiveData Boolean to one of two fragment updates chosen by kind, so one class serves
 * both the loading observer and the submit-state observer.
 */
package ralleno.esd.ssplus.components.startup.changePassword.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// kind 0 toggles the loading state, kind 1 toggles the submit button
public final class StateObserver extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public StateObserver(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        // In both cases target is cast to ChangePasswordFragment and p0 is unboxed, so another
        // target type or a null value throws. Any kind other than 0 or 1 throws as well.
        switch (kind) {
            case 0: {
                boolean it = (Boolean) p0;
                ChangePasswordFragment fragment = (ChangePasswordFragment) target;
                fragment.setLoading(it);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean it = (Boolean) p0;
                ChangePasswordFragment fragment = (ChangePasswordFragment) target;
                fragment.getBinding().actionButton.setActive(it);
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
