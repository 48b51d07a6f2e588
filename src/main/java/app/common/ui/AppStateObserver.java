/*
 * Logs a view model's app-visibility changes: each Boolean reaching onChanged is written at debug
 * level, tagged with the view model's simple class name.
 */
package app.common.ui;

import ralleno.esd.ssplus.core.base.BaseViewModel;

import androidx.lifecycle.Observer;
import timber.log.Timber;

public final class AppStateObserver implements Observer {

    public final BaseViewModel viewModel;

    public AppStateObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        BaseViewModel baseViewModel = this.viewModel;
        // true logs "goes foreground" and false logs "goes background"; a null value fails at
        // booleanValue.
        Boolean it = (Boolean) value;
        Timber.tag(baseViewModel.getClass().getSimpleName());
        Timber.d("goes " + (it.booleanValue() ? "foreground" : "background"), new Object[0]);
    }
}
