package app.profile.ui;

import com.fondesa.kpermissions.request.PermissionRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls send() on the permission request given at construction each time it is invoked.
 */
public final class DismissAction extends Lambda implements Function0 {
    public final PermissionRequest handle;

    public DismissAction(PermissionRequest handle) {
        super(0);
        this.handle = handle;
    }

    @Override
    public Object invoke() {
        this.handle.send();
        return Unit.INSTANCE;
    }
}
