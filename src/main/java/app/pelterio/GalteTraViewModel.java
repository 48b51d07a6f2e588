package app.pelterio;

import app.pelterio.data.PelteRioRepo;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built by GalteTraViewModelFactory with a repository from its provider.
 */
public final class GalteTraViewModel extends ViewModel {
    public GalteTraViewModel(PelteRioRepo repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
    }
}
