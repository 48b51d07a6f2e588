package app.plans.ui;

import android.os.Bundle;

import app.di.vm.ViewModelFactoryImpl;
import app.pelterio.GalteTraViewModel;

import h.r.ViewModel;
import h.r.ViewModelProvider;
import h.r.ViewModelStore;

import k.b.e.b;

public final class PlanActivity extends b {
    public ViewModelFactoryImpl vmFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider.Factory factory = vmFactory;
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = GalteTraViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and without it there is
        // no stable key into the store.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<GalteTraViewModel> viewModelClass = GalteTraViewModel.class;
        // Look the view model up in the store under the provider's default key, creating it if absent
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedViewModel = viewModelStore.a.get(key);
        // A stored instance of the right type is reused, so the same view model survives while the
        // store lives. A requery factory is told about each reuse.
        if (viewModelClass.isInstance(storedViewModel)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(storedViewModel);
            }
        } else {
            // A keyed factory also receives the store key. Other factories get only the class.
            storedViewModel = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, GalteTraViewModel.class)
                    : factory.create(GalteTraViewModel.class);
            // If an entry is displaced, it is cleared so it can release what it holds.
            ViewModel previous = viewModelStore.a.put(key, storedViewModel);
            if (previous != null) {
                previous.onCleared();
            }
        }
        GalteTraViewModel viewModel = (GalteTraViewModel) storedViewModel;
    }
}
