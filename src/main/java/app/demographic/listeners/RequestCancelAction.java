/*
 * Zero-argument function that calls send on the stored PermissionRequest, which asks for the
 * permission again, and returns Unit.
 */
package app.demographic.listeners;

import com.fondesa.kpermissions.request.PermissionRequest;

public final class RequestCancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PermissionRequest request;

    public RequestCancelAction(PermissionRequest bVar) {
        super(0);
        this.request = bVar;
    }

    @Override
    public Object invoke() {
        this.request.send();
        return kotlin.Unit.INSTANCE;
    }
}
