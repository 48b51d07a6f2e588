package ralleno.esd.ssplus.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Drop-down choice of one item (the gender on the profile screens). Its selection listener gets
 * the spinner itself, as its callers' OnItemSelectedListener declares.
 */
public class MaterialSpinner extends AppCompatSpinner {

    /** Told of the item the user picks. */
    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner spinner, View view, int position, long id);

        void onNothingSelected(MaterialSpinner spinner);
    }

    public MaterialSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener == null ? null : new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemSelected(MaterialSpinner.this, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(MaterialSpinner.this);
            }
        });
    }
}
