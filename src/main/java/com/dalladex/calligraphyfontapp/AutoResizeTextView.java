package com.dalladex.calligraphyfontapp;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text until it fits its box. The size set through setTextSize is
 * the largest it uses; each layout pass picks the largest size up to that one whose wrapped text
 * fits the box's width, height and line limit.
 */
public class AutoResizeTextView extends TextView {
    private static final float MIN_TEXT_SIZE_PX = 8f;
    private float maxTextSizePx;

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSizePx = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        maxTextSizePx = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(unit, size);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Binary search over whole pixel sizes; the text size changes (and a new layout is asked
        // for) only when the fitting size differs from the current one.
        float low = MIN_TEXT_SIZE_PX;
        float high = maxTextSizePx;
        if (fits(high, width, height)) {
            low = high;
        }
        while (high - low > 1f) {
            float mid = (low + high) / 2f;
            if (fits(mid, width, height)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        if (low != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
        }
    }

    private boolean fits(float sizePx, int width, int height) {
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(sizePx);
        StaticLayout layout = new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        return layout.getHeight() <= height && layout.getLineCount() <= getMaxLines();
    }
}
