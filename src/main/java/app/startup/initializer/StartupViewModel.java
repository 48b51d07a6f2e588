package app.startup.initializer;

import androidx.lifecycle.LiveData;

import app.auth.storage.AuthPreferences;

import ralleno.esd.ssplus.components.startup.navigation.Destination;

import h.r.g0;
import h.r.p0;

public final class StartupViewModel extends p0 {
    public final Initializer initializer;
    public final AuthPreferences profilePreferences;
    public final g0<Destination> mutableDestination;
    public final LiveData<Destination> destination;

    public StartupViewModel(Initializer initializer, AuthPreferences profilePreferences) {
        super();
        this.initializer = initializer;
        this.profilePreferences = profilePreferences;
        this.mutableDestination = new g0<>();
        // destination is the same instance as mutableDestination, exposed to observers only under
        // the LiveData type.
        this.destination = this.mutableDestination;
    }
}
