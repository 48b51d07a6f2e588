/*
 * Draws a rounded, filled button itself, with a centred text label, an optional icon left of the
 * text and a shadow that deepens while pressed. The constructor reads style attributes into the
 * public fields, builds the TextView child and sets a borderless ripple as the foreground.
 * onTouchEvent tracks pressed, setActive switches the text color and asks for a redraw, and onDraw
 * reads active and pressed on each draw to pick the fill color and shadow.
 */
package ralleno.esd.ssplus.core.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import ralleno.esd.bag.R;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class CustomButton extends FrameLayout {
    public boolean active;
    /**
     * These defaults hold when there is no attribute set or an attribute is absent.
     */
    public int activeColor = -7829368;
    public int activeTextColor = -1;
    /**
     * In pixels, since a value read with getDimensionPixelSize replaces it.
     */
    public int cornerRadius = 4;
    /**
     * -1 means no icon; the icon step in the constructor is skipped.
     */
    public int iconRes = -1;
    public int inactiveColor = -3355444;
    public int inactiveTextColor = -7829368;
    public final Paint paint = new Paint(1);
    public boolean pressed;
    public final int shadowColor;
    /**
     * -1 means no text resource, so the label starts empty.
     */
    public int textRes = -1;
    public TextView textView;
    /**
     * Pixels, like cornerRadius, and passed to the TextView as pixels.
     */
    public int textSize = 14;

    public CustomButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Drawable b2;
        double d2;
        // Resolved once here; onDraw reuses it on every draw.
        this.shadowColor = ContextCompat.getColor(context, R.color.btn_shadow);
        this.active = true;
        if (attributeSet != null) {
            // The indexes below are those of R.styleable.CustomButton. The finally block recycles the
            // array even if a read throws.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomButton, 0, 0);
            try {
                this.iconRes = obtainStyledAttributes.getResourceId(R.styleable.CustomButton_iconRes, this.iconRes);
                this.cornerRadius = obtainStyledAttributes.getDimensionPixelSize(R.styleable.CustomButton_cornerRadius, this.cornerRadius);
                this.activeColor = obtainStyledAttributes.getInt(R.styleable.CustomButton_activeColor, this.activeColor);
                this.inactiveColor = obtainStyledAttributes.getInt(R.styleable.CustomButton_inactiveColor, this.inactiveColor);
                this.textRes = obtainStyledAttributes.getResourceId(R.styleable.CustomButton_android_text, this.textRes);
                this.textSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.CustomButton_android_textSize, this.textSize);
                this.activeTextColor = obtainStyledAttributes.getInt(R.styleable.CustomButton_android_textColor, this.activeTextColor);
                this.inactiveTextColor = obtainStyledAttributes.getInt(R.styleable.CustomButton_inactiveTextColor, this.inactiveTextColor);
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.activeColor);
        // A FrameLayout skips onDraw by default, so without this the fill and shadow would not be
        // drawn.
        setWillNotDraw(false);
        // On older Android versions, setShadowLayer on shapes other than text draws only in
        // software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint) null);
        TextView textView2 = new TextView(getContext());
        if (this.textRes != -1) {
            textView2.setText(this.textRes);
        }
        textView2.setTextColor(this.activeTextColor);
        // In pixels, matching textSize as read above.
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.textSize);
        textView2.setTypeface(ResourcesCompat.getFont(textView2.getContext(), R.font.rubik_medium));
        textView2.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        textView2.setLayoutParams(layoutParams);
        if (this.iconRes != -1) {
            Context context2 = textView2.getContext();
            b2 = ContextCompat.getDrawable(context2, this.iconRes);
            if (b2 != null) {
                // Icon scaling: if the height exceeds the line height it is scaled so the height
                // becomes 0.9 times the line height; otherwise the width is checked the same way
                // against the line height; otherwise the icon keeps its size. For line height 40
                // and a 48 by 48 icon, d2 is 48 / 36 = 1.333 and the bounds become 36 by 36.
                int intrinsicHeight = b2.getIntrinsicHeight();
                int intrinsicWidth = b2.getIntrinsicWidth();
                if (intrinsicHeight > textView2.getLineHeight()) {
                    d2 = ((double) intrinsicHeight) / (((double) textView2.getLineHeight()) * 0.9d);
                } else {
                    d2 = intrinsicWidth > textView2.getLineHeight() ? ((double) intrinsicWidth) / (((double) textView2.getLineHeight()) * 0.9d) : 1.0d;
                }
                b2.setBounds(0, 0, (int) (((double) intrinsicWidth) / d2), (int) (((double) intrinsicHeight) / d2));
            }
            // Compound drawables are drawn at the bounds set above; if getDrawable returned null
            // there is no icon but the padding is still applied.
            textView2.setCompoundDrawables(b2, (Drawable) null, (Drawable) null, (Drawable) null);
            textView2.setCompoundDrawablePadding(textView2.getResources().getDimensionPixelSize(R.dimen.custom_btn_icon_padding));
        }
        this.textView = textView2;
        addView(textView2);
        // 16843868 is android.R.attr.selectableItemBackgroundBorderless
        TypedArray obtainStyledAttributes2 = getContext().obtainStyledAttributes(new int[]{16843868});
        try {
            b2 = obtainStyledAttributes2.getDrawable(0);
        } finally {
            obtainStyledAttributes2.recycle();
        }
        // The ripple is drawn over the fill and the label.
        setForeground(b2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint2 = this.paint;
        // Pressed gives radius 3 and offset 5; released gives radius 1 and offset 1.
        float shadowOffset = 5.0f;
        float shadowRadius = this.pressed ? 3.0f : 1.0f;
        if (!this.pressed) {
            shadowOffset = 1.0f;
        }
        paint2.setShadowLayer(shadowRadius, 0.0f, shadowOffset, this.shadowColor);
        // The fill color is chosen here from active, so setActive only has to invalidate.
        this.paint.setColor(this.active ? this.activeColor : this.inactiveColor);
        if (canvas != null) {
            Paint paint3 = this.paint;
            // Inset 5 px on each side and 10 px from the bottom, leaving room for the shadow
            // below.
            canvas.drawRoundRect(5.0f, 0.0f, ((float) getWidth()) - 5.0f, ((float) getHeight()) - 10.0f, (float) this.cornerRadius, (float) this.cornerRadius, paint3);
        }
    }

    /**
     * Does nothing when the state is unchanged; otherwise the label color changes at once and the
     * fill on the next draw.
     */
    public final void setActive(boolean active) {
        if (active != this.active) {
            this.active = active;
            TextView textView2 = this.textView;
            if (textView2 != null) {
                textView2.setTextColor(active ? this.activeTextColor : this.inactiveTextColor);
            }
            invalidate();
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // An inactive button clears pressed and consumes no touch. While active, DOWN sets pressed
        // and only UP or CANCEL clears it.
        if (this.active) {
            if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.pressed = true;
            } else if (motionEvent != null && (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL)) {
                this.pressed = false;
            }
            return super.onTouchEvent(motionEvent);
        }
        this.pressed = false;
        // Returning false leaves the touch unconsumed, so an inactive button gets no click.
        return false;
    }

    public final void setText(String str) {
        TextView textView2 = this.textView;
        if (textView2 != null) {
            textView2.setText(str);
        }
    }
}
