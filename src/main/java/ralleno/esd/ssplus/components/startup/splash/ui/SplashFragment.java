/*
 * Shows the startup splash layout, starts the startup checks coroutine in the view model's scope
 * and navigates wherever the view model's destinations event points. createViewModel fills
 * viewModel from vmFactory, and onBindLiveData then observes destinations while onViewCreated
 * launches the checks, so both rely on viewModel being set first. The WELCOME destination carries
 * the logo image as a shared element named logoImage, while any other destination navigates by its
 * action id alone.
 */
package ralleno.esd.ssplus.components.startup.splash.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;

import app.common.ui.BaseMvvmFragment;
import app.di.vm.ViewModelFactoryImpl;
import app.startup.splash.StartupChecksCoroutineKt;
import app.ui.binding.ImageOnlyBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.startup.navigation.Destination;
import ralleno.esd.ssplus.components.startup.splash.SplashViewModel;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class SplashFragment extends BaseMvvmFragment {

    /**
     * Binds lazily through BindingFactory against the fragment's view, so it can only be read
     * while that view exists, as in the WELCOME branch below.
     */
    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new BindingFactory());
    // Property metadata passed to the binding delegate when it is read
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashFragment.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentStartupSplashBinding;"))};

    /**
     * Must be assigned before createViewModel runs, since it is the factory that builds
     * SplashViewModel when none is stored yet.
     */
    public ViewModelFactoryImpl vmFactory;
    public SplashViewModel viewModel;

    public SplashFragment() {
        super(R.layout.fragment_startup_splash);
    }

    // Looks up the view model under its default key, creating it when absent
    @Override
    public void createViewModel() {
        final ViewModelProvider.Factory factory = vmFactory;
        this.viewModel = new ViewModelProvider(this, factory).get(SplashViewModel.class);
    }

    @Override
    public void onBindLiveData() {
        SplashViewModel vm = this.viewModel;
        // Adapts the observer to a Kotlin one-argument function, and it returns Unit only to
        // satisfy Function1.
        class DestinationHandler extends Lambda implements Function1 {

            @Override
            public Object invoke(Object arg) {
                Destination destination = (Destination) arg;
                switch (destination) {
                    case WELCOME: {
                        NavController navController = NavHostFragment.findNavController(SplashFragment.this);
                        int actionId = destination.getActionId();

                        // The logo is shared with the next screen for the transition
                        Pair[] sharedElements = new Pair[]{new Pair<>(((ImageOnlyBinding) binding.getValue(SplashFragment.this, bindingProperties[0])).imageView, "logoImage")};

                        // Keeps the insertion order of the pairs, so with one pair the map holds
                        // just the logo view and its transition name.
                        LinkedHashMap<View, String> map = new LinkedHashMap<>();

                        // The bound of 1 matches the length of sharedElements, so adding a pair
                        // needs this bound raised too.
                        for (int i = 0; i < 1; i++) {
                            Pair pair = sharedElements[i];
                            map.put((View) pair.getFirst(), (String) pair.getSecond());
                        }

                        FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder().addSharedElements(map).build();
                        // Passes no arguments or navigation options, only the extras carrying the
                        // shared logo.
                        navController.navigate(actionId, null, null, extras);
                        break;
                    }
                    default: {
                        NavHostFragment.findNavController(SplashFragment.this).navigate(destination.getActionId(), null, null, null);
                    } break;
                }
                return Unit.INSTANCE;
            }

            DestinationHandler() {
                super(1);
            }
        }
        final DestinationHandler handler = new DestinationHandler();
        // Scoped to the view's lifecycle, so observation ends when the view is destroyed even
        // while the fragment itself lives on.
        vm.destinations.observe(getViewLifecycleOwner(), handler::invoke);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SplashViewModel vm = viewModel;
        // Launched in the view model's scope, so the checks outlive the view and are cancelled
        // only when the view model is cleared, and the coroutine receives the view model itself.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> StartupChecksCoroutineKt.startupChecksCoroutine(vm, continuation));
    }
}
