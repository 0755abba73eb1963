/*
 * Shows a sticker whose content is one auto-resizing text view, built on the first getMainView
 * call and styled afterward by the setters here. Color, tiled bitmap and two-color gradient fills
 * all go through the text view's single paint shader, so each one replaces the last. Shadow,
 * typeface and alignment fields keep the last applied value for read-back, while text size is read
 * only from the view itself. Shade, Shadow, setFont, setFontFace, setGradientColorText,
 * setTextColor and removeUnderline skip the null check, so getMainView must run before them.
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

public class StickerTextView_nameart extends StickerView_nameart {

    /**
     * Only the alignment accessors read or write this; setText_Allignment changes the view's
     * gravity without touching it.
     */
    public int allignment;
    /**
     * shadowColor and shadowWidth hold the last setShadowColor values and stay 0 until it runs
     * with a view present.
     */
    public int shadowColor;
    public int shadowWidth;
    public Typeface typeface;

    private AutoResizeTextView tv_main;

    public StickerTextView_nameart(Context context) {
        super(context);
        this.allignment = 0;

    }

    public StickerTextView_nameart(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.allignment = 0;

    }

    public StickerTextView_nameart(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        this.allignment = 0;

    }

    /**
     * Scales the current size by wanted over measured width, since width grows in proportion to
     * size: at size 40, text measuring 200px with wantwidth 300 gives 60. Empty text measures 0,
     * giving infinity or NaN instead of an exception.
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
    public StickerTextView_nameart getCurrentTextView() {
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

    /**
     * Pixel size as TextView reports it, not the sp value passed to setTextSize; pixelsToSp
     * converts it back.
     */
    public float getTextSixe() {
        if (tv_main != null) {
            return tv_main.getTextSize();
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

        // Two stops from y=0 to the text size in pixels blend linearly from upper to mid: at 80px
        // the fill is halfway between them at y=40, and CLAMP keeps mid below y=80.
        textShader = new LinearGradient(0, 0, 0, tv_main.getTextSize(),
                new int[]{upperColor, midColor},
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
            // TextView reads this as sp and no field records it, so getTextSixe, in pixels, is the
            // only read-back.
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
     * Toggles only the underline flag and keeps the others.
     * The button turns blue when the text is underlined and black when it is not.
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
    public void notifySizeChanged(boolean fromCtrl) {

    }

}
