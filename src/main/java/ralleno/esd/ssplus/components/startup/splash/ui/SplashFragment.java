package ralleno.esd.ssplus.components.startup.splash.ui;

import android.os.Bundle;
import android.view.View;

import androidx.bindings.FragmentViewBindingKt;
import androidx.ktx.NavViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;

import app.common.ui.BaseMvvmFragment;
import app.di.vm.ViewModelFactoryImpl;
import app.startup.splash.StartupChecksCoroutine;
import app.ui.binding.ImageOnlyBinding;

import common.ext.coroutines.CoroutineBuildersKt;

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

import viewbinding.delegate.core.BindingProperty;

public final class SplashFragment extends BaseMvvmFragment {

    public final BindingProperty binding = FragmentViewBindingKt.viewBinding(this, new BindingFactory());
    // Property metadata passed to the binding delegate when it is read
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashFragment.class), "binding", "getBinding()Ldeepvision/esd/ssplus/databinding/FragmentStartupSplashBinding;"))};

    public ViewModelFactoryImpl vmFactory;
    public SplashViewModel viewModel;

    public SplashFragment() {
        super(R.layout.fragment_startup_splash);
    }

    // Looks up the view model in the store under its default key, creating it when absent
    @Override
    public void createViewModel() {
        // vmFactory must be set before this runs; if it is null, creating a new instance fails.
        final ViewModelProvider.Factory factory = vmFactory;
        ViewModel viewModel1;
        final ViewModelStore store = getViewModelStore();
        final String canonicalName = SplashViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, so they have no stable
        // key to store under.
        if (canonicalName == null)
            throw new IllegalArgumentException(
                    "Local and anonymous classes can not be ViewModels");
        // This is the key format of ViewModelProvider's default key, so other default lookups for
        // this class get the same instance.
        final String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        final ViewModel existing = store.mMap.get(key);
        if (SplashViewModel.class.isInstance(existing)) {
            // An instance that is already stored is reused; a requery-aware factory is told it is
            // being handed out again.
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(existing);
            }
            viewModel1 = existing;
        } else {
            viewModel1 = factory instanceof ViewModelProvider.KeyedFactory ?
                    ((ViewModelProvider.KeyedFactory) factory).create(key, SplashViewModel.class) :
                    factory.create(SplashViewModel.class);
            // Any entry of another type under the same key is replaced and then cleared.
            final ViewModel oldViewModel = store.mMap.put(key, viewModel1);
            if (oldViewModel != null) {
                oldViewModel.onCleared();
            }
        }
        this.viewModel = (SplashViewModel) viewModel1;
    }

    @Override
    public void onBindLiveData() {
        SplashViewModel vm = this.viewModel;
        class DestinationHandler extends Lambda implements Function1 {

            @Override
            public Object invoke(Object arg) {
                Destination destination = (Destination) arg;
                // Only WELCOME carries the shared logo transition; every other destination
                // navigates without extras.
                switch (destination) {
                    case WELCOME: {
                        NavController navController = NavViewModelKt.findNavController(SplashFragment.this);
                        int actionId = destination.getActionId();

                        // The logo is shared with the next screen for the transition
                        Pair[] sharedElements = new Pair[]{new Pair<>(((ImageOnlyBinding) binding.getValue(SplashFragment.this, bindingProperties[0])).logoImage, "logoImage")};

                        LinkedHashMap<View, String> map = new LinkedHashMap<>();

                        // The bound matches the single shared element; it must track the array
                        // length if pairs are added.
                        for (int i = 0; i < 1; i++) {
                            Pair pair = sharedElements[i];
                            map.put((View) pair.getFirst(), (String) pair.getSecond());
                        }

                        FragmentNavigator.Extras extras = new FragmentNavigator.Extras(map);
                        navController.navigate(actionId, null, null, extras);
                        break;
                    }
                    default: {
                        NavViewModelKt.findNavController(SplashFragment.this).navigate(destination.getActionId(), null, null, null);
                    } break;
                }
                return Unit.INSTANCE;
            }

            DestinationHandler() {
                super(1);
            }
        }
        CoroutineBuildersKt.observe(this, vm.destinations, new DestinationHandler());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SplashViewModel vm = viewModel;
        // This runs on every onViewCreated, so a recreated view starts the checks again. It runs
        // in the view model's scope, not the view's.
        CoroutineBuildersKt.launch(NavViewModelKt.getViewModelScope(vm), null, null, new StartupChecksCoroutine(vm, null), 3, null);
    }
}
