/*
 * Base activity that shows each MessageData kind as a toast, snackbar or dialog, and lays a
 * loading view over the content root. onCreate must run first: it sets the optional layout, keeps
 * the android.R.id.content view used for snackbars, and adds the overlay that setLoading toggles.
 * Only the plain toast case goes through toastText; the other shown cases return early, and field
 * messages are only logged.
 */
package app.common.ui

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.i18n2.I18n
import app.ui.progress.AnimatedOverlayView
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerAppCompatActivity
import timber.log.Timber

abstract class BaseMessageActivity(private val layoutResValue: Int): DaggerAppCompatActivity(), DialogHost {

    lateinit var i18n: I18n

    private var dialog: MessageDialogFragment? = null

    private var rootView : ViewGroup? = null

    lateinit var loaderOverlay: AnimatedOverlayView

    override fun showMessage(messageData: MessageData) {
        // Only the plain toast branch sets this, so a FieldMessage leaves it null and nothing is
        // shown.
        var toastText: String? = null
        when(messageData){
            is MessageData.ToastMessage -> {
                Timber.d("Toast message:> ${messageData.message}")
                toastText = messageData.message
            }
            is MessageData.LocalizedToastMessage -> {
                // The resource id yields a key string, which i18n turns into the displayed text.
                i18n.translate(getString(messageData.i18nKeyResId)).also {
                    Timber.d("Toast message:> $it")
                    Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                }
                return
            }
            is MessageData.SnackbarMessage -> {
                Timber.d("Snackbar message:> ${messageData.message}")
                // Needs onCreate to have run, because the cast fails while rootView is null. A
                // plain snackbar has no action, so it is shown for a long timed duration.
                Snackbar.make(
                    rootView as ViewGroup,
                    messageData.message,
                    Snackbar.LENGTH_LONG
                ).show()
                return
            }
            is MessageData.LocalizedSnackbarMessage -> {
                i18n.translate(getString(messageData.i18nKeyResId)).also {
                    Timber.d("Snackbar message:> $it")
                    Snackbar.make(rootView as ViewGroup, it, messageData.length).apply {
                        // An action button is added only for non-blank text, and the duration
                        // comes from the message itself.
                        if(!messageData.positiveButtonText.isNullOrBlank()){
                            setAction(messageData.positiveButtonText, SnackbarActionListener(messageData))
                        }
                    }.show()
                }
                return
            }
            is MessageData.DialogMessage -> {
                Timber.d("Dialog message:> ${messageData.message}")
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(window.decorView.windowToken, 0)
                // At most one dialog is tracked. The previous one is dismissed, with state loss
                // allowed so this still works after state is saved, and then the new one replaces
                // it in dialog.
                dialog?.dismissAllowingStateLoss()
                MessageDialogFragment().apply {
                    title = messageData.title
                    message = messageData.message
                    positiveButtonText = messageData.positiveButtonText
                    negativeButtonText = messageData.negativeButtonText
                    isCancellable = messageData.isCancellable
                    positiveListener = messageData.positiveButtonListener
                    negativeListener = messageData.negativeButtonListener
                    showSafely(supportFragmentManager)
                }.let {
                    dialog = it
                }
                return
            }
            is MessageData.FieldMessage -> {
                Timber.d("Field message:> ${messageData.message} > ${messageData.fieldName}")
            }
        }
        toastText?.also {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Needs onCreate to have run, since loaderOverlay is lateinit.
     */
    override fun setLoading(loading: Boolean) {
        loaderOverlay.setVisible(loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layout id of 0 skips setContentView and leaves the content root empty here.
        if(layoutResValue != 0) {
            setContentView(layoutResValue)
        }
        rootView = findViewById(android.R.id.content)
        loaderOverlay = AnimatedOverlayView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Added after the content, so the overlay sits above it at full size.
        rootView!!.addView(loaderOverlay)
    }
}
