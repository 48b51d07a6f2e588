/*
 * One-argument Kotlin lambda used as a LiveData observer for the activity page's reading tiles;
 * the index given at construction picks which tile it drives. For a non-null FeedContent it binds
 * the tile with the content, a translated type label, the page's date helper and a click action
 * for that tile, then shows the tile. For null it only hides the tile, leaving the old binding in
 * place. Each call goes through the page's getBinding, so it must only run while the page has a
 * view.
 */
package app.feed.activity;

import android.view.View;

import app.feed.model.FeedContent;

import ralleno.esd.ssplus.core.ui.widget.FeedActivityItem;

import app.i18n2.I18n;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class FeedItemBinder extends Lambda implements Function1 {
	// 0 morning, 1 sschool, 2 bible, 3 verse, 4 evening item view
	public final int index;
	/**
	 * Typed as Object but cast to FeedActivityPageFragment in every case; any other object makes
	 * invoke throw ClassCastException.
	 */
	public final Object fragment;
	
	public FeedItemBinder(int index,
	               Object fragment) {
		super(1);
		this.index = index;
		this.fragment = fragment;
	}
	
	/**
	 * Binds the feed item's data and its visibility to the corresponding view in the
	 * {@link FeedActivityPageFragment}.
	 *
	 * @param input The data to be bound to the feed item.
	 * @return {@link Unit#INSTANCE}
	 */
	@Override
	public final Object invoke(Object input) {
		// Never changes, so every visibility test reduces to content != null: a null morning
		// value, for example, hides the morning tile.
		boolean fallback = false;
		// An index outside 0 to 4 matches no case and reaches the throw at the end, a
		// NullPointerException on the first value delivered; the constructor does not check the
		// index.
		switch (index) {
			case 0: {
				FeedContent content0 = (FeedContent) input;
				if (content0 != null) {
					FeedActivityPageFragment page = (FeedActivityPageFragment) fragment;
					KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
					FeedActivityItem item = page.getBinding().gridItemA;
					I18n i18n = page.getI18n();
					// getString first resolves the type name resource, and i18n.t then translates
					// that resolved text, so the label depends on both the resources and the I18n
					// instance.
					String string = page.getString(content0.getTypeNameId());
					Intrinsics.checkNotNullExpressionValue(string, "getString(it.typeNameId)");
					// Each case builds its action from the page and the content just bound, so a
					// later value replaces the tile's click action as well as its data.
					item.bindItem(content0, i18n.t(string), page.getDateHelper(), new MorningReadingDayAction(page, content0));
					page.getBinding().gridItemA.setVisibility(View.VISIBLE);
				}
				FeedActivityPageFragment fragment = (FeedActivityPageFragment) this.fragment;
				KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
				FeedActivityItem view0 = fragment.getBinding().gridItemA;
				Intrinsics.checkNotNullExpressionValue(view0, "binding.feedActivityMorningItemView");
				androidx.core.view.ViewKt.setVisible(view0, content0 != null ? true : fallback);
				return Unit.INSTANCE;
			}
			case 1: {
				FeedContent content1 = (FeedContent) input;
				if (content1 != null) {
					FeedActivityPageFragment page = (FeedActivityPageFragment) fragment;
					KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
					FeedActivityItem item = page.getBinding().gridItemB;
					I18n i18n = page.getI18n();
					String string = page.getString(content1.getTypeNameId());
					Intrinsics.checkNotNullExpressionValue(string, "getString(it.typeNameId)");
					item.bindItem(content1, i18n.t(string), page.getDateHelper(), new SSchoolDayAction(page, content1));
				}
				FeedActivityPageFragment page = (FeedActivityPageFragment) fragment;
				KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
				FeedActivityItem view0 = page.getBinding().gridItemB;
				Intrinsics.checkNotNullExpressionValue(view0, "binding.feedActivitySschoolItemView");
				androidx.core.view.ViewKt.setVisible(view0, content1 != null ? true : fallback);
				return Unit.INSTANCE;
			}
			case 2: {
				FeedContent content2 = (FeedContent) input;
				if (content2 != null) {
					FeedActivityPageFragment page = (FeedActivityPageFragment) fragment;
					KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
					FeedActivityItem item = page.getBinding().firstItem;
					I18n i18n = page.getI18n();
					String string = page.getString(content2.getTypeNameId());
					Intrinsics.checkNotNullExpressionValue(string, "getString(it.typeNameId)");
					item.bindItem(content2, i18n.t(string), page.getDateHelper(), new BibleAction(page, content2));
				}
				FeedActivityPageFragment page = (FeedActivityPageFragment) this.fragment;
				KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
				FeedActivityItem view0 = page.getBinding().firstItem;
				Intrinsics.checkNotNullExpressionValue(view0, "binding.feedActivityBibleItemView");
				androidx.core.view.ViewKt.setVisible(view0, content2 != null ? true : fallback);
				return Unit.INSTANCE;
			}
			case 3: {
				FeedContent content3 = (FeedContent) input;
				if (content3 != null) {
					FeedActivityPageFragment page = (FeedActivityPageFragment) fragment;
					KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
					FeedActivityItem item = page.getBinding().gridItemC;
					I18n i18n = page.getI18n();
					String string = page.getString(content3.getTypeNameId());
					Intrinsics.checkNotNullExpressionValue(string, "getString(it.typeNameId)");
					// This tile's action is a ComingSoonAction built from the page alone; unlike
					// the other four cases, the content is not passed to it.
					item.bindItem(content3, i18n.t(string), page.getDateHelper(), new ComingSoonAction(page));
				}
				FeedActivityPageFragment page = (FeedActivityPageFragment) fragment;
				KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
				FeedActivityItem view0 = page.getBinding().gridItemC;
				Intrinsics.checkNotNullExpressionValue(view0, "binding.feedActivityVerseItemView");
				androidx.core.view.ViewKt.setVisible(view0, content3 != null ? true : fallback);
				return Unit.INSTANCE;
			}
			case 4: {
				FeedContent content4 = (FeedContent) input;
				if (content4 != null) {
					FeedActivityPageFragment page = (FeedActivityPageFragment) fragment;
					KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
					FeedActivityItem item = page.getBinding().secondItem;
					I18n i18n = page.getI18n();
					String string = page.getString(content4.getTypeNameId());
					Intrinsics.checkNotNullExpressionValue(string, "getString(it.typeNameId)");
					item.bindItem(content4, i18n.t(string), page.getDateHelper(), new EveningReadingDayAction(page, content4));
				}
				FeedActivityPageFragment page = (FeedActivityPageFragment) fragment;
				KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
				FeedActivityItem view0 = page.getBinding().secondItem;
				Intrinsics.checkNotNullExpressionValue(view0, "binding.feedActivityEveningItemView");
				androidx.core.view.ViewKt.setVisible(view0, content4 != null ? true : fallback);
				return Unit.INSTANCE;
			}
		}
		throw null;
	}
}
