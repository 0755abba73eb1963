package com.dalladex.calligraphyfontapp.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A sample stroke drawn with the brush settings of a DrawingView, at that view's scale, on a grey
 * card (the eraser cuts through it). It is redrawn whenever the settings change.
 */
public class BrushView extends View {

    private final Path sample = new Path();
    private DrawingView drawingView;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawingView(DrawingView drawingView) {
        this.drawingView = drawingView;
        drawingView.brushView = this;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        sample.reset();
        sample.moveTo(w * 0.15f, h * 0.6f);
        sample.cubicTo(w * 0.4f, -h * 0.1f, w * 0.6f, h * 1.1f, w * 0.85f, h * 0.4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(null, null);
        canvas.drawColor(Color.LTGRAY);
        canvas.drawPath(sample, drawingView.getBrushSettings().createPaint(drawingView.getWidth()));
        canvas.restoreToCount(layer);
    }
}
