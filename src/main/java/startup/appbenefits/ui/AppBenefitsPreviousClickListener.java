/*
 * Click handler for the back action of the benefits tour. It lowers the view model's current page
 * index by one.
 */
package startup.appbenefits.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import ralleno.esd.ssplus.components.startup.appBenefits.AppBenefitsViewModel;
import ralleno.esd.ssplus.components.startup.appBenefits.ui.AppBenefitsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AppBenefitsPreviousClickListener implements View.OnClickListener {

    public final AppBenefitsFragment appBenefitsFragment;

    public AppBenefitsPreviousClickListener(AppBenefitsFragment appBenefitsFragment) {
        this.appBenefitsFragment = appBenefitsFragment;
    }

    @Override
    public final void onClick(View view) {
        AppBenefitsFragment appBenefitsFragment = this.appBenefitsFragment;
        Intrinsics.checkNotNullParameter(appBenefitsFragment, "this$0");
        AppBenefitsViewModel viewModel = appBenefitsFragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Integer currentValue = (Integer) viewModel.currentPageIndex.getValue();
        // An index that has never been set counts as 0, so in that case the click changes nothing.
        int currentIndex = (currentValue == null ? Integer.valueOf(0) : currentValue).intValue();
        // Step back one page unless already on the first one
        if (currentIndex != 0) {
            MutableLiveData<Integer> currentPageIndex = viewModel.currentPageIndex;
            currentIndex--;
            // setValue updates at once and must run on the main thread, which click callbacks do;
            // for example, index 2 becomes 1 and observers see 1 immediately.
            currentPageIndex.setValue(currentIndex);
        }
    }
}
