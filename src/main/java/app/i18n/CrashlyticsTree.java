package app.i18n;

import j.g.c.r.j.g.v;
import j.g.c.r.j.g.x;

import java.util.Date;
import java.util.Objects;

public final class CrashlyticsTree extends s.a.a_2.b {
    public final j.g.c.r.i_2 crashlytics;

    @Override
    public void g(int priority, String tag, String message, Throwable t) {
        // Verbose, debug and info messages are not reported.
        if (priority != 2 && priority != 3 && priority != 4) {
            if (t == null) {
                // Warnings and errors that come without a throwable still get a stack trace, taken
                // at this call site.
                t = new Exception(message);
            }

            // Priority, tag and message are set as custom keys before the exception is queued.
            this.crashlytics.a.d("priority", Integer.toString(priority));
            if (tag != null) {
                this.crashlytics.a.d("tag", tag);
            }

            this.crashlytics.a.d("message", message);
            v reporter = this.crashlytics.a.f;
            Thread thread = Thread.currentThread();
            Date date = new Date();
            j.g.c.r.j.g.k_2 executor = reporter.f;
            x task = new x(reporter, date, t, thread);
            executor.b(new j.g.c.r.j.g.l_2(executor, task));
        }

    }

    public CrashlyticsTree() {
        j.g.c.h_2 app = j.g.c.h_2.c();
        app.a();
        j.g.c.r.i_2 instance = app.g.a(j.g.c.r.i_2.class);
        // Throws NullPointerException if the Crashlytics component is not registered.
        Objects.requireNonNull(instance, "FirebaseCrashlytics component is not present.");
        this.crashlytics = instance;
    }
}
