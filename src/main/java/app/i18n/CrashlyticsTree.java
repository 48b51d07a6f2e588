/*
 * Timber tree that reports warnings, errors and assertions to Firebase Crashlytics as recorded
 * non-fatal exceptions, with priority, tag and message stored as custom keys first.
 */
package app.i18n;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;

import java.util.Objects;

public final class CrashlyticsTree extends Timber.Tree {
    public final FirebaseCrashlytics crashlytics;

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Verbose, debug and info messages are not reported.
        if (priority != 2 && priority != 3 && priority != 4) {
            if (t == null) {
                // With no throwable, a new Exception that carries the message gives Crashlytics a
                // stack trace taken at this log call.
                t = new Exception(message);
            }

            // Custom keys persist between reports, so a later report without a tag still carries
            // the previous tag.
            this.crashlytics.setCustomKey("priority", Integer.toString(priority));
            if (tag != null) {
                this.crashlytics.setCustomKey("tag", tag);
            }

            this.crashlytics.setCustomKey("message", message);
            this.crashlytics.recordException(t);
        }

    }

    public CrashlyticsTree() {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        // Fails at construction when Firebase is not set up, rather than at the first log.
        Objects.requireNonNull(instance, "FirebaseCrashlytics component is not present.");
        this.crashlytics = instance;
    }
}
