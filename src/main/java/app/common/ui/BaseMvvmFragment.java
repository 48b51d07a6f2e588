/*
 * Base for injected fragments built from a layout resource, running hooks in a fixed order:
 * createViewModel before the layout inflates, then, once the view exists, an optional lifecycle
 * observer, live-data binding and localized text setup. The t overloads translate a string
 * resource through I18n onto a widget, and loading and message calls go to the host activity.
 */
package app.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.i18n2.I18n;

import com.google.android.material.textfield.TextInputLayout;

import ralleno.esd.ssplus.core.ui.widget.CustomButton;

import androidx.lifecycle.LifecycleObserver;
import androidx.fragment.app.FragmentActivity;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;
import timber.log.Timber;
import dagger.android.support.DaggerFragment;

import kotlin.jvm.internal.Intrinsics;

public class BaseMvvmFragment extends DaggerFragment {

    /**
     * Must be set before any t call; getI18n throws UninitializedPropertyAccessException while it
     * is null.
     */
    public I18n i18n;

    public BaseMvvmFragment(int layoutRes) {
        super(layoutRes);
    }

    public final I18n getI18n() {
        I18n i18n1 = this.i18n;
        if (i18n1 != null) {
            return i18n1;
        }

        Intrinsics.throwUninitializedPropertyAccessException("i18n");
        return null;
    }

    public final void setI18n(I18n i18n) {
        this.i18n = i18n;
    }

    public void createViewModel() {
    }

    public void onBindLiveData() {
    }

    public void initI18nStringResources() {
    }

    /**
     * Subclasses return an observer to bind it to the view's lifecycle; null, the default,
     * attaches nothing.
     */
    public LifecycleObserver attachLifecycleObserver() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first so the view model exists before the layout inflates and before onViewCreated
        // binds to it.
        this.createViewModel();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String simpleName = this.getClass().getSimpleName();
        Timber.tag(simpleName);
        Timber.d("onViewCreated()", new Object[0]);
        LifecycleObserver observer = this.attachLifecycleObserver();
        if (observer != null) {
            // The view lifecycle owner is used, not the fragment, so the observer follows the
            // view's lifecycle, which can end before the fragment's.
            this.getViewLifecycleOwner().getLifecycle().addObserver(observer);
        }

        // Both hooks run only after super.onViewCreated, so subclasses can use their views in
        // them.
        this.onBindLiveData();
        this.initI18nStringResources();
    }

    /**
     * Resolves the resource to its string and passes that as the key to i18n.t; every overload
     * below uses the same lookup.
     */
    public final String t(int keyResId) {
        I18n i18n1 = this.getI18n();
        String string = getString(keyResId);

        return i18n1.t(string);
    }

    public final void t(MenuItem menuItem, int keyResId) {
        I18n i18n = this.getI18n();
        String text = this.getString(keyResId);
        String title = i18n.t(text);
        menuItem.setTitle(title);
    }

    public final void t(Button button, int keyResId) {
        I18n i18n = this.getI18n();
        String text = this.getString(keyResId);
        String text2 = i18n.t(text);
        button.setText(text2);
    }

    public final void t(EditText editText, int keyResId) {
        I18n i18n = this.getI18n();
        String text = this.getString(keyResId);
        String hint = i18n.t(text);
        editText.setHint(hint);
    }

    public final void t(TextView textView, int keyResId) {
        I18n i18n = this.getI18n();
        String text = this.getString(keyResId);
        String text2 = i18n.t(text);
        textView.setText(text2);
    }

    public final void t(TextInputLayout inputLayout,
                        int keyResId) {
        I18n i18n = this.getI18n();
        String text = this.getString(keyResId);
        String hint = i18n.t(text);
        inputLayout.setHint(hint);
    }

    public final void t(CustomButton button, int keyResId) {
        I18n i18n = this.getI18n();
        String text = this.getString(keyResId);
        String text2 = i18n.t(text);
        button.setText(text2);
    }

    public final void hideKeyboard() {
        FragmentActivity activity = this.getActivity();
        // Uses the decor view's window token; without an activity nothing happens.
        if (activity != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public final void setLoading(boolean isLoading) {
        FragmentActivity activity = this.getActivity();
        // The cast throws ClassCastException if the activity does not implement DialogHost; with
        // no activity the call is dropped, as in showMessage.
        if (activity != null) {
            ((DialogHost) activity).setLoading(isLoading);
        }
    }

    public final void showMessage(MessageData messageData) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ((DialogHost) activity).showMessage(messageData);
        }
    }

}
