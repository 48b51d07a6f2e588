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
import app.feed.adapter.SpacingItemDecoration;
import app.ui.binding.RecyclerBinding;
import app.ui.daylist.ListItemAdapter;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.feed.FeedReviewPageViewModel;
import ralleno.esd.ssplus.components.feed.repo.entity.ReviewPostEntity;

import h.b0.v;
import h.r.p0;
import h.r.q0;
import h.r.r0;

import i.a.a.d_2;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import m.r.b.q_2;
import m.r.c.t;

/**
 * Lists review posts; tapping a post opens review details for that post's id.
 */
public final class ReviewPageFragment extends BaseMvvmFragment {
    /**
     * Property metadata for the binding delegate; entry 0 is passed on every binding access.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    public ViewModelFactoryImpl viewModelFactory;

    public FeedReviewPageViewModel viewModel;

    public ReviewAdapter adapter;

    /**
     * Built from BindingFactory, which treats the layout root as the RecyclerView.
     */
    public final d_2 binding = v.r(this, new BindingFactory());

    public ReviewPageFragment() {
        super(R.layout.fragment_feed_review_page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        m.r.c.j_2.e(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Three-argument click callback receiving the holder, the item view and the adapter
        // position.
        final class ItemClickHandler extends Lambda implements q_2 {
            ItemClickHandler() {
                super(3);
            }

            @Override
            public Object a(Object holder, Object itemView, Object position) {
                ReviewAdapter.ReviewViewHolder $noName_0 = (ReviewAdapter.ReviewViewHolder) holder;
                View $noName_1 = (View) itemView;
                int intValue = ((Number) position).intValue();
                m.r.c.j_2.e($noName_0, "$noName_0");
                m.r.c.j_2.e($noName_1, "$noName_1");

                ListItemAdapter adapter = ReviewPageFragment.this.adapter;
                m.r.c.j_2.c(adapter);
                // The position indexes the adapter's current item list, so the adapter must
                // already be set and hold the list that was shown.
                String id = ((ReviewPostEntity) adapter.items.get(intValue)).getId();
                m.r.c.j_2.e(id, "reviewId");
                m.r.c.j_2.e(id, "reviewId");
                // The key "reviewId" must match what ReviewDetailsArgs.fromBundle reads; any other
                // key makes it throw.
                Bundle args = new Bundle();
                args.putString("reviewId", id);
                h.o.a_2.b(ReviewPageFragment.this).navigate(R.id.feedToReviewDetails, args, null, null);
                return Unit.INSTANCE;
            }
        }

        Context context = requireContext();
        m.r.c.j_2.d(context, "requireContext()");
        ReviewAdapter adapter = new ReviewAdapter(context);
        // The click handler is set before the adapter is attached to the list.
        adapter.onItemClickListener = new ItemClickHandler();

        this.adapter = adapter;
        RecyclerView recyclerView = ((RecyclerBinding) binding.a(this, $$delegatedProperties[0])).recyclerView;
        recyclerView.setAdapter(adapter);
        Context context2 = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context2));

        // 7 dp of spacing converted to pixels: density 2.0 gives 14 px, and density 2.625 gives
        // 18.375, truncated to 18.
        float $this$dpToPx$iv = (float)7;
        Resources resources = requireContext().getResources();
        float f = resources.getDisplayMetrics().density;
        recyclerView.addItemDecoration(new SpacingItemDecoration((int)($this$dpToPx$iv * f)));
    }

    @Override
    public void createViewModel() {
        // viewModelFactory must be injected before this runs; a null factory ends in an exception.
        q0.b factory = this.viewModelFactory;
        if (factory == null) {
            m.r.c.j_2.l("viewModelFactory");
            throw null;
        }
        r0 viewModelStore = getViewModelStore();
        String canonicalName = FeedReviewPageViewModel.class.getCanonicalName();
        // Local and anonymous classes have a null canonical name and so no stable key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<FeedReviewPageViewModel> modelClass = FeedReviewPageViewModel.class;
        String str = "androidx.lifecycle.ViewModelProvider.DefaultKey:";
        String str2 = str + canonicalName;
        // The store is keyed by the default prefix plus the class name, so repeated calls on the
        // same store return the same instance.
        p0 viewModel = viewModelStore.a.get(str2);
        if (modelClass.isInstance(viewModel)) {
            if (factory instanceof q0.e) {
                ((q0.e) factory).b(viewModel);
            }
        } else {
            // When no matching instance exists, one is created, and any object previously held
            // under that key is cleared.
            viewModel = factory instanceof q0.c ? ((q0.c) factory).c(str2, FeedReviewPageViewModel.class)
                    : factory.a(FeedReviewPageViewModel.class);
            p0 previous = viewModelStore.a.put(str2, viewModel);
            if (previous != null) {
                previous.onCleared();
            }
        }
        m.r.c.j_2.d(viewModel, "ViewModelProvider(this, provider).get(VM::class.java)");

        this.viewModel = (FeedReviewPageViewModel)viewModel;
    }

    @Override
    public void onBindLiveData() {
        super.onBindLiveData();
        FeedReviewPageViewModel feedReviewPageViewModel = this.viewModel;
        if (feedReviewPageViewModel == null) {
            m.r.c.j_2.l("viewModel");
            throw null;
        }

        final class PostsObserver extends Lambda implements Function1 {
            PostsObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                List it = (List) value;
                m.r.c.j_2.e(it, "it");
                ListItemAdapter adapter = ReviewPageFragment.this.adapter;
                // Updates are dropped while the adapter is not yet set.
                if (adapter != null) {
                    adapter.setItems(it);
                }
                return Unit.INSTANCE;
            }
        }

        j.h.b.a_2.l0(this, feedReviewPageViewModel.posts, new PostsObserver());
    }

    static {
        // Single entry for the binding property, read at index 0 in onViewCreated.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(t.a(ReviewPageFragment.class), "binding",
                "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentFeedReviewPageBinding;");
        Objects.requireNonNull(t.a);
        properties[0] = bindingProperty;
        $$delegatedProperties = properties;
    }
}
