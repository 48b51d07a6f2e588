/*
 * One-argument Kotlin lambda that the view-binding delegate calls with a fragment to build its
 * FeedScreenBinding. It looks up thirteen child views under the fragment's root in a fixed order,
 * each lookup nested inside the previous one's null check. It then passes them, with the root cast
 * to NestedScrollView, to the binding constructor. The first lookup that returns null ends the
 * chain, and the method throws with that view's resource name instead of returning a partial
 * binding.
 */
package app.feed.activity;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FeedScreenBinding;

import ralleno.esd.ssplus.core.ui.widget.DailyProgress;
import ralleno.esd.ssplus.core.ui.widget.FeedActivityItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds FeedScreenBinding from a fragment's existing view. It must not run before
 * that view exists, since requireView throws then.
 */
public final class BindingInflater extends Lambda implements Function1 {
	public BindingInflater() {
		// Arity 1 matches Function1: the caller passes exactly one argument, the fragment.
		super(1);
	}
	
	@Override
	public Object invoke(Object o) {
		// The cast assumes a Fragment is always passed; anything else fails with
		// ClassCastException before the null check.
		Fragment fragment = (Fragment) o;
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		View view = fragment.requireView();
		// missingId always holds the id about to be looked up, so a failed lookup names exactly
		// that view: with the bible item found and the congratulations list absent, the message
		// ends with the resource name of feed_activity_congratulations_rv.
		int missingId = ralleno.esd.bag.R.id.feed_activity_bible_item_view;
		// findViewById searches the whole subtree under the root, so each view may sit at any
		// depth in the layout.
		FeedActivityItem firstItem = (FeedActivityItem) view.findViewById(ralleno.esd.bag.R.id.feed_activity_bible_item_view);
		if (firstItem != null) {
			missingId = ralleno.esd.bag.R.id.feed_activity_congratulations_rv;
			RecyclerView recyclerView = (RecyclerView) view.findViewById(
					ralleno.esd.bag.R.id.feed_activity_congratulations_rv);
			if (recyclerView != null) {
				missingId = ralleno.esd.bag.R.id.feed_activity_daily_progress_title_tv;
				TextView titleText = (TextView) view.findViewById(
						ralleno.esd.bag.R.id.feed_activity_daily_progress_title_tv);
				if (titleText != null) {
					missingId = ralleno.esd.bag.R.id.feed_activity_daily_progress_view;
					DailyProgress progress = (DailyProgress) view.findViewById(
							ralleno.esd.bag.R.id.feed_activity_daily_progress_view);
					if (progress != null) {
						missingId = ralleno.esd.bag.R.id.feed_activity_daily_verse_card;
						CardView card = (CardView) view.findViewById(
								ralleno.esd.bag.R.id.feed_activity_daily_verse_card);
						if (card != null) {
							missingId = ralleno.esd.bag.R.id.feed_activity_daily_verse_content_tv;
							TextView subtitleText = (TextView) view.findViewById(
									ralleno.esd.bag.R.id.feed_activity_daily_verse_content_tv);
							if (subtitleText != null) {
								missingId = ralleno.esd.bag.R.id.feed_activity_daily_verse_name_tv;
								TextView footerText = (TextView) view.findViewById(
										ralleno.esd.bag.R.id.feed_activity_daily_verse_name_tv);
								if (footerText != null) {
									missingId = ralleno.esd.bag.R.id.feed_activity_daily_verse_title_tv;
									TextView verseTitleText = (TextView) view.findViewById(
											ralleno.esd.bag.R.id.feed_activity_daily_verse_title_tv);
									if (verseTitleText != null) {
										missingId = ralleno.esd.bag.R.id.feed_activity_evening_item_view;
										FeedActivityItem secondItem = (FeedActivityItem) view.findViewById(
												ralleno.esd.bag.R.id.feed_activity_evening_item_view);
										if (secondItem != null) {
											missingId = ralleno.esd.bag.R.id.feed_activity_main_card;
											CardView mainCard = (CardView) view.findViewById(
													ralleno.esd.bag.R.id.feed_activity_main_card);
											if (mainCard != null) {
												missingId = ralleno.esd.bag.R.id.feed_activity_morning_item_view;
												FeedActivityItem thirdItem = (FeedActivityItem) view.findViewById(
														ralleno.esd.bag.R.id.feed_activity_morning_item_view);
												if (thirdItem != null) {
													missingId = ralleno.esd.bag.R.id.feed_activity_sschool_item_view;
													FeedActivityItem fourthItem = (FeedActivityItem) view.findViewById(
															ralleno.esd.bag.R.id.feed_activity_sschool_item_view);
													if (fourthItem != null) {
														missingId = ralleno.esd.bag.R.id.feed_activity_verse_item_view;
														FeedActivityItem fifthItem = (FeedActivityItem) view.findViewById(
																ralleno.esd.bag.R.id.feed_activity_verse_item_view);
														if (fifthItem != null) {
															// The root is cast, not looked up: if the layout's
															// root is not a NestedScrollView this throws
															// ClassCastException rather than the missing-view
															// error.
															return new FeedScreenBinding(
																	(NestedScrollView) view, firstItem,
																	recyclerView, titleText, progress, card,
																	subtitleText, footerText, verseTitleText,
																	secondItem, mainCard, thirdItem,
																	fourthItem, fifthItem);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName gives the full package:type/entry form of the id, and itself throws
		// Resources.NotFoundException if the id is unknown to these resources.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException(
				"Missing required view with ID: ".concat(resourceName));
	}
}
