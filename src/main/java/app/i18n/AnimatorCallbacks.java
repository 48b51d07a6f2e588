/*
 * Adapts three optional Kotlin callbacks to Animator.AnimatorListener: start, end and cancel each
 * run their callback when it is non-null, and repeat does nothing. AlphaAnimations creates it only
 * when at least one callback is given.
 */
package app.i18n;

import android.animation.Animator;

public final class AnimatorCallbacks implements Animator.AnimatorListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onEnd;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onCancel;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onStart;

    @Override
    public void onAnimationEnd(Animator animator) {
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.onEnd;
        if (callback != null) {
           callback.invoke();
        }

    }

    /**
     * Android calls onAnimationEnd after a cancel as well, so a cancelled animation runs onCancel
     * and then onEnd.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.onCancel;
        if (callback != null) {
           callback.invoke();
        }

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.onStart;
        if (callback != null) {
           callback.invoke();
        }

    }

    public AnimatorCallbacks(kotlin.jvm.functions.Function0<kotlin.Unit> onEnd, kotlin.jvm.functions.Function0<kotlin.Unit> onCancel, kotlin.jvm.functions.Function0<kotlin.Unit> onStart) {
        this.onEnd = onEnd;
        this.onCancel = onCancel;
        this.onStart = onStart;
    }
}
