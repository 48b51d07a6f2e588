/*
 * Shows one study plan's details, its verses, and a horizontally paged list of similar plans. View
 * models come from the injected factory in onCreateView, so onViewCreated can wire adapters,
 * observers and click handlers that read them. The plan id comes from the navigation arguments and
 * drives a load coroutine in the view model's scope. Adapters and view models are kept in fields
 * shared with the local listener classes. Clicking a similar plan navigates with that plan's id as
 * the planId argument.
 */
package ralleno.esd.ssplus.components.study.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailBinding;
import app.common.ui.AvatarLoaderVm;
import app.common.ui.AvatarProgressContract;
import app.ui.daylist.ListItemAdapter;
import app.study.GetSameStudyPlansJob;
import app.study.StudyPlanLoader;
import app.study.StudyViewModel;
import app.study.cards.StudyPlanAdapter;
import app.study.cards.StudyVersesAdapter;
import app.study.plan.model.StudyPlanWithVerses;
import app.study.ui.BackClickListener2;
import app.study.ui.DetailedVersesObserver;
import app.study.ui.ProfileNavClickListener;
import app.study.ui.SamePlansObserver;
import app.study.ui.ShowFullDescriptionClickListener;
import app.study.ui.StartPlanClickListener;
import app.study.ui.StudyAvatarObserver;
import app.study.ui.StudyPlanDetailsFragmentArgs;
import app.study.ui.StudyPlanDetailsObserver;
import app.i18n2.I18n;

import ralleno.esd.bag.R;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import dagger.android.support.DaggerFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import me.relex.circleindicator.CircleIndicator2;

import java.util.Objects;

public final class StudyPlanDetailsFragment extends DaggerFragment implements AvatarProgressContract {
    /**
     * Reflective property references used as keys by the binding delegate. Only slot 1 is filled,
     * and only slot 1 is read, by getBinding.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Recreated in every onViewCreated. Both local listener classes read it when an item is
     * clicked, and they throw if it was never set.
     */
    public StudyPlanAdapter studyPlansAdapter;
    public StudyVersesAdapter studyDetailedVerseAdapter;
    /**
     * Obtained from the activity-scoped store in onCreateView. onViewCreated throws an
     * uninitialized-property error if it is still null.
     */
    public AvatarLoaderVm avatarLoaderVm;
    public StudyViewModel viewModel;
    /**
     * Injected by the Dagger fragment base class. onCreateView throws if it has not been set by
     * then.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public I18n i18n;
    /**
     * Parses StudyPlanDetailsFragmentArgs from the Bundle that ArgumentsProvider supplies, and
     * only does so on the first getValue.
     */
    public final NavArgsLazy<StudyPlanDetailsFragmentArgs> args;
    /**
     * Delegate that builds the DetailBinding through BindingInflater once the view exists.
     */
    public final ViewBindingProperty binding;

    static {
        // Array of two references; index 0 stays null.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StudyPlanDetailsFragment.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentStudyPlanDetailsBinding;");
        properties[1] = bindingProperty;
        delegatedProperties = properties;
    }

    public StudyPlanDetailsFragment() {
        // Passing the layout id lets the base Fragment inflate the view itself, which is why
        // onCreateView can hand off to super.
        super(R.layout.fragment_study_plan_details);
        this.args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(StudyPlanDetailsFragmentArgs.class), new StudyPlanDetailsFragment$ArgumentsProvider(this));
        this.binding = FragmentViewBindings.viewBindingFragment(this, new StudyPlanDetailsFragment$BindingInflater());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        // Fragment-scoped view model: the same store hands back the same StudyViewModel after the
        // view is recreated.
        this.viewModel = new ViewModelProvider(this, factory).get(StudyViewModel.class);
        // Activity-scoped avatar loader, shared with other screens
        this.avatarLoaderVm = new ViewModelProvider(requireActivity(), factory).get(AvatarLoaderVm.class);
        // Inflates the layout given to the constructor.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // This first getBinding call builds the holder, and it throws here if any required view is
        // missing from the layout.
        getBinding().toolbar.setNavigationOnClickListener(new BackClickListener2(this));
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        I18n i18n = getI18n();
        // Item-selection callback for the similar-plans adapter. It receives a position, looks up
        // that plan in the adapter's current items, and reports it to the view model through
        // addPlanClicked.
        final class PlanSelectListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object position) {
                int intValue = ((Number) position).intValue();
                ListItemAdapter adapter = StudyPlanDetailsFragment.this.studyPlansAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studyPlansAdapter");
                    throw null;
                }
                StudyPlanWithVerses plan = (StudyPlanWithVerses) adapter.items.get(intValue);
                StudyViewModel studyViewModel = StudyPlanDetailsFragment.this.viewModel;
                if (studyViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                studyViewModel.addPlanClicked(plan);
                return Unit.INSTANCE;
            }

            public PlanSelectListener() {
                super(1);
            }
        }
        PlanSelectListener planSelectListener = new PlanSelectListener();
        this.studyPlansAdapter = new StudyPlanAdapter(context, i18n, planSelectListener);
        RecyclerView recyclerView = getBinding().imageList;
        // The list's own size does not depend on its content, so item changes need not relayout
        // the list itself.
        recyclerView.setHasFixedSize(true);
        // Orientation 0 is horizontal and false means not reversed, so similar plans scroll
        // sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        StudyPlanAdapter studyPlanAdapter = this.studyPlansAdapter;
        if (studyPlanAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("studyPlansAdapter");
            throw null;
        }
        recyclerView.setAdapter(studyPlanAdapter);
        StudyViewModel studyViewModel = this.viewModel;
        if (studyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The observer is bound to the view lifecycle owner, so it is removed when the view is
        // destroyed. A recreated view therefore does not collect duplicate callbacks.
        studyViewModel.getStudyPlans().observe(getViewLifecycleOwner(), new SamePlansObserver(this));
        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        I18n i18n2 = getI18n();
        this.studyDetailedVerseAdapter = new StudyVersesAdapter(context2, i18n2);
        RecyclerView recyclerView2 = getBinding().reviewList;
        recyclerView2.setHasFixedSize(true);
        Context context3 = recyclerView2.getContext();
        // Default vertical layout for the verse list.
        recyclerView2.setLayoutManager(new LinearLayoutManager(context3));
        StudyVersesAdapter studyVersesAdapter = this.studyDetailedVerseAdapter;
        if (studyVersesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("studyDetailedVerseAdapter");
            throw null;
        }
        recyclerView2.setAdapter(studyVersesAdapter);
        StudyViewModel studyViewModel2 = this.viewModel;
        if (studyViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        studyViewModel2.getMyVerses().observe(getViewLifecycleOwner(), new DetailedVersesObserver(this));
        StudyViewModel studyViewModel3 = this.viewModel;
        if (studyViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Starts the similar-plans job in the view model's scope, so it is not tied to this view's
        // lifetime. Every onViewCreated launches it again.
        GetSameStudyPlansJob sameStudyPlansJob = new GetSameStudyPlansJob(studyViewModel3);
        BuildersKt.launch(ViewModelKt.getViewModelScope(studyViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> sameStudyPlansJob.invoke(continuation));
        // Attach the page indicator to the snapping same-plans list
        SnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes the horizontal list stop on one item at a time. The indicator is
        // given the same helper so it can tell which page is current.
        snapHelper.attachToRecyclerView(getBinding().imageList);
        CircleIndicator2 circleIndicator2 = getBinding().pageIndicator;
        RecyclerView recyclerView3 = getBinding().imageList;
        circleIndicator2.attachToRecyclerView(recyclerView3, snapHelper);
        StudyPlanAdapter studyPlanAdapter2 = this.studyPlansAdapter;
        if (studyPlanAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("studyPlansAdapter");
            throw null;
        }
        // The indicator's own data observer keeps its dot count in step with the adapter's item
        // changes.
        studyPlanAdapter2.registerAdapterDataObserver(getBinding().pageIndicator.getAdapterDataObserver());
        ListItemAdapter studyPlanAdapter3 = this.studyPlansAdapter;
        if (studyPlanAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("studyPlansAdapter");
            throw null;
        }
        // Click handler that receives the view holder, the clicked view and the position. Only the
        // position is used.
        final class SamePlanClickListener extends Lambda implements Function3 {
            @Override
            public Object invoke(Object holder, Object clickedView, Object position) {
                StudyPlanAdapter.StudyPlanViewHolder viewHolder = (StudyPlanAdapter.StudyPlanViewHolder) holder;
                View itemView = (View) clickedView;
                int intValue = ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(viewHolder, "$noName_0");
                Intrinsics.checkNotNullParameter(itemView, "$noName_1");
                ListItemAdapter adapter = StudyPlanDetailsFragment.this.studyPlansAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("studyPlansAdapter");
                    throw null;
                }
                // Takes the id of the plan at the clicked position in the adapter's current items.
                String id = ((StudyPlanWithVerses) adapter.items.get(intValue)).getStudyPlan().getId();
                Intrinsics.checkNotNullParameter(id, "planId");
                Intrinsics.checkNotNullParameter(id, "planId");
                // Navigates with a Bundle that holds the id under the key planId, and with no
                // navigation options or extras.
                NavHostFragment.findNavController(StudyPlanDetailsFragment.this)
                        .navigate(R.id.studyPlanDetailsToStudyPlanDetailsAction,
                        androidx.core.os.BundleKt.bundleOf(new Pair<>("planId", id)), null, null);
                return Unit.INSTANCE;
            }

            public SamePlanClickListener() {
                super(3);
            }
        }
        studyPlanAdapter3.clickHandler = new SamePlanClickListener();
        StudyViewModel studyViewModel4 = this.viewModel;
        if (studyViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Changes to the selected plan are rendered by StudyPlanDetailsObserver.
        studyViewModel4.getSelectedPlan().observe(getViewLifecycleOwner(), new StudyPlanDetailsObserver(this));
        // The start-plan and show-full-description handlers receive the fragment itself.
        getBinding().actionButton.setOnClickListener(new StartPlanClickListener(this));
        getBinding().ratingText.setOnClickListener(new ShowFullDescriptionClickListener(this));
        StudyViewModel studyViewModel5 = this.viewModel;
        if (studyViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The first access reads the arguments through ArgumentsProvider, which throws
        // IllegalStateException when the fragment has no arguments.
        String planId = ((StudyPlanDetailsFragmentArgs) this.args.getValue()).planId;
        Intrinsics.checkNotNullParameter(planId, "id");
        // Loads the plan for that id in the view model's scope, once for each view creation.
        StudyPlanLoader studyPlanLoader = new StudyPlanLoader(studyViewModel5, planId);
        BuildersKt.launch(ViewModelKt.getViewModelScope(studyViewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> studyPlanLoader.load(continuation));
        AvatarLoaderVm avatarLoaderVm = this.avatarLoaderVm;
        if (avatarLoaderVm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarLoaderVm");
            throw null;
        }
        // Avatar updates are observed against the view lifecycle before the load is requested.
        avatarLoaderVm.getAvatar().observe(getViewLifecycleOwner(), new StudyAvatarObserver(this));
        // Tapping the toolbar avatar is handled by ProfileNavClickListener.
        getBinding().toolbarBinding.avatarImage.setOnClickListener(new ProfileNavClickListener(this));
        AvatarLoaderVm avatarLoaderVm2 = this.avatarLoaderVm;
        if (avatarLoaderVm2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarLoaderVm");
            throw null;
        }
        // Asks the shared avatar view model to load, on every view creation.
        avatarLoaderVm2.loadAvatarData();
    }

    public final DetailBinding getBinding() {
        // Passes the property reference from slot 1 as the delegate's key. The delegate returns
        // the holder and builds it through BindingInflater when none is held yet.
        return (DetailBinding) this.binding.getValue(this, delegatedProperties[1]);
    }

    /**
     * Throws an uninitialized-property error instead of returning null when injection has not set
     * i18n.
     */
    public final I18n getI18n() {
        I18n i18n = this.i18n;
        if (i18n != null) {
            return i18n;
        }
        Intrinsics.throwUninitializedPropertyAccessException("i18n");
        throw null;
    }
}
