package com.dalladex.calligraphyfontapp.brushes;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

/**
 * What the next strokes of a DrawingView are drawn with: the selected brush (0 pen, 2 calligraphy
 * nib, 4 eraser) with a size of its own, a fill (a colour, or a pattern until a colour is set
 * again), an opacity and one shadow. A change applies to strokes begun after it.
 */
public class BrushSettings {

    private static final int CALLIGRAPHY = 2, ERASER = 4;

    private final Runnable onChange;
    /**
     * Each brush's size, from 0 to 0.5 of the widest stroke.
     */
    private final float[] sizes = {0.22f, 0.22f, 0.22f, 0.22f, 0.22f};
    /**
     * Calligrapher shows the calligraphy nib as the tool it starts with.
     */
    private int selectedBrush = CALLIGRAPHY;
    private int color = Color.BLACK;
    /**
     * From 0 to 256, as the opacity bar gives it.
     */
    private int alpha = 256;
    private Bitmap pattern;
    /**
     * The shadow: a blur radius, an offset and a colour. The offset adds a distance along an angle
     * (distance and rotate bars) to a shift from the left-top and right-left bars, whose middle
     * value 60 shifts nothing and each step half a pixel.
     */
    private float shadowRadius, shadowDistance, shadowAngle, shadowShiftX, shadowShiftY;
    private int shadowColor = Color.BLACK;

    /**
     * onChange runs after every change, for views that show the settings.
     */
    public BrushSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setSelectedBrush(int brush) {
        selectedBrush = brush;
        onChange.run();
    }

    public void setSelectedBrushSize(float size) {
        sizes[selectedBrush] = size;
        onChange.run();
    }

    public float getSelectedBrushSize() {
        return sizes[selectedBrush];
    }

    public void setColor(int color) {
        this.color = color;
        pattern = null;
        onChange.run();
    }

    public void setPattern(Bitmap pattern) {
        this.pattern = pattern;
        onChange.run();
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        onChange.run();
    }

    public void setShadowcolor(int color) {
        shadowColor = color;
        onChange.run();
    }

    /**
     * The offset that callers pass along (the value of whichever bar moved last) is not needed:
     * each offset bar keeps its own value here.
     */
    public void setShadow(int size, float offset) {
        shadowRadius = size;
        onChange.run();
    }

    public void setDistance(int progress) {
        shadowDistance = progress / 2f;
        onChange.run();
    }

    public void setShadowAngle(int degrees) {
        shadowAngle = degrees;
        onChange.run();
    }

    public void setShadow2(int size, float offset, int leftTop, int rightLeft) {
        shadowRadius = size;
        shadowShiftX = (rightLeft - 60) / 2f;
        shadowShiftY = (leftTop - 60) / 2f;
        onChange.run();
    }

    public void setShadow3(int size, float offset, int rightLeft, int leftTop) {
        setShadow2(size, offset, leftTop, rightLeft);
    }

    /**
     * A paint for a stroke begun now on a canvas canvasWidth wide, whose widest stroke is a
     * quarter of that width.
     */
    public Paint createPaint(int canvasWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float width = sizes[selectedBrush] * canvasWidth / 4f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (selectedBrush == ERASER) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            return paint;
        }
        paint.setColor(color);
        paint.setAlpha(alpha * 255 / 256);
        if (pattern != null) {
            paint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        if (selectedBrush == CALLIGRAPHY) {
            // A flat nib held at 45 degrees and stamped along the stroke: broad across it, thin
            // along it.
            float half = width * 0.35f;
            float thickness = Math.max(1f, width / 10f);
            Path nib = new Path();
            nib.moveTo(-half, half);
            nib.lineTo(half, -half);
            nib.lineTo(half + thickness, -half + thickness);
            nib.lineTo(-half + thickness, half + thickness);
            nib.close();
            paint.setPathEffect(new PathDashPathEffect(nib, 1f, 0, PathDashPathEffect.Style.TRANSLATE));
            paint.setStyle(Paint.Style.FILL);
        }
        double angle = Math.toRadians(shadowAngle);
        float dx = (float) (shadowDistance * Math.cos(angle)) + shadowShiftX;
        float dy = (float) (shadowDistance * Math.sin(angle)) + shadowShiftY;
        if (shadowRadius > 0 || dx != 0 || dy != 0) {
            // A radius of 0 would remove the shadow, so an offset shadow without blur gets the
            // least blur.
            paint.setShadowLayer(Math.max(shadowRadius, 1f), dx, dy, shadowColor);
        }
        return paint;
    }
}
