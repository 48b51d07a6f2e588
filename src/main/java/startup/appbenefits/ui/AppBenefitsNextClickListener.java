/*
 * Click handler for the next action of the benefits tour. It records in the profile repository
 * that the tour has been viewed, then asks the view model to navigate to the demographic step.
 */
package startup.appbenefits.ui;

import android.view.View;

import ralleno.esd.ssplus.components.startup.appBenefits.AppBenefitsViewModel;
import ralleno.esd.ssplus.components.startup.appBenefits.ui.AppBenefitsFragment;
import ralleno.esd.ssplus.components.startup.navigation.Destination;

import kotlin.jvm.internal.Intrinsics;

public final class AppBenefitsNextClickListener implements View.OnClickListener {

    public final AppBenefitsFragment appBenefitsFragment;

    public AppBenefitsNextClickListener(AppBenefitsFragment appBenefitsFragment) {
        this.appBenefitsFragment = appBenefitsFragment;
    }

    @Override
    public final void onClick(View view) {
        AppBenefitsFragment appBenefitsFragment = this.appBenefitsFragment;
        Intrinsics.checkNotNullParameter(appBenefitsFragment, "this$0");
        AppBenefitsViewModel viewModel = appBenefitsFragment.viewModel;
        // The fragment's view model is assigned after construction; a click before that throws
        // instead of continuing with null.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.profileRepo.setTourScreenViewed(true);
        // postValue passes the destination to observers later, on the main thread, rather than at
        // once as setValue would.
        viewModel.navigationEvent.postValue(Destination.DEMOGRAPHIC);
    }
}
