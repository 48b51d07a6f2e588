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

import h.b0.v;
import h.r.p0;
import h.r.q0;
import h.r.r0;
import h.x.b.r_2;
import h.x.b.w;

import i.a.a.d_2;

import k.b.e.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import m.r.b.q_2;
import m.r.c.j_2;
import m.r.c.t;

import me.relex.circleindicator.CircleIndicator2;

import java.util.Objects;

/**
 * Details screen for one study plan. It shows the plan, its verses, a horizontal pager of similar
 * plans with a dot indicator, and the user's avatar in the toolbar.
 */
public final class StudyPlanDetailsFragment extends b implements AvatarProgressContract {
    public static final KProperty<Object>[] delegatedProperties;
    public StudyPlanAdapter studyPlansAdapter;
    public StudyVersesAdapter studyDetailedVerseAdapter;
    public AvatarLoaderVm avatarLoaderVm;
    public StudyViewModel viewModel;
    public q0.b viewModelFactory;
    public I18n i18n;
    public final h.v.f args;
    public final d_2 binding;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(t.a(StudyPlanDetailsFragment.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentStudyPlanDetailsBinding;");
        Objects.requireNonNull(t.a);
        // Only slot 1 is filled, and getBinding() reads delegatedProperties[1]. The two indices
        // must stay in step.
        properties[1] = bindingProperty;
        delegatedProperties = properties;
    }

    public StudyPlanDetailsFragment() {
        super(R.layout.fragment_study_plan_details);
        this.args = new h.v.f<>(t.a(StudyPlanDetailsFragmentArgs.class), new StudyPlanDetailsFragment$ArgumentsProvider(this));
        // The binding is built on first access from requireView(). getBinding() therefore works
        // only while the view exists, from onViewCreated until the view is destroyed.
        this.binding = v.r(this, new StudyPlanDetailsFragment$BindingInflater());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.e(layoutInflater, "inflater");
        // viewModelFactory must be set before onCreateView. The null branch always ends in a
        // throw.
        q0.b factory = this.viewModelFactory;
        if (factory == null) {
            j_2.l("viewModelFactory");
            throw null;
        }
        // Fragment-scoped view model, looked up in or added to this fragment's store
        r0 viewModelStore = getViewModelStore();
        String canonicalName = StudyViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<StudyViewModel> viewModelClass = StudyViewModel.class;
        // The key is the default-key prefix plus the canonical class name, so the same store hands
        // back the same StudyViewModel after the view is recreated.
        String key = j.b.b.a.a_2.n("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        p0 model = viewModelStore.a.get(key);
        if (viewModelClass.isInstance(model)) {
            if (factory instanceof q0.e) {
                ((q0.e) factory).b(model);
            }
        } else {
            model = factory instanceof q0.c ? ((q0.c) factory).c(key, StudyViewModel.class) : factory.a(StudyViewModel.class);
            // If a different instance was stored under the same key, it is cleared when replaced
            // rather than dropped silently.
            p0 previous = viewModelStore.a.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        j_2.d(model, "ViewModelProvider(this, provider).get(VM::class.java)");
        this.viewModel = (StudyViewModel) model;
        q0.b factory2 = this.viewModelFactory;
        if (factory2 == null) {
            j_2.l("viewModelFactory");
            throw null;
        }
        // Activity-scoped avatar loader, shared with other screens
        r0 activityViewModelStore = requireActivity().getViewModelStore();
        String avatarCanonicalName = AvatarLoaderVm.class.getCanonicalName();
        if (avatarCanonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<AvatarLoaderVm> avatarClass = AvatarLoaderVm.class;
        String avatarKey = j.b.b.a.a_2.n("androidx.lifecycle.ViewModelProvider.DefaultKey:", avatarCanonicalName);
        p0 avatarModel = activityViewModelStore.a.get(avatarKey);
        if (avatarClass.isInstance(avatarModel)) {
            if (factory2 instanceof q0.e) {
                ((q0.e) factory2).b(avatarModel);
            }
        } else {
            avatarModel = factory2 instanceof q0.c ? ((q0.c) factory2).c(avatarKey, AvatarLoaderVm.class) : factory2.a(AvatarLoaderVm.class);
            p0 previousAvatarModel = activityViewModelStore.a.put(avatarKey, avatarModel);
            if (previousAvatarModel != null) {
                previousAvatarModel.onCleared();
            }
        }
        j_2.d(avatarModel, "ViewModelProvider(requireActivity(), provider).get(VM::class.java)");
        this.avatarLoaderVm = (AvatarLoaderVm) avatarModel;
        // The superclass inflates the layout passed to the constructor.
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j_2.e(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().toolbar.setNavigationOnClickListener(new BackClickListener2(this));
        Context context = requireContext();
        j_2.d(context, "requireContext()");
        I18n i18n = getI18n();
        final class PlanSelectListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object position) {
                int intValue = ((Number) position).intValue();
                ListItemAdapter adapter = StudyPlanDetailsFragment.this.studyPlansAdapter;
                if (adapter == null) {
                    j_2.l("studyPlansAdapter");
                    throw null;
                }
                // The position indexes adapter.items directly. A position outside the current list
                // throws instead of being ignored.
                StudyPlanWithVerses plan = (StudyPlanWithVerses) adapter.items.get(intValue);
                StudyViewModel studyViewModel = StudyPlanDetailsFragment.this.viewModel;
                if (studyViewModel == null) {
                    j_2.l("viewModel");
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
        recyclerView.setHasFixedSize(true);
        recyclerView.getContext();
        // Orientation 0 is horizontal and false means not reversed, so the cards page sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(0, false));
        StudyPlanAdapter studyPlanAdapter = this.studyPlansAdapter;
        if (studyPlanAdapter == null) {
            j_2.l("studyPlansAdapter");
            throw null;
        }
        recyclerView.setAdapter(studyPlanAdapter);
        StudyViewModel studyViewModel = this.viewModel;
        if (studyViewModel == null) {
            j_2.l("viewModel");
            throw null;
        }
        // Observers are bound to the view lifecycle. They detach when the view is destroyed, even
        // though the fragment may live on.
        studyViewModel.studyPlans.f(getViewLifecycleOwner(), new SamePlansObserver(this));
        Context context2 = requireContext();
        j_2.d(context2, "requireContext()");
        I18n i18n2 = getI18n();
        this.studyDetailedVerseAdapter = new StudyVersesAdapter(context2, i18n2);
        RecyclerView recyclerView2 = getBinding().reviewList;
        recyclerView2.setHasFixedSize(true);
        Context context3 = recyclerView2.getContext();
        recyclerView2.setLayoutManager(new LinearLayoutManager(context3));
        StudyVersesAdapter studyVersesAdapter = this.studyDetailedVerseAdapter;
        if (studyVersesAdapter == null) {
            j_2.l("studyDetailedVerseAdapter");
            throw null;
        }
        recyclerView2.setAdapter(studyVersesAdapter);
        StudyViewModel studyViewModel2 = this.viewModel;
        if (studyViewModel2 == null) {
            j_2.l("viewModel");
            throw null;
        }
        studyViewModel2.myVerses.f(getViewLifecycleOwner(), new DetailedVersesObserver(this));
        StudyViewModel studyViewModel3 = this.viewModel;
        if (studyViewModel3 == null) {
            j_2.l("viewModel");
            throw null;
        }
        // This fetches the similar plans that the studyPlans observer above renders.
        j.h.b.a_2.d0(h.o.a_2.d(studyViewModel3), null, null, new GetSameStudyPlansJob(studyViewModel3, null), 3, null);
        // Attach the page indicator to the snapping same-plans list
        w snapHelper = new r_2();
        // The snap helper makes the list stop on one card at a time. The same instance is handed
        // to the indicator below, so the dots follow the snapped card.
        snapHelper.a(getBinding().imageList);
        CircleIndicator2 circleIndicator2 = getBinding().pageIndicator;
        RecyclerView recyclerView3 = getBinding().imageList;
        circleIndicator2.y = recyclerView3;
        circleIndicator2.z = snapHelper;
        circleIndicator2.w = -1;
        circleIndicator2.c();
        recyclerView3.g0(circleIndicator2.A);
        recyclerView3.h(circleIndicator2.A);
        StudyPlanAdapter studyPlanAdapter2 = this.studyPlansAdapter;
        if (studyPlanAdapter2 == null) {
            j_2.l("studyPlansAdapter");
            throw null;
        }
        // The indicator watches the adapter, so the dot count follows changes in the similar-plans
        // list.
        studyPlanAdapter2.registerAdapterDataObserver(getBinding().pageIndicator.getAdapterDataObserver());
        ListItemAdapter studyPlanAdapter3 = this.studyPlansAdapter;
        if (studyPlanAdapter3 == null) {
            j_2.l("studyPlansAdapter");
            throw null;
        }
        // Tapping a similar plan opens this same screen again with that plan's id, so every tap
        // pushes another details screen onto the back stack.
        final class SamePlanClickListener extends Lambda implements q_2 {
            @Override
            public Object a(Object holder, Object clickedView, Object position) {
                StudyPlanAdapter.ViewHolder viewHolder = (StudyPlanAdapter.ViewHolder) holder;
                View itemView = (View) clickedView;
                int intValue = ((Number) position).intValue();
                j_2.e(viewHolder, "$noName_0");
                j_2.e(itemView, "$noName_1");
                ListItemAdapter adapter = StudyPlanDetailsFragment.this.studyPlansAdapter;
                if (adapter == null) {
                    j_2.l("studyPlansAdapter");
                    throw null;
                }
                String id = ((StudyPlanWithVerses) adapter.items.get(intValue)).getStudyPlan().getId();
                j_2.e(id, "planId");
                j_2.e(id, "planId");
                h.o.a_2.b(StudyPlanDetailsFragment.this)
                        .g(R.id.studyPlanDetailsToStudyPlanDetailsAction,
                        j.b.b.a.a_2.I("planId", id), null, null);
                return Unit.INSTANCE;
            }

            public SamePlanClickListener() {
                super(3);
            }
        }
        studyPlanAdapter3.cardClickHandler = new SamePlanClickListener();
        StudyViewModel studyViewModel4 = this.viewModel;
        if (studyViewModel4 == null) {
            j_2.l("viewModel");
            throw null;
        }
        studyViewModel4.selectedPlan.f(getViewLifecycleOwner(), new StudyPlanDetailsObserver(this));
        getBinding().actionButton.setOnClickListener(new StartPlanClickListener(this));
        getBinding().ratingText.setOnClickListener(new ShowFullDescriptionClickListener(this));
        StudyViewModel studyViewModel5 = this.viewModel;
        if (studyViewModel5 == null) {
            j_2.l("viewModel");
            throw null;
        }
        // The plan id comes from the navigation arguments. If the fragment has no arguments,
        // reading it throws IllegalStateException.
        String planId = ((StudyPlanDetailsFragmentArgs) this.args.getValue()).planId;
        j_2.e(planId, "id");
        // This loads the plan that the selectedPlan observer renders.
        j.h.b.a_2.d0(h.o.a_2.d(studyViewModel5), null, null, new StudyPlanLoader(studyViewModel5, planId, null), 3, null);
        AvatarLoaderVm avatarLoaderVm = this.avatarLoaderVm;
        if (avatarLoaderVm == null) {
            j_2.l("avatarLoaderVm");
            throw null;
        }
        avatarLoaderVm.avatar.f(getViewLifecycleOwner(), new StudyAvatarObserver(this));
        getBinding().toolbarBinding.avatarImage.setOnClickListener(new ProfileNavClickListener(this));
        AvatarLoaderVm avatarLoaderVm2 = this.avatarLoaderVm;
        if (avatarLoaderVm2 == null) {
            j_2.l("avatarLoaderVm");
            throw null;
        }
        // The avatar observer is registered first, so the loaded data reaches this view.
        avatarLoaderVm2.loadAvatarData();
    }

    public final DetailBinding getBinding() {
        return (DetailBinding) this.binding.a(this, delegatedProperties[1]);
    }

    /**
     * This throws if i18n was never set. It is never null on return.
     */
    public final I18n getI18n() {
        I18n i18n = this.i18n;
        if (i18n != null) {
            return i18n;
        }
        j_2.l("i18n");
        throw null;
    }
}
