package app.pelterio;

import app.pelterio.data.PelteRioRepo;

import h.r.p0;

import m.r.c.j_2;

/**
 * Built by GalteTraViewModelFactory with a repository from its provider.
 */
public final class GalteTraViewModel extends p0 {
    public GalteTraViewModel(PelteRioRepo repo) {
        j_2.e(repo, "repo");
    }
}
