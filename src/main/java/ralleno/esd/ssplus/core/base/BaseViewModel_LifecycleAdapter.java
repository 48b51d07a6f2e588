/*
 * Passes lifecycle events on to a BaseViewModel. ON_RESUME calls onResume and ON_PAUSE calls
 * onPause. The onAny pass and all other events do nothing.
 */
package ralleno.esd.ssplus.core.base;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Adapter generated for a {@link BaseViewModel}.
 */
public class BaseViewModel_LifecycleAdapter implements GeneratedAdapter {

    public final BaseViewModel viewModel;

    public BaseViewModel_LifecycleAdapter(final BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(final LifecycleOwner owner, final Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        final boolean hasLogs = logger != null;

        // Returning on the onAny pass leaves only the specific-event pass able to reach the view
        // model.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger present, the view model is called only if the logger approves this
            // name and call type. This keeps a method that was already recorded from being run
            // twice for one event.
            if (!hasLogs || logger.approveCall("onResume", 1)) {
                viewModel.onResume();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogs || logger.approveCall("onPause", 1)) {
                viewModel.onPause();
            }
        }
    }
}
