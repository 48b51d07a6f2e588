/*
 * Applies each new guide list to the guide list screen: it shows the toolbar's app bar, hands the
 * list to the fragment's adapter, and redraws all rows with notifyDataSetChanged. The list
 * reference is stored as it is, without a copy, so changing it later without another notify call
 * would leave the rows out of step. If fragment.adapter is still unset, the method throws after
 * the app bar has already been shown.
 */
package app.sschool.guides.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.common.extensions.ViewExtensions;
import com.google.android.material.appbar.AppBarLayout;

import ralleno.esd.ssplus.components.sschool.repo.entities.Guide;
import ralleno.esd.ssplus.components.sschool.ui.guides.SSchoolFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class GuideListObserver implements Observer<List<Guide>> {
    public final SSchoolFragment fragment;

    public GuideListObserver(SSchoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<Guide> list) {
        SSchoolFragment fragment = this.fragment;
        KProperty<Object>[] propertyDelegates = SSchoolFragment.propertyDelegates;
        Intrinsics
                .checkNotNullParameter(fragment, "this$0");
        AppBarLayout appBarLayout = fragment.getBinding().toolbarInclude.appBar;
        Intrinsics.checkNotNullExpressionValue(appBarLayout, "binding.viewCommonTb.commonToolbarAppBar");
        ViewExtensions.showView((View) appBarLayout);
        GuideAdapter adapter = fragment.adapter;
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Intrinsics.checkNotNullParameter(list, "value");
            adapter.guides = list;
            // No finer change is reported, so every visible row is rebound and item change
            // animations are not run.
            adapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw (RuntimeException) null;
    }
}
