/*
 * Supplies TabLayoutMediator with a custom view for each feed tab: the position is mapped to a
 * FeedNavTab, whose i18n key picks the label string. The tab layout is inflated afresh on each
 * call, and four required child views are checked in a fixed order. Only the name text is filled
 * in before the inflated root becomes the tab's custom view, and a missing child stops
 * configuration with an exception naming it.
 */
package app.feed.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.tabs.TabLayout;

import ralleno.esd.ssplus.components.feed.ui.FeedFragment;

import app.i18n2.I18n;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TabLabelConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
	public final FeedFragment fragment;
	
	public TabLabelConfigurator(FeedFragment feedFragment) {
		this.fragment = feedFragment;
	}
	
	@Override
	public final void onConfigureTab(TabLayout.Tab tab,
	                         int position) {
		FeedFragment feedFragment = fragment;
		KProperty<Object>[] propertyDelegates = FeedFragment.propertyDelegates;
		Intrinsics.checkNotNullParameter(feedFragment, "this$0");
		Intrinsics.checkNotNullParameter(tab, "tab");
		FeedFragment.FeedNavTab type = FeedFragment.FeedNavTab.Companion.fromPosition(position);
		int i18nKey = type.getI18nKey();
		// Inflated without a parent, so the root's own layout_ attributes are not turned into
		// layout parameters here.
		View view = LayoutInflater.from(feedFragment.getContext()).inflate(
				ralleno.esd.bag.R.layout.item_feed_tab, null,
				false);
		// missingId is advanced before each lookup, so if the counter group is absent, for
		// example, the exception reports tab_counter_group rather than a later id.
		int missingId = ralleno.esd.bag.R.id.tab_counter_bg_view;
		if (view.findViewById(
				ralleno.esd.bag.R.id.tab_counter_bg_view) != null) {
			missingId = ralleno.esd.bag.R.id.tab_counter_group;
			if ((Group) view.findViewById(
					ralleno.esd.bag.R.id.tab_counter_group) != null) {
				missingId = ralleno.esd.bag.R.id.tab_counter_tv;
				if ((TextView) view.findViewById(
						ralleno.esd.bag.R.id.tab_counter_tv) != null) {
					missingId = ralleno.esd.bag.R.id.tab_name_tv;
					TextView tabNameText = (TextView) view.findViewById(
							ralleno.esd.bag.R.id.tab_name_tv);
					if (tabNameText != null) {
						ConstraintLayout layout = (ConstraintLayout) view;
						I18n i18n = feedFragment.getI18n();
						String string = feedFragment.getString(i18nKey);
						Intrinsics.checkNotNullExpressionValue(string, "getString(resId)");
						// The label is resolved twice: getString turns the key into the resource
						// text, then the fragment's I18n translates that text.
						tabNameText.setText(i18n.translate(string));
						tab.setCustomView(layout);
						return;
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
