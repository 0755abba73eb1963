// Stand-in for the colour picker library, which is not served: a palette of round colour swatches
// (density hues in full, light and dark shades, and density greys from black to white) above a
// strip showing the chosen colour. A tap on a swatch chooses its colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        CIRCLE
    }

    private static final int ROWS = 4;
    private final int density;
    private final int[] colors;
    private final OnColorSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor;

    public ColorPickerView(Context context, int initialColor, int density, OnColorSelectedListener listener) {
        super(context);
        this.density = density;
        this.listener = listener;
        selectedColor = initialColor;
        colors = new int[ROWS * density];
        for (int i = 0; i < density; i++) {
            float hue = 360f * i / density;
            colors[i] = Color.HSVToColor(new float[]{hue, 1f, 1f});
            colors[density + i] = Color.HSVToColor(new float[]{hue, 0.4f, 1f});
            colors[2 * density + i] = Color.HSVToColor(new float[]{hue, 1f, 0.55f});
            int grey = 255 * i / (density - 1);
            colors[3 * density + i] = Color.rgb(grey, grey, grey);
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The swatch rows and the strip of the chosen colour, one cell high each.
        setMeasuredDimension(width, width * (ROWS + 1) / density);
    }

    /**
     * This stub draws a flat grid of swatches, four rows of density circles with the chosen colour
     * in a strip below, where the library draws a colour wheel; with density 10 and a width of 500
     * pixels, each cell is 50 pixels and the view is 250 pixels high.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / density;
        for (int i = 0; i < colors.length; i++) {
            float cx = (i % density + 0.5f) * cell;
            float cy = (i / density + 0.5f) * cell;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawCircle(cx, cy, cell * 0.38f, paint);
            if (colors[i] == selectedColor) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(cell * 0.06f);
                paint.setColor(Color.DKGRAY);
                canvas.drawCircle(cx, cy, cell * 0.46f, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(selectedColor);
        canvas.drawRect(cell * 0.12f, ROWS * cell + cell * 0.12f, getWidth() - cell * 0.12f,
                (ROWS + 1) * cell - cell * 0.12f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float cell = (float) getWidth() / density;
            int column = (int) (event.getX() / cell);
            int row = (int) (event.getY() / cell);
            if (column >= 0 && column < density && row >= 0 && row < ROWS) {
                selectedColor = colors[row * density + column];
                invalidate();
                if (listener != null) {
                    listener.onColorSelected(selectedColor);
                }
            }
        }
        return true;
    }
}
