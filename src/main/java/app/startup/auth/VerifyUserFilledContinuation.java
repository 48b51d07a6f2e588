/*
 * Suspension frame for the auth view model's profile check: on resume it stores the result, flags
 * the resumption and re-enters AuthViewModel.routeAfterProfileCheck with itself, so that function
 * continues from the step recorded in label.
 */
package app.startup.auth;

import ralleno.esd.ssplus.components.startup.auth.AuthViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ralleno.esd.ssplus.components.startup.auth.AuthViewModel", f = "AuthViewModel.kt", l = {80, 90}, m = "verifyUserFilled")
public final class VerifyUserFilledContinuation extends ContinuationImpl {
    // L$0 and L$1 keep values the suspended function still needs after a suspension point.
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final AuthViewModel this$0;

    public VerifyUserFilledContinuation(AuthViewModel authViewModel, Continuation<? super VerifyUserFilledContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as a resumption, the Kotlin coroutine convention
        // that lets the function reuse this frame rather than start a fresh one.
        this.label |= Integer.MIN_VALUE;
        return AuthViewModel.routeAfterProfileCheck(this.this$0, this);
    }
}
