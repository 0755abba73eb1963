/*
 * Shows a sticker whose content is one auto-resizing text view, built on the first getMainView
 * call and styled afterward by the setters here: color, tiled bitmap or gradient fills, shadow,
 * underline, typeface, gravity and size. Color, bitmap and gradient fills all go through the text
 * view's single paint shader, so each one replaces the last. Some fields keep the last applied
 * shadow, size, typeface and alignment so they can be read back. Shade, Shadow, setFont,
 * setFontFace, setGradientColorText, setTextColor and removeUnderline skip the null check, so
 * getMainView must run before them.
 */
package com.dalladex.calligraphyfontapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class StickerTextView extends StickerView {

    /**
     * Only the alignment accessors read or write this; setText_Allignment changes the view's
     * gravity without touching it.
     */
    public int allignment;
    public int shadowColor;
    public int shadowWidth;
    /**
     * Last size recorded by setTextSize, which records only while the view exists; starts at 24
     * from the constructors, although getMainView sizes the view at 80.
     */
    public float textSize;
    public Typeface typeface;

    private AutoResizeTextView tv_main;

    public StickerTextView(Context context) {
        super(context);
        this.allignment = 0;
        this.textSize = 24.0f;
    }

    public StickerTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.allignment = 0;
        this.textSize = 24.0f;
    }

    public StickerTextView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        this.allignment = 0;
        this.textSize = 24.0f;
    }

    /**
     * Scales the current size by wanted over measured width, since width grows in proportion to
     * size: at size 40, text measuring 200px with wantwidth 300 gives 60. Empty text measures 0,
     * and the float division then gives infinity or NaN instead of throwing.
     */
    public static float getFitTextSize(TextPaint paint, float wantwidth, String text) {
        float width = paint.measureText(text);
        return (wantwidth / width) * paint.getTextSize();
    }

    /**
     * scaledDensity includes the user's font scale: 48px at a scaledDensity of 3.0 gives 16sp.
     */
    public static float pixelsToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public StickerTextView getCurrentTextView() {
        return this;
    }

    /**
     * Undoes Shade by dropping the software layer and clearing the shader, which also removes a
     * gradient or image fill.
     */
    public void RemoveShade() {
        if (tv_main != null) {
            tv_main.setLayerType(View.LAYER_TYPE_NONE, null);
            tv_main.getPaint().setShader(null);
        }
    }

    public void Shade(Bitmap bitmap) {
        // REPEAT on both axes tiles the bitmap across the glyphs; RemoveShade undoes both this
        // shader and the software layer set next.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        tv_main.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tv_main.getPaint().setShader(bitmapShader);
    }

    public void Shadow(float radius, float dx, float dy, int color) {
        // Sets the shadow without updating shadowColor or shadowWidth, so their getters keep the
        // last setShadowColor values.
        tv_main.setShadowLayer(radius, dx, dy, color);
    }

    public int getAllignmentIntValue() {
        return this.allignment;
    }

    public Typeface getFontType() {
        if (tv_main != null) {
            return tv_main.getTypeface();
        }
        return null;
    }

    public boolean getFonttype() {

        if (tv_main != null) {
            return tv_main.getTypeface() != null && tv_main.getTypeface().isBold();
        }
        return false;
    }

    @Override
    public View getMainView() {
        if (tv_main != null) {
            return tv_main;
        }
        tv_main = new AutoResizeTextView(getContext());
        tv_main.setTextColor(Color.WHITE);
        tv_main.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_main.setTextSize(80f);
        // Black glow of radius 10 with no offset; shadowColor and shadowWidth stay 0 despite it.
        tv_main.setShadowLayer(10.0F, 0.0F, 0.0F, Color.BLACK);
        tv_main.setMaxLines(10);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        lp.gravity = Gravity.CENTER;
        tv_main.setLayoutParams(lp);
        return tv_main;
    }

    public int getShadowColor() {
        if (tv_main != null) {
            return shadowColor;
        }
        return 0;
    }

    public int getShadowWidth() {
        if (tv_main != null) {
            return shadowWidth;
        }
        return 0;
    }

    public String getText() {
        if (tv_main != null) {
            return tv_main.getText().toString();
        }
        return null;
    }

    // Actual rendered text size of the view, in pixels
    public float getTextSixe() {
        if (tv_main != null) {
            return tv_main.getTextSize();
        }
        return 0.0f;
    }

    // Last size passed to setTextSize
    public float getTextSize() {
        if (tv_main != null) {
            return textSize;
        }
        return 0.0f;
    }

    public Typeface getTypefaceFonts() {
        return typeface;
    }

    public Paint getUnderline() {
        if (tv_main != null) {
            tv_main.getPaintFlags();
        }
        return null;
    }

    /**
     * Returns 0 when the paint flags include underline, and 1 when they don't.
     */
    public int getUnderlineFind() {
        if (tv_main != null) {
            if ((tv_main.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0) {
                return 0;
            }
            return 1;
        }
        // With no text view yet this also returns 0, the same value as the underlined case.
        return 0;
    }

    public void highlight() {
    }

    public void removeUnderline() {
        // XOR flips the underline bit, so on text without an underline this adds one instead.
        tv_main.setPaintFlags(tv_main.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setAllignmentIntValue(int allign) {
        allignment = allign;
    }

    public void setFont(Typeface typeface) {
        tv_main.setTypeface(typeface);
    }

    public void setFontFace(Typeface face, int weight) {
        // The int is a TextView style such as bold or italic applied to face; only face itself is
        // stored in typeface, and setFont stores nothing.
        tv_main.setTypeface(face, weight);
        this.typeface = face;
    }

    public void setGradientColorText(int upperColor, int midColor, int lowerColor) {
        Shader textShader = null;
        Rect r = new Rect();
        TextPaint tp = tv_main.getPaint();
        tp.getTextBounds(tv_main.getText().toString(), 0, tv_main.getText().toString().length(), r);
        int height = r.height();
        int width = r.width();

        // Six evenly spaced stops run from y=0 to the text size in pixels: upper holds for four
        // fifths, then blends into mid. At 80px the fill is solid upper down to y=64 and reaches
        // mid at y=80, and CLAMP keeps mid below that.
        textShader = new LinearGradient(0, 0, 0, tv_main.getTextSize(),
                new int[]{upperColor, upperColor, upperColor, upperColor, upperColor, midColor},
                null, Shader.TileMode.CLAMP);
        tv_main.getPaint().setShader(textShader);
        // Setting the same text again makes the view redraw with the new shader.
        tv_main.setText(tv_main.getText());
    }

    public void setShadowColor(int shadowColor, int shadowWidth) {
        if (tv_main != null) {
            this.shadowColor = shadowColor;
            this.shadowWidth = shadowWidth;
            tv_main.setShadowLayer(shadowWidth, 0.0f, 0.0f, shadowColor);
        }
    }

    public void setText(String text) {
        if (tv_main != null) {
            tv_main.setText(text);
        }
    }

    public void setTextColor(int color) {
        // A paint shader overrides the solid color, so it is cleared first or the new color would
        // not show.
        tv_main.getPaint().setShader(null);
        tv_main.setTextColor(color);
    }

    public void setTextSize(float size) {
        if (tv_main != null) {
            this.textSize = size;
            // TextView reads this as sp, so textSize holds sp while getTextSixe reports pixels;
            // pixelsToSp converts between them.
            tv_main.setTextSize(size);
        }
    }

    public void setTextWithImage(int drawablePath, String text) {
        if (tv_main != null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawablePath);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            tv_main.getPaint().setShader(bitmapShader);
            tv_main.setText(text);
        }
    }

    public void setText_Allignment(int gravity) {
        if (tv_main != null) {
            tv_main.setGravity(gravity);
        }
    }

    /**
     * Toggles only the underline flag and keeps the others. The button is tinted black when the
     * underline is removed and blue when it is added.
     */
    public void setUnderline(ImageButton imageButton) {
        if (tv_main != null) {
            int txt_color = Color.BLACK;
            if ((tv_main.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0) {
                tv_main.setPaintFlags(tv_main.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            } else {
                tv_main.setPaintFlags(tv_main.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                txt_color = Color.BLUE;
            }
            imageButton.setColorFilter(txt_color);
        }
    }

    @Override
    public void setControlsVisible(boolean visible) {
    }

}
