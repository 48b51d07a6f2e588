/*
 * Click listener that runs a DebouncedClickListener's action only when the same view was not
 * clicked within intervalMillis; it keeps each view's last click time.
 */
package app.i18n;

import android.os.SystemClock;
import android.view.View;

import app.i18n.ui.DebouncedClickListener;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public final Map<View, Long> lastClickTimes;
    public final long intervalMillis;

    @Override
    public void onClick(View clickedView) {
        Long lastClickTime = this.lastClickTimes.get(clickedView);
        // uptimeMillis does not move with wall-clock changes, so the gaps between clicks stay
        // correct.
        long now = SystemClock.uptimeMillis();
        // Every click is recorded, even a skipped one: with 500 ms, taps at 0, 400 and 800 run
        // only the first.
        this.lastClickTimes.put(clickedView, now);
        // The check is strictly greater than, so a tap exactly intervalMillis later is still
        // skipped.
        if (lastClickTime == null || now - lastClickTime > this.intervalMillis) {
            // Runs the click action held by the subclass.
            DebouncedClickListener listener = (DebouncedClickListener) this;
            kotlin.jvm.functions.Function0<kotlin.Unit> action = listener.action;
            if (action != null) {
                action.invoke();
            }
        }

    }

    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        // WeakHashMap lets views be collected once nothing else holds them.
        this.lastClickTimes = new WeakHashMap<>();
    }
}
