package ralleno.esd.ssplus.core.base;

import h.r.f0;
import h.r.p_2;
import h.r.r_2;
import h.r.x;

/**
 * Adapter generated for a {@link BaseViewModel}.
 */
public class BaseViewModel_LifecycleAdapter implements p_2 {

    public final BaseViewModel viewModel;

    public BaseViewModel_LifecycleAdapter(final BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(final x owner, final r_2.a_2 event, boolean onAny, f0 logger) {
        final boolean hasLogs = logger != null;

        // onAny events are ignored; only ON_RESUME and ON_PAUSE reach the view model.
        if (onAny) {
            return;
        }
        if (event == r_2.a_2.ON_RESUME) {
            // With a logger, the call happens only when logger.a accepts the name.
            if (!hasLogs || logger.a("onResume", 1)) {
                viewModel.onResume();
            }
        } else if (event == r_2.a_2.ON_PAUSE) {
            if (!hasLogs || logger.a("onPause", 1)) {
                viewModel.onPause();
            }
        }
    }
}
