/*
 * Backs the benefits pager with one fragment per BenefitsPage constant, in declaration order. Each
 * fragment is created new, with its page placed in the arguments bundle.
 */
package startup.appbenefits.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ralleno.esd.ssplus.components.startup.appBenefits.ui.BenefitsPage;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BenefitsPagerAdapter extends FragmentStateAdapter {
    @Override
    public int getItemCount() {
        return BenefitsPage.values().length;
    }

    @Override
    public Fragment createFragment(int position) {
        AppBenefitsPageFragment.BenefitsPageCompanion companion = AppBenefitsPageFragment.companion;
        // The position maps straight to the enum ordinal; FragmentStateAdapter asks only for
        // positions below getItemCount, so the index stays within the array.
        BenefitsPage page = BenefitsPage.values()[position];
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(page, "page");
        Fragment fragment = new AppBenefitsPageFragment();
        Bundle args = new Bundle();
        // Stored under "page", the same key AppBenefitsPageFragment reads in onViewCreated. The
        // arguments bundle is kept when the fragment is recreated, whereas constructor parameters
        // are not.
        args.putSerializable("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    public BenefitsPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
