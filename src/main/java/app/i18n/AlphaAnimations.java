/*
 * Builds an ObjectAnimator that fades a view's alpha from fromValue to toValue, through a Kotlin
 * default-argument bridge in which bits 8 to 128 of defaults reset the duration, the interpolator
 * and the three callbacks. The callbacks reach the animator through one AnimatorCallbacks
 * listener, and the animator is returned without being started.
 */
package app.i18n;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public final class AlphaAnimations {
    public static final AlphaAnimations INSTANCE = new AlphaAnimations();

    public static Animator fadeAnimator$default(AlphaAnimations receiver, View target, final float fromValue, final float toValue, long duration, Interpolator interpolator, kotlin.jvm.functions.Function0 doOnStart, kotlin.jvm.functions.Function0 doOnEnd, kotlin.jvm.functions.Function0 doOnCancel, int defaults) {
        // Each set bit in defaults replaces the matching argument by its default value.
        if ((defaults & 8) != 0) {
            duration = 0L;
        }

        if ((defaults & 16) != 0) {
            interpolator = null;
        }

        if ((defaults & 32) != 0) {
            doOnStart = null;
        }

        if ((defaults & 64) != 0) {
            doOnEnd = null;
        }

        if ((defaults & 128) != 0) {
            doOnCancel = null;
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", new float[]{fromValue, toValue});
        // A null interpolator, the default here, makes the animator run linearly.
        animator.setInterpolator(interpolator);
        // A zero duration skips setDuration and leaves the animator's own default length in place.
        if (duration != 0L) {
            animator.setDuration(duration);
        }

        // A listener is attached only when a start, an end or a cancel callback exists.
        if (doOnStart != null || doOnEnd != null || doOnCancel != null) {
            // The constructor takes end, cancel, start, which is not this method's parameter
            // order.
            animator.addListener(new AnimatorCallbacks(doOnEnd, doOnCancel, doOnStart));
        }

        return animator;
    }
}
