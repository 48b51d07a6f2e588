/*
 * One-argument Kotlin function that calls handleError on the held DemographicViewModel and returns
 * Unit.
 */
package app.demographic;

import ralleno.esd.ssplus.components.startup.demographic.DemographicViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelErrorHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final DemographicViewModel viewModel;

    public ViewModelErrorHandler(DemographicViewModel demographicViewModel) {
        super(1);
        this.viewModel = demographicViewModel;
    }

    @Override
    public Object invoke(Object throwable) {
        // The argument is never read, so a null and a non-null throwable lead to the same call.
        this.viewModel.handleError();
        return kotlin.Unit.INSTANCE;
    }
}
