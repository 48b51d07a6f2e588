/*
 * Error callback for startup work: whatever error it receives, it posts MAIN as the startup
 * destination and returns Unit.
 */
package app.startup.initializer;

import ralleno.esd.ssplus.components.startup.navigation.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateToMainOnErrorLambda extends Lambda implements Function1 {
    public final StartupViewModel viewModel;

    public NavigateToMainOnErrorLambda(StartupViewModel viewModel) {
        // Arity 1 declares this as a one-argument Kotlin function, matching Function1.
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object error) {
        // The error itself is ignored; postValue lets this run from a background thread.
        viewModel.mutableDestination.postValue(Destination.MAIN);
        return Unit.INSTANCE;
    }
}
