/*
 * Shows the list of newspapers. Once the view exists, it gets the activity-scoped
 * PeriodicalsViewModel from the injected factory, binds a PeriodicalsAdapter to the RecyclerView,
 * and observes two streams for the life of the view. The newspapers stream replaces the adapter's
 * items, and notifyEventData shows a network-error toast. Tapping a row navigates to the years
 * screen with that periodical's id. vmFactory must be assigned before onViewCreated runs, or the
 * method throws.
 */
package app.periodicals.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.common.ui.BaseMvvmFragment;
import app.di.vm.ViewModelFactoryImpl;
import app.periodicals.PeriodicalsViewModel;
import app.periodicals.years.ui.PeriodicalsYearsFragmentArgs;
import app.ui.binding.TertiaryRecyclerBinding;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.periodicals.repo.entities.Periodical;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NewspaperFragment extends BaseMvvmFragment {
    /**
     * One descriptor, for binding. properties[0] is the key passed to binding.getValue.
     */
    public static final KProperty<Object>[] properties;
    /**
     * The binding is created on first read by running NewspaperBindingFactory on the current view,
     * so it may be read only after the view exists.
     */
    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new NewspaperBindingFactory());
    /**
     * Must be set from outside before the view is created. A null value here makes onViewCreated
     * throw.
     */
    public ViewModelFactoryImpl vmFactory;
    public PeriodicalsViewModel viewModel;

    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewspaperFragment.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentPeriodicalsNewspaperBinding;");
        properties = new KProperty[]{Reflection.property1(propertyReference1Impl)};
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewModelFactoryImpl factory = this.vmFactory;
        if (factory != null) {
            // Activity-scoped view model: every fragment of the same activity that looks up
            // PeriodicalsViewModel this way gets one shared instance.
            Object model = new ViewModelProvider(requireActivity(), factory).get(PeriodicalsViewModel.class);
            Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(requireActivity(), provider).get(VM::class.java)");
            this.viewModel = (PeriodicalsViewModel) model;
            // A new adapter is made for each created view. It shows zero rows until newspapers
            // first emits.
            PeriodicalsAdapter periodicalsAdapter = new PeriodicalsAdapter();
            ((TertiaryRecyclerBinding) this.binding.getValue(this, properties[0])).recyclerView.setAdapter(periodicalsAdapter);
            // Opens the years screen of the tapped periodical
            final class PeriodicalClickListener extends Lambda implements Function1 {
                PeriodicalClickListener() {
                    super(1);
                }

                @Override // kotlin.jvm.functions.Function1
                public Object invoke(Object obj) {
                    Periodical periodical = (Periodical) obj;
                    Intrinsics.checkNotNullParameter(periodical, "it");
                    NavController controller = NavHostFragment.findNavController(NewspaperFragment.this);
                    // The Bundle sent to the years destination carries the periodical's id under
                    // the key periodicalId. The args object only holds the id on the way there.
                    PeriodicalsYearsFragmentArgs yearsArgs = new PeriodicalsYearsFragmentArgs(periodical.getId());
                    Bundle arguments = new Bundle();
                    arguments.putString("periodicalId", yearsArgs.periodicalId);
                    // Navigates without NavOptions or navigator extras.
                    controller.navigate(R.id.periodicalsYearsFragment, arguments, null, null);
                    return Unit.INSTANCE;
                }
            }
            periodicalsAdapter.itemClickListener = new PeriodicalClickListener();
            PeriodicalsViewModel periodicalsViewModel2 = this.viewModel;
            if (periodicalsViewModel2 != null) {
                // Using the view's lifecycle owner stops delivery when the view is destroyed and
                // avoids duplicate observers when the view is recreated against the same
                // activity-scoped view model.
                periodicalsViewModel2.newspapers.observe(getViewLifecycleOwner(), new NewspaperListObserver(periodicalsAdapter));
                PeriodicalsViewModel periodicalsViewModel3 = this.viewModel;
                if (periodicalsViewModel3 != null) {
                    // This is the same notifyEventData stream that the magazine screen observes,
                    // since both get the view model from the activity.
                    periodicalsViewModel3.notifyEventData.observe(getViewLifecycleOwner(), new NewspaperErrorObserver(this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            // Thrown when vmFactory was never injected. Nothing else in this method makes a view
            // model.
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
    }

    public NewspaperFragment() {
        // The layout passed to the base class must have a RecyclerView as its root, or
        // NewspaperBindingFactory's cast fails.
        super(R.layout.fragment_periodicals_newspaper);
    }
}
