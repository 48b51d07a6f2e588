package common.ui.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout

/** Runs [action] on every value of [liveData] while the fragment's view lives. */
fun <T> observe(fragment: Fragment, liveData: LiveData<T>, action: (T) -> Unit) =
    liveData.observe(fragment.viewLifecycleOwner) { action(it) }

/** Shows [error] under the field; null clears it. */
fun setError(field: TextInputLayout, error: String?) {
    field.error = error
    field.isErrorEnabled = error != null
}
