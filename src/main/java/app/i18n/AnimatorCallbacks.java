package app.i18n;

import android.animation.Animator;

/**
 * Each callback may be null, and a null callback is skipped. Repeat events are ignored.
 */
public final class AnimatorCallbacks implements Animator.AnimatorListener {
    public final m.r.b.a_2<m.l_2> onEnd;
    public final m.r.b.a_2<m.l_2> onCancel;
    public final m.r.b.a_2<m.l_2> onStart;

    @Override
    public void onAnimationEnd(Animator animator) {
        m.r.b.a_2<m.l_2> callback = this.onEnd;
        if (callback != null) {
           callback.invoke();
        }

    }

    @Override
    public void onAnimationCancel(Animator animator) {
        m.r.b.a_2<m.l_2> callback = this.onCancel;
        if (callback != null) {
           callback.invoke();
        }

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        m.r.b.a_2<m.l_2> callback = this.onStart;
        if (callback != null) {
           callback.invoke();
        }

    }

    /**
     * Parameters run end, cancel, start and are passed by position, so swapping two of them
     * silently rewires the callbacks.
     */
    public AnimatorCallbacks(m.r.b.a_2<m.l_2> onEnd, m.r.b.a_2<m.l_2> onCancel, m.r.b.a_2<m.l_2> onStart) {
        this.onEnd = onEnd;
        this.onCancel = onCancel;
        this.onStart = onStart;
    }
}
