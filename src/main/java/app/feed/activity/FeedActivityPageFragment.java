/*
 * Fragment for the feed's activity page, connecting a FeedActivityPageViewModel to a view binding
 * that holds the daily progress bar, the daily verse card, the reading tiles and a list of
 * congratulation entries. createViewModel obtains the view model from the injected factory.
 * onViewCreated builds the congratulation adapter, sets up the list and asks the view model for
 * data, while onBindLiveData subscribes one observer per LiveData and each observer writes into
 * the binding. The view model, factory and date helper stay null until set, and each reader throws
 * if it runs first; the adapter field is created in onViewCreated and read by the list observer.
 */
package app.feed.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.AvatarProgressContract;
import app.common.ui.BaseMvvmFragment;
import app.feed.adapter.CongratulationAdapter;
import app.i18n.SpacingItemDecoration;
import app.feed.model.VerseContent;
import app.ui.binding.FeedScreenBinding;
import app.di.vm.ViewModelFactoryImpl;
import app.i18n.DateFormatting;

import ralleno.esd.ssplus.components.feed.FeedActivityPageViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;
import java.util.Objects;

public final class FeedActivityPageFragment extends BaseMvvmFragment implements AvatarProgressContract {
	/**
	 * Holds the single property reference for binding, used as the key when reading the
	 * view-binding delegate; it is built once in the static block.
	 */
	public static final KProperty<Object>[] bindingProperties;
	public ViewModelFactoryImpl viewModelFactory;
	public FeedActivityPageViewModel viewModel;
	public DateFormatting dateHelper;
	/**
	 * Null until onViewCreated creates it; the reading-list observer skips updates while it is
	 * null.
	 */
	public CongratulationAdapter adapter;
	/**
	 * Builds the binding through BindingInflater from the fragment's current view; because the
	 * inflater calls requireView, reading it before the view exists throws.
	 */
	public final ViewBindingProperty bindingDelegate =
			FragmentViewBindings.viewBindingFragment(this, new BindingInflater());
	
	static {
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl bindingRef =
				new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedActivityPageFragment.class),
						"binding",
						"getBinding()Ldeepvision/esd/ssplus/databinding/FeedScreenBinding;");
		properties[0] = Reflection.property1(bindingRef);
		bindingProperties = properties;
	}
	
	@Override
	public void createViewModel() {
		// ViewModelProvider(this, viewModelFactory).get(FeedActivityPageViewModel.class), written out
		ViewModelProvider.Factory factory = viewModelFactory;
		if (factory == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
			throw null;
		}
		// A ViewModelProvider keyed on this fragment returns the same instance on repeated calls
		// while the fragment's ViewModelStore lives, and asks the factory to create it only the
		// first time.
		ViewModel entry = new ViewModelProvider(this, factory).get(FeedActivityPageViewModel.class);
		Intrinsics.checkNotNullExpressionValue(entry,
				"ViewModelProvider(this, provider).get(VM::class.java)");
		this.viewModel = (FeedActivityPageViewModel) entry;
	}
	
	@Override
	public void onBindLiveData() {
		// Every subscription uses getViewLifecycleOwner, so this must run while the fragment has a
		// view; the observers stop with that view's lifecycle.
		super.onBindLiveData();
		FeedActivityPageViewModel viewModel = this.viewModel;
		if (viewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		final class ProgressBarUpdater extends Lambda implements Function1 {
			@Override
			public Object invoke(Object o) {
				// The completed count is applied directly as the progress value, so 3 completed
				// readings set progress to 3; a null value would fail at intValue.
				int intValue = ((Number) o).intValue();
				FeedActivityPageFragment fragment = FeedActivityPageFragment.this;
				KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
				fragment.getBinding().progress.setProgress(intValue);
				return Unit.INSTANCE;
			}
			
			ProgressBarUpdater() {
				super(1);
			}
		}
		viewModel.getCompletedCountLiveData().observe(getViewLifecycleOwner(), new ProgressBarUpdater()::invoke);
		FeedActivityPageViewModel viewModel1 = this.viewModel;
		if (viewModel1 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		// Each FeedItemBinder index selects its tile: 0 morning, 1 school and 2 bible, then 4 for
		// evening and 3 for the visited-readings data, so the indices do not follow registration
		// order.
		viewModel1.getMorningReadingLiveData().observe(getViewLifecycleOwner(), new FeedItemBinder(0, this)::invoke);
		FeedActivityPageViewModel viewModel2 = this.viewModel;
		if (viewModel2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		viewModel2.getSchoolReadingLiveData().observe(getViewLifecycleOwner(), new FeedItemBinder(1, this)::invoke);
		FeedActivityPageViewModel viewModel3 = this.viewModel;
		if (viewModel3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		viewModel3.getBibleReadingLiveData().observe(getViewLifecycleOwner(), new FeedItemBinder(2, this)::invoke);
		FeedActivityPageViewModel viewModel4 = this.viewModel;
		if (viewModel4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		viewModel4.getEveningReadingLiveData().observe(getViewLifecycleOwner(), new FeedItemBinder(4, this)::invoke);
		FeedActivityPageViewModel viewModel5 = this.viewModel;
		if (viewModel5 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		viewModel5.getReadingVisitedLiveData().observe(getViewLifecycleOwner(), new FeedItemBinder(3, this)::invoke);
		FeedActivityPageViewModel viewModel6 = this.viewModel;
		if (viewModel6 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		final class DailyVerseBinder extends Lambda implements Function1 {
			@Override
			public Object invoke(Object o) {
				VerseContent verse = (VerseContent) o;
				// A null verse leaves the previous texts in place and only hides the card; a
				// non-null one writes its title to footerText and its content to subtitleText
				// before the card is shown.
				if (verse != null) {
					FeedActivityPageFragment fragment = FeedActivityPageFragment.this;
					KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
					fragment.getBinding().footerText.setText(verse.getTitle());
					FeedActivityPageFragment.this.getBinding().subtitleText.setText(verse.getContent());
				}
				FeedActivityPageFragment fragment = FeedActivityPageFragment.this;
				KProperty<Object>[] properties = FeedActivityPageFragment.bindingProperties;
				CardView card = fragment.getBinding().card;
				Intrinsics.checkNotNullExpressionValue(card, "binding.feedActivityDailyVerseCard");
				androidx.core.view.ViewKt.setVisible(card, verse != null);
				return Unit.INSTANCE;
			}
			
			DailyVerseBinder() {
				super(1);
			}
		}
		// The value from getErrorStateLiveData is treated as a VerseContent and drives the daily
		// verse card.
		viewModel6.getErrorStateLiveData().observe(getViewLifecycleOwner(), new DailyVerseBinder()::invoke);
		FeedActivityPageViewModel viewModel7 = this.viewModel;
		if (viewModel7 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		final class CongratulationsBinder extends Lambda implements Function1 {
			@Override
			public Object invoke(Object o) {
				List list = (List) o;
				// A null list is ignored, and so is any list that arrives while the adapter field
				// is still null.
				if (list != null) {
					CongratulationAdapter adapter = FeedActivityPageFragment.this.adapter;
					if (adapter != null) {
						adapter.setItems(list);
					}
				}
				return Unit.INSTANCE;
			}
			
			CongratulationsBinder() {
				super(1);
			}
		}
		viewModel7.getReadingListLiveData().observe(getViewLifecycleOwner(), new CongratulationsBinder()::invoke);
	}
	
	public FeedActivityPageFragment() {
		super(ralleno.esd.bag.R.layout.fragment_feed_activity_page);
	}
	
	/**
	 * Throws when called while the fragment has no view, because the inflater requires one.
	 */
	public final FeedScreenBinding getBinding() {
		return (FeedScreenBinding) bindingDelegate.getValue(this,
				bindingProperties[0]);
	}
	
	public final DateFormatting getDateHelper() {
		DateFormatting dateHelper = this.dateHelper;
		if (dateHelper == null) {
			Intrinsics.throwUninitializedPropertyAccessException("dateHelper");
			throw null;
		}
		return dateHelper;
	}
	
	@Override
	public void onViewCreated(View view,
	                          Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		Context context = requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		final class FeedItemDeleteListener extends Lambda implements Function2 {
			@Override
			public Object invoke(Object o,
			                     Object o1) {
				CongratulationAdapter.CongratulationItem item = (CongratulationAdapter.CongratulationItem) o;
				RecyclerView.Adapter adapter = (CongratulationAdapter) o1;
				Intrinsics.checkNotNullParameter(item, "item");
				Intrinsics.checkNotNullParameter(adapter, "adapter");
				// Removes the tapped item from the view model's reading list in place, writes the
				// same list back with setValue, then refreshes the whole adapter. If the list is
				// null, null is written back and the adapter still refreshes; remove drops only
				// the first equal element.
				FeedActivityPageViewModel viewModel = FeedActivityPageFragment.this.viewModel;
				if (viewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
				Intrinsics.checkNotNullParameter(item, "item");
				List<CongratulationAdapter.CongratulationItem> list = viewModel.getReadingList().getValue();
				if (list != null) {
					list.remove(item);
				}
				viewModel.getReadingList().setValue(list);
				adapter.notifyDataSetChanged();
				return Unit.INSTANCE;
			}
			
			FeedItemDeleteListener() {
				super(2);
			}
		}
		FeedItemDeleteListener deleteListener = new FeedItemDeleteListener();
		// A new adapter replaces any previous one each time the view is created, so the
		// reading-list observer feeds the adapter that belongs to the current view.
		this.adapter = new CongratulationAdapter(
				context, deleteListener);
		RecyclerView recyclerView = getBinding().recyclerView;
		recyclerView.setAdapter(this.adapter);
		Context layoutContext = requireContext();
		recyclerView.setLayoutManager(
				new LinearLayoutManager(layoutContext));
		// Converts 3 dp to pixels and truncates: density 2.0 gives 6 px, and density 1.5 gives
		// 4.5, stored as 4.
		int spacing = (int) (3 * requireContext().getResources().getDisplayMetrics().density);
		recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
		FeedActivityPageViewModel viewModel =
				this.viewModel;
		if (viewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		// Requested after the adapter and layout manager are attached, so the adapter already
		// exists when list data comes back.
		viewModel.requestData();
		TextView titleText = getBinding().titleText;
		Intrinsics.checkNotNullExpressionValue(titleText,
				"binding.feedActivityDailyProgressTitleTv");
		// Hands the title view and the daily-progress string resource to the inherited t helper.
		t(titleText,
				ralleno.esd.bag.R.string.home_daily_progress);
	}
}
