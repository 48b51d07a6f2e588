/*
 * Runs the first-launch initialization when the screen is first created, then navigates wherever
 * the view model's destination points. The work is launched in the view model's scope, so it
 * outlives a recreated view. NavigateToMainOnErrorLambda receives the job's completion cause,
 * which is null on success and the thrown exception on failure.
 */
package ralleno.esd.ssplus.components.startup.initializer.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.common.ui.BaseMvvmFragment
import app.di.vm.ViewModelFactoryImpl
import app.startup.initializer.NavigateToMainOnErrorLambda
import app.startup.initializer.StartupViewModel
import app.startup.initializer.runInitializer
import kotlinx.coroutines.launch
import ralleno.esd.bag.R
import ralleno.esd.ssplus.components.startup.navigation.Destination

/**
 * The first launch after sign-in (Destination.INITIALIZER): runs every repository's first-launch
 * load (Initializer.onFirstLaunch), marks the first launch done, then goes on to MAIN (on an error
 * too, through NavigateToMainOnErrorLambda).
 */
class InitializerFragment : BaseMvvmFragment(R.layout.fragment_startup_initializer) {

    /**
     * Must be set before createViewModel, which reads it to build the view model.
     */
    lateinit var vmFactory: ViewModelFactoryImpl
    lateinit var viewModel: StartupViewModel

    override fun createViewModel() {
        viewModel = ViewModelProvider(this, vmFactory).get(StartupViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when state is restored, so a recreated view does not start the work again; the
        // first run is left to its view-model-scoped job.
        if (savedInstanceState == null) {
            viewModel.viewModelScope.launch {
                // setFirstLaunched runs only if runInitializer returns without throwing; the
                // completion handler runs in either case.
                viewModel.runInitializer()
                viewModel.profilePreferences.setFirstLaunched()
            }.invokeOnCompletion { NavigateToMainOnErrorLambda(viewModel).invoke(it) }
        }
    }

    override fun onBindLiveData() {
        // Each posted destination becomes a navigate call with that constant's global action id
        // and no arguments.
        viewModel.destination.observe(viewLifecycleOwner) { destination: Destination ->
            NavHostFragment.findNavController(this).navigate(destination.actionId)
        }
    }
}
