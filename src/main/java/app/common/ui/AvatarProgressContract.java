/*
 * Holds a value type pairing a progress amount with the ProgressBar that shows it and a color int;
 * equality and hashing cover all three fields.
 */
package app.common.ui;

import android.widget.ProgressBar;

import java.util.Objects;

public interface AvatarProgressContract {

    public final class AvatarProgress {

        public final int progress;
        public final ProgressBar progressBar;
        public final int color;

        public AvatarProgress(int progress, ProgressBar progressBar, int color) {
            this.progress = progress;
            this.progressBar = progressBar;
            this.color = color;
        }

        public String toString() {
            return "AvatarProgress(progress=" + progress + ", progressBar=" + progressBar + ", color=" + color + ')';
        }

        public int hashCode() {
            // The bar's hashCode is called directly, so a null progressBar makes hashing throw
            // even though equals tolerates it through Objects.equals; for example, progress 1, bar
            // hash h and color c give (31 + h) * 31 + c.
            return ((progress * 31 + progressBar.hashCode()) * 31 + color);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AvatarProgress)) {
                return false;
            } else {
                AvatarProgress that = (AvatarProgress) other;
                if (progress != that.progress) {
                    return false;
                } else if (!Objects.equals(progressBar, that.progressBar)) {
                    return false;
                } else {
                    return color == that.color;
                }
            }
        }

    }

}
