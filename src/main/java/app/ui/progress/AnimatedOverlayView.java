/*
 * Overlay that fades a loader layout in and out. Two 250 ms alpha animators are built once in the
 * constructor. setVisible cancels one animator and starts the other. The fade-in's start callback
 * sets VISIBLE and the fade-out's callback sets GONE. The view begins GONE and fully transparent.
 */
package app.ui.progress;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import app.i18n.AlphaAnimations;

import ralleno.esd.bag.R;

public final class AnimatedOverlayView extends FrameLayout {

    public boolean visible;
    public final Animator showAnimator;
    public final Animator hideAnimator;

    public AnimatedOverlayView(Context context) {
        this(context, null, 0, 6);
    }

    public AnimatedOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // attrs is never passed to the superclass. Bit 4 of defaultsMask replaces defStyleAttr
        // with 0, which is why the one-argument constructor passes 6.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");


        AlphaAnimations alphaAnimations = AlphaAnimations.INSTANCE;
        kotlin.jvm.functions.Function0<kotlin.Unit> startAction = () -> {
            setVisibility(VISIBLE);
            return null;
        };
        // 192 and 160 are Kotlin default-argument masks
        showAnimator = AlphaAnimations.fadeAnimator$default(alphaAnimations, this, 0.0F, 1.0F, 250L, new AccelerateInterpolator(), startAction, null, null, 192);
        hideAnimator = AlphaAnimations.fadeAnimator$default(alphaAnimations, this, 1.0F, 0.0F, 250L, new AccelerateInterpolator(), null, (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
            setVisibility(GONE);
            return null;
        }, null, 160);
        // The view starts hidden at alpha 0, so the first fade-in begins from fully transparent.
        setVisibility(GONE);
        android.view.LayoutInflater.from(context).inflate(R.layout.view_common_loader_overlay, this, true);
        this.setAlpha(0.0F);
        // The large Z translation draws the overlay above sibling views.
        this.setTranslationZ(100.0F);
    }

    public final boolean getVisible() {
        return this.visible;
    }

    /**
     * visible records the requested state, not whether the fade has finished; cancelling the
     * opposite animator first keeps a quick show then hide from running both at once.
     */
    public final void setVisible(boolean value) {
        this.visible = value;
        if (value) {
            this.hideAnimator.cancel();
            this.showAnimator.start();
        } else {
            this.showAnimator.cancel();
            this.hideAnimator.start();
        }

    }


}
