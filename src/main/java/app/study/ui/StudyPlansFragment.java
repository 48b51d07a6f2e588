/*
 * Shows the list of study plans and opens a chosen plan's details. onCreateView builds the adapter
 * and registers error and plan observers on the view model. It then starts the fetch, while the
 * base class inflates the layout from the id given to the constructor. onViewCreated attaches that
 * adapter to the RecyclerView taken from the binding delegate, so the adapter must already exist
 * by then. Item clicks go to the view model, and the listener stored in clickHandler navigates to
 * the plan with its id.
 */
package app.study.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.i18n2.I18n;
import app.study.StudyViewModel;
import app.study.cards.StudyPlanAdapter;
import app.study.plan.model.StudyPlanWithVerses;
import app.ui.binding.ListBinding;

import ralleno.esd.bag.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Objects;

/**
 * Displays the available study plans.
 */
public final class StudyPlansFragment extends dagger.android.support.DaggerFragment {

    /**
     * Created in onCreateView and read by both click handlers to turn a position into its plan.
     */
    public StudyPlanAdapter studyPlansAdapter;
    /**
     * Must be non-null by onCreateView, which uses it without a check. The same holds for i18n,
     * which is handed to the adapter.
     */
    public StudyViewModel viewModel;
    public I18n i18n;
    /**
     * Builds the ListBinding through StudyPlansBindingFactory when first read, so it can only be
     * read while the view exists.
     */
    public final by.kirich1409.viewbindingdelegate.ViewBindingProperty binding = by.kirich1409.viewbindingdelegate.FragmentViewBindings.viewBindingFragment(this, new StudyPlansBindingFactory());
    public static final KProperty<Object>[] properties;
    public static final Companion Companion;

    public StudyPlansFragment() {
        super(R.layout.fragment_study_plans);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        // The adapter gets the item click handler at construction, and the open listener is
        // assigned to its clickHandler field just after.
        StudyPlanAdapter adapter = new StudyPlanAdapter(context, i18n, new ItemClickHandler());
        this.studyPlansAdapter = adapter;

        // Open listener for the plan
        adapter.clickHandler = new PlanOpenListener();

        // Both observers are bound to the view lifecycle, so they stop receiving updates when the
        // view is destroyed and are registered again for each new view.
        StudyViewModel vm = this.viewModel;

        // Observe the errors published by the view model.
        vm.getError().observe(getViewLifecycleOwner(), new PlanFetchErrorObserver(this));

        // Observe the plans and update the screen.
        vm.getStudyPlans().observe(getViewLifecycleOwner(), new StudyPlansObserver(this));

        // Fetch the plans.
        vm.fetchStudyPlans();

        // Returns the view that the base class inflates from the layout id passed in the
        // constructor.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading the delegate needs the view, so this runs here rather than in onCreateView.
        // properties[0] is the binding property reference.
        RecyclerView itemList = ((ListBinding) binding.getValue(this, properties[0])).itemList;
        // Tells RecyclerView that item changes never resize the list itself, so it can skip a full
        // layout pass.
        itemList.setHasFixedSize(true);
        itemList.setLayoutManager(new LinearLayoutManager(itemList.getContext()));
        itemList.setAdapter(studyPlansAdapter);
    }

    /**
     * Passes the clicked plan item to the view model.
     */
    final class ItemClickHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
        ItemClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Integer position) {
            StudyViewModel vm = viewModel;
            // position indexes the adapter's current items, so it must fall within that list.
            StudyPlanWithVerses item = (StudyPlanWithVerses) studyPlansAdapter.items.get(position);
            vm.addPlanClicked(item);
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the details of the clicked study plan.
     */
    final class PlanOpenListener extends Lambda<Object> implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
        PlanOpenListener() {
            super(3);
        }

        @Override
        public Object invoke(Object viewHolder, Object itemView, Object i) {
            // The third argument carries the clicked position as a boxed number.
            int position = ((Number) i).intValue();

            StudyPlanWithVerses item = (StudyPlanWithVerses) studyPlansAdapter.items.get(position);
            // The id is sent under the key planId with the details navigation action.
            String id = item.getStudyPlan().getId();

            // Navigate to the plan details with the plan id as argument.
            androidx.navigation.fragment.NavHostFragment.findNavController(StudyPlansFragment.this)
                    .navigate(R.id.studyToStudyPlanDetailsAction, androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("planId", id)), null, null);
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        // Property metadata used by the view binding delegate.
        KProperty[] kPropertyArr = new KProperty[1];
        // Describes the binding property by name and getter signature. It is the KProperty passed
        // to the delegate's getValue.
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StudyPlansFragment.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentStudyPlansBinding;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        properties = kPropertyArr;
        // Companion has no members, and its constructor ignores the marker argument.
        Companion = new Companion(null);
    }

}
