package com.dalladex.calligraphyfontapp.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dalladex.calligraphyfontapp.brushes.BrushSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The canvas: a touch draws a stroke with the brush settings of that moment. The strokes lie on a
 * layer of their own above the background (the view's background drawable, then a colour, then an
 * image), so the eraser removes strokes and leaves the background. In zoom mode a touch pans and a
 * pinch zooms the whole view instead, and nothing is drawn.
 */
public class DrawingView extends View {

    private final List<Pair<Path, Paint>> strokes = new ArrayList<>();
    private final BrushSettings brushSettings;
    private final ScaleGestureDetector scaleDetector;
    BrushView brushView;
    private boolean undoEnabled, zoomMode;
    private int drawingBackground;
    private Bitmap backgroundImage;
    /**
     * The last focus of the fingers in zoom mode, in the parent's coordinates.
     */
    private float lastX, lastY;
    /**
     * The stroke that a touch down outside zoom mode began; null while no such stroke is under way.
     */
    private Path currentPath;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushSettings = new BrushSettings(new Runnable() {
            @Override
            public void run() {
                if (brushView != null) {
                    brushView.invalidate();
                }
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooms about the focus, which stays over the same point of the canvas.
                float factor = detector.getScaleFactor();
                setScaleX(getScaleX() * factor);
                setScaleY(getScaleY() * factor);
                setTranslationX(detector.getFocusX() - (detector.getFocusX() - getTranslationX()) * factor);
                setTranslationY(detector.getFocusY() - (detector.getFocusY() - getTranslationY()) * factor);
                return true;
            }
        });
        setPivotX(0);
        setPivotY(0);
    }

    public BrushSettings getBrushSettings() {
        return brushSettings;
    }

    public void setUndoAndRedoEnable(boolean enable) {
        undoEnabled = enable;
    }

    public void undo() {
        if (undoEnabled && !strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        strokes.clear();
        invalidate();
    }

    /**
     * A colour behind the strokes; 0 for none.
     */
    public void setDrawingBackground(int color) {
        drawingBackground = color;
        invalidate();
    }

    /**
     * An image behind the strokes, drawn at its own size from the top left; null for none.
     */
    public void setBackgroundImage(Bitmap bitmap) {
        backgroundImage = bitmap;
        invalidate();
    }

    public void enterZoomMode() {
        zoomMode = true;
    }

    public void exitZoomMode() {
        zoomMode = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(drawingBackground);
        if (backgroundImage != null) {
            canvas.drawBitmap(backgroundImage, 0, 0, null);
        }
        int layer = canvas.saveLayer(null, null);
        for (Pair<Path, Paint> stroke : strokes) {
            canvas.drawPath(stroke.first, stroke.second);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomMode) {
            currentPath = null;
            // The view itself moves and scales, so its own coordinates are taken to the parent's.
            MotionEvent parentEvent = MotionEvent.obtain(event);
            parentEvent.transform(getMatrix());
            scaleDetector.onTouchEvent(parentEvent);
            int lifted = parentEvent.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? parentEvent.getActionIndex() : -1;
            float x = 0, y = 0;
            int count = 0;
            for (int i = 0; i < parentEvent.getPointerCount(); i++) {
                if (i != lifted) {
                    x += parentEvent.getX(i);
                    y += parentEvent.getY(i);
                    count++;
                }
            }
            x /= count;
            y /= count;
            if (parentEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setTranslationX(getTranslationX() + x - lastX);
                setTranslationY(getTranslationY() + y - lastY);
            }
            lastX = x;
            lastY = y;
            parentEvent.recycle();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            currentPath = new Path();
            currentPath.moveTo(event.getX(), event.getY());
            strokes.add(new Pair<>(currentPath, brushSettings.createPaint(getWidth())));
        }
        if (currentPath == null) {
            return true;
        }
        for (int i = 0; i < event.getHistorySize(); i++) {
            currentPath.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
        }
        currentPath.lineTo(event.getX(), event.getY());
        invalidate();
        return true;
    }
}
