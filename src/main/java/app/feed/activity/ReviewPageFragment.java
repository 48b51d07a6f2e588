/*
 * Screen that lists review posts. In onViewCreated it builds a ReviewAdapter whose click handler
 * opens the details screen for the tapped review, and attaches the adapter to the bound
 * RecyclerView with spacing between items. createViewModel gets the view model from the injected
 * factory. onBindLiveData then observes the posts and feeds each new list into the adapter.
 * onBindLiveData reads viewModel, so createViewModel must run first or it throws.
 */
package app.feed.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.BaseMvvmFragment;
import app.di.vm.ViewModelFactoryImpl;
import app.feed.adapter.ReviewAdapter;
import app.i18n.SpacingItemDecoration;
import app.ui.binding.RecyclerBinding;
import app.ui.daylist.ListItemAdapter;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.feed.FeedReviewPageViewModel;
import ralleno.esd.ssplus.components.feed.repo.entity.ReviewPostEntity;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReviewPageFragment extends BaseMvvmFragment {
    /**
     * Delegated property table; index 0 describes binding and is passed to binding.getValue.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    /**
     * Must be set before createViewModel runs, or that method throws.
     */
    public ViewModelFactoryImpl viewModelFactory;

    public FeedReviewPageViewModel viewModel;

    /**
     * Stays null until onViewCreated runs, so code that reads it has to handle that case.
     */
    public ReviewAdapter adapter;

    /**
     * Creates a RecyclerBinding from the fragment's root view through BindingFactory.
     */
    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new BindingFactory());

    public ReviewPageFragment() {
        super(R.layout.fragment_feed_review_page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Handles a tap on a row: it reads the tapped position, looks up that review's id in the
        // adapter, and navigates to the details screen.
        final class ItemClickHandler extends Lambda implements Function3 {
            ItemClickHandler() {
                super(3);
            }

            @Override
            public Object invoke(Object holder, Object itemView, Object position) {
                ReviewAdapter.ReviewViewHolder $noName_0 = (ReviewAdapter.ReviewViewHolder) holder;
                View $noName_1 = (View) itemView;
                int intValue = ((Number) position).intValue();
                Intrinsics.checkNotNullParameter($noName_0, "$noName_0");
                Intrinsics.checkNotNullParameter($noName_1, "$noName_1");

                ListItemAdapter adapter = ReviewPageFragment.this.adapter;
                Intrinsics.checkNotNull(adapter);
                // The position indexes the adapter's current list, so it must be inside the items
                // last passed to setItems.
                String id = ((ReviewPostEntity) adapter.items.get(intValue)).getId();
                Intrinsics.checkNotNullParameter(id, "reviewId");
                Intrinsics.checkNotNullParameter(id, "reviewId");
                // The Bundle is built by hand under the key "reviewId", the same key
                // ReviewDetailsArgs.fromBundle requires.
                Bundle args = new Bundle();
                args.putString("reviewId", id);
                NavHostFragment.findNavController(ReviewPageFragment.this).navigate(R.id.feedToReviewDetails, args, null, null);
                return Unit.INSTANCE;
            }
        }

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ReviewAdapter adapter = new ReviewAdapter(context);
        // The handler is attached before the adapter is stored and set on the list, so taps always
        // find a handler.
        adapter.clickHandler = new ItemClickHandler();

        this.adapter = adapter;
        RecyclerView recyclerView = ((RecyclerBinding) binding.getValue(this, $$delegatedProperties[0])).recyclerView;
        recyclerView.setAdapter(adapter);
        Context context2 = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context2));

        // Item spacing is 7 dp turned into pixels. For example, at density 2.5 this gives 17.5,
        // which the int cast cuts down to 17 px.
        float $this$dpToPx$iv = (float)7;
        Resources resources = requireContext().getResources();
        float f = resources.getDisplayMetrics().density;
        recyclerView.addItemDecoration(new SpacingItemDecoration((int)($this$dpToPx$iv * f)));
    }

    @Override
    public void createViewModel() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        // The provider scopes the view model to this fragment, so it is reused across config
        // changes instead of being made again.
        this.viewModel = new ViewModelProvider(this, factory).get(FeedReviewPageViewModel.class);
    }

    @Override
    public void onBindLiveData() {
        super.onBindLiveData();
        FeedReviewPageViewModel feedReviewPageViewModel = this.viewModel;
        if (feedReviewPageViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        // Passes each list of posts the view model emits into the adapter.
        final class PostsObserver extends Lambda implements Function1 {
            PostsObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                List it = (List) value;
                Intrinsics.checkNotNullParameter(it, "it");
                ListItemAdapter adapter = ReviewPageFragment.this.adapter;
                // The check skips updates that arrive before onViewCreated has made the adapter.
                if (adapter != null) {
                    adapter.setItems(it);
                }
                return Unit.INSTANCE;
            }
        }

        // Observing with the view lifecycle owner stops updates once the view is destroyed, even
        // while the fragment lives on.
        feedReviewPageViewModel.getPosts().observe(getViewLifecycleOwner(), new PostsObserver()::invoke);
    }

    static {
        // Builds the property reference for binding once per class load, for use in getValue.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReviewPageFragment.class), "binding",
                "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentFeedReviewPageBinding;");
        properties[0] = Reflection.property1(bindingProperty);
        $$delegatedProperties = properties;
    }
}
