/*
 * Reports a FAQ load failure as a long toast on the fragment's context. The emitted value is
 * ignored, so every change shows the same message: the common FAQ error string, run through I18n.t
 * before display.
 */
package app.faq.ui;

import android.content.Context;
import android.widget.Toast;

import app.i18n2.I18n;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.faq.ui.FaqFragment;

import androidx.lifecycle.Observer;

public final class FaqErrorObserver implements Observer {
    public final FaqFragment fragment;

    @Override
    public final void onChanged(Object o) {
        FaqFragment faqFragment = fragment;
        Context ctx = faqFragment.getContext();
        I18n i18n = faqFragment.injector;
        String text = faqFragment.getString(R.string.common_faq_error);

        Toast.makeText(ctx, i18n.t(text), Toast.LENGTH_LONG).show();
    }

    public FaqErrorObserver(FaqFragment fragment) {
        this.fragment = fragment;
    }
}
