/*
 * Click handler on the profile editing screen that starts LogOutClickRunner as a coroutine in the
 * view model's scope. Because the job is tied to viewModelScope, it is cancelled when the view
 * model is cleared, not when the view goes away, so a run can outlive a configuration change.
 */
package app.profile.ui;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.profile.coroutines.LogOutClickRunner;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ralleno.esd.ssplus.components.profile.ProfileEditingVm;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ralleno.esd.ssplus.components.profile.ui.ProfileEditingFragment;

public final class CoroutineClickListener implements View.OnClickListener {
    public final ProfileEditingFragment fragment;

    public CoroutineClickListener(ProfileEditingFragment profileEditingFragment) {
        this.fragment = profileEditingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileEditingFragment profileEditingFragment = this.fragment;
        ProfileEditingVm profileEditingVm = profileEditingFragment.viewModel;
        // A new runner is built on each click around the same view model, so two quick clicks
        // launch two independent coroutines.
        LogOutClickRunner runner = new LogOutClickRunner(profileEditingVm);
        // The lambda ignores the scope and hands only the continuation to run, which is how the
        // suspending work resumes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(profileEditingVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> runner.run(continuation));
    }
}
