/*
 * Startup view model that holds the Initializer and the auth preferences, and exposes the screen
 * to open after startup as LiveData that observers can only read.
 */
package app.startup.initializer;

import androidx.lifecycle.LiveData;

import app.auth.storage.AuthPreferences;

import ralleno.esd.ssplus.components.startup.navigation.Destination;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StartupViewModel extends ViewModel {
    public final Initializer initializer;
    public final AuthPreferences profilePreferences;
    /**
     * The only writable handle on the destination; NavigateToMainOnErrorLambda posts MAIN through
     * it.
     */
    public final MutableLiveData<Destination> mutableDestination;
    public final LiveData<Destination> destination;

    public StartupViewModel(Initializer initializer, AuthPreferences profilePreferences) {
        super();
        this.initializer = initializer;
        this.profilePreferences = profilePreferences;
        this.mutableDestination = new MutableLiveData<>();
        // The same object as mutableDestination, typed as LiveData so readers cannot set it.
        this.destination = this.mutableDestination;
    }
}
