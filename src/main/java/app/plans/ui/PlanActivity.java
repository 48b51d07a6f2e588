package app.plans.ui;

import android.os.Bundle;

import app.di.vm.ViewModelFactoryImpl;
import app.pelterio.GalteTraViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.DaggerFragment;

/**
 * The Bible reading plans screen: a Fragment (onCreate(Bundle) is Fragment's) that gets its
 * GalteTraViewModel from vmFactory. No destination or caller opens it yet.
 */
public final class PlanActivity extends DaggerFragment {
    public ViewModelFactoryImpl vmFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider.Factory factory = vmFactory;
        // Looked up in this fragment's store under the provider's default key, made by the factory
        // when absent, so the same view model survives while the store lives.
        GalteTraViewModel viewModel = new ViewModelProvider(this, factory).get(GalteTraViewModel.class);
    }
}
