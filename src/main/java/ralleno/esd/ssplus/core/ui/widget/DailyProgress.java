/*
 * Wraps a progress bar with bronze, silver, gold and zero labels and two dividers in one view. The
 * constructor inflates the layout, looks up each of these seven child views in a fixed order and
 * stores them in a LoadingStateBinding. setProgress clamps to 0 to 100, stores the clamped value
 * and starts a 500 ms animator from the previously stored value, whose updates go to a
 * DailyProgressUpdater holding this view.
 */
package ralleno.esd.ssplus.core.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.LoadingStateBinding;
import app.ui.progress.DailyProgressUpdater;

import ralleno.esd.bag.R;

public final class DailyProgress extends FrameLayout {
    public static final int DEFAULT_PROGRESS = 0;
    public final LoadingStateBinding binding;
    /**
     * Last clamped value, which is the start point of the next animation.
     */
    public int progress;

    public DailyProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflated with attachToRoot false and added by hand, so inflate is the layout's own root,
        // cast to ConstraintLayout below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_daily_progress, this, false);
        addView(inflate);
        // missingId always holds the ID being looked up. The first missing view is the one named in
        // the exception, so the lookup order decides which ID is reported.
        int missingId = R.id.view_daily_progress_bronze_divider;
        View bronzeDivider = inflate.findViewById(R.id.view_daily_progress_bronze_divider);
        if (bronzeDivider != null) {
            missingId = R.id.view_daily_progress_bronze_tv;
            TextView bronzeTextView = (TextView) inflate.findViewById(R.id.view_daily_progress_bronze_tv);
            if (bronzeTextView != null) {
                missingId = R.id.view_daily_progress_gold_tv;
                TextView goldTextView = (TextView) inflate.findViewById(R.id.view_daily_progress_gold_tv);
                if (goldTextView != null) {
                    missingId = R.id.view_daily_progress_pb;
                    ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.view_daily_progress_pb);
                    if (progressBar != null) {
                        missingId = R.id.view_daily_progress_silver_divider;
                        View silverDivider = inflate.findViewById(R.id.view_daily_progress_silver_divider);
                        if (silverDivider != null) {
                            missingId = R.id.view_daily_progress_silver_tv;
                            TextView silverTextView = (TextView) inflate.findViewById(R.id.view_daily_progress_silver_tv);
                            if (silverTextView != null) {
                                missingId = R.id.view_daily_progress_zero_tv;
                                TextView zeroTextView = (TextView) inflate.findViewById(R.id.view_daily_progress_zero_tv);
                                if (zeroTextView != null) {
                                    this.binding = new LoadingStateBinding((ConstraintLayout) inflate, bronzeDivider, bronzeTextView,
                                            goldTextView, progressBar, silverDivider, silverTextView, zeroTextView);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Gives the full resource name of the first ID that was not found, used in the exception
        // message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        // The animator is built before clamping, so it takes the argument as passed.
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{this.progress, progress});
        // For example, 150 stores 100 and -5 stores 0.
        if (progress >= 100) {
            progress = 100;
        } else if (progress <= 0) {
            progress = 0;
        }
        this.progress = progress;
        ofInt.setDuration(500);
        ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each animation frame reaches DailyProgressUpdater, which was given this view.
        ofInt.addUpdateListener(new DailyProgressUpdater(this));
        ofInt.start();
    }
}
