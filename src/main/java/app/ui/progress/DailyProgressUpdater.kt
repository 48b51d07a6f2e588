/*
 * Applies each animated Int value to a DailyProgress widget. It sets the progress bar and dims
 * title, footer and subtitle to 0.3 alpha until the value reaches 30, 60 and exactly 100. It also
 * switches the two divider colours at 30 and 60.
 */
package app.ui.progress

import android.animation.ValueAnimator
import androidx.core.content.ContextCompat
import ralleno.esd.bag.R
import ralleno.esd.ssplus.core.ui.widget.DailyProgress

class DailyProgressUpdater(
    private val progressView: DailyProgress
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires an animator that produces Int values.
        val value = animation.animatedValue as Int
        progressView.binding.progress.progress = value
        // For example, value 45 makes the title opaque and leaves the footer and subtitle dimmed.
        progressView.binding.titleText.alpha = if (value >= 30f) 1f else 0.3f
        progressView.binding.footerText.alpha = if (value >= 60f) 1f else 0.3f
        progressView.binding.subtitleText.alpha = if (value == 100) 1f else 0.3f

        // From 30 upward this divider uses daily_progress_divider_empty; below 30 it uses
        // daily_progress_divider_filled.
        progressView.binding.divider.setBackgroundColor(
            ContextCompat.getColor(
                progressView.context,
                if (value >= 30) {
                    R.color.daily_progress_divider_empty
                } else {
                    R.color.daily_progress_divider_filled
                }
            )
        )
        // This divider uses daily_progress_divider_filled below 60 and
        // daily_progress_divider_empty from 60 upward.
        progressView.binding.secondDivider.setBackgroundColor(
            ContextCompat.getColor(
                progressView.context,
                if (value < 60) {
                    R.color.daily_progress_divider_filled
                } else {
                    R.color.daily_progress_divider_empty
                }
            )
        )
    }
}
