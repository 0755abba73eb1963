package com.dalladex.calligraphyfontapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image sticker. The view covers its whole parent and draws its bitmap through a matrix, so the
 * sticker can be moved, rotated and scaled anywhere on the canvas. While in edit it draws a border
 * with a delete handle at the top-left corner and a rotate-and-scale handle at the bottom-right
 * corner. Touches outside the bitmap and the handles are not taken, so they reach the views below.
 */
public class StickerView1 extends ImageView {
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_ROTATE_SCALE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Bitmap deleteBitmap;
    private final Bitmap resizeBitmap;
    private final RectF deleteRect = new RectF();
    private final RectF resizeRect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleSize;
    private boolean inEdit = false;
    private boolean placed = false;
    private int mode = MODE_NONE;
    private float lastX, lastY;
    private OperationListener operationListener;

    public StickerView1(Context context) {
        super(context);
        handleSize = 32 * getResources().getDisplayMetrics().density;
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.canceltext);
        resizeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zoomin_sticker);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        requestLayout();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Takes all the space its parent offers, whatever the layout params ask, like a plain View.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    /**
     * The first time the view has a size, the bitmap is centred in it, scaled down to at most half
     * of the view's shorter side.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        placed = true;
    }

    /**
     * Corners of the bitmap on the view, in the order top-left, top-right, bottom-right,
     * bottom-left, as x, y pairs.
     */
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /**
     * Centres the delete handle on the top-left corner and the rotate-and-scale handle on the
     * bottom-right corner, and returns the corners.
     */
    private float[] placeHandles() {
        float[] c = corners();
        float half = handleSize / 2f;
        deleteRect.set(c[0] - half, c[1] - half, c[0] + half, c[1] + half);
        resizeRect.set(c[4] - half, c[5] - half, c[4] + half, c[5] + half);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) {
            return;
        }
        float[] c = placeHandles();
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
        }
        canvas.drawBitmap(deleteBitmap, null, deleteRect, null);
        canvas.drawBitmap(resizeBitmap, null, resizeRect, null);
    }

    private boolean bitmapContains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    /**
     * Delete handle: onDeleteClick. Rotate-and-scale handle: onRotate, then each move turns and
     * scales the bitmap about its centre as the finger turns and moves about it. Bitmap: onEdit and
     * onTop, then each move drags it. Lifting the finger after a move or turn reports onNext.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                placeHandles();
                if (inEdit && deleteRect.contains(x, y)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                if (inEdit && resizeRect.contains(x, y)) {
                    mode = MODE_ROTATE_SCALE;
                    if (operationListener != null) {
                        operationListener.onRotate(this);
                    }
                } else if (bitmapContains(x, y)) {
                    mode = MODE_MOVE;
                    if (operationListener != null) {
                        operationListener.onEdit(this);
                        operationListener.onTop(this);
                    }
                } else {
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_ROTATE_SCALE) {
                    float[] c = corners();
                    float centerX = (c[0] + c[4]) / 2f;
                    float centerY = (c[1] + c[5]) / 2f;
                    float scale = (float) (Math.hypot(x - centerX, y - centerY) / Math.hypot(lastX - centerX, lastY - centerY));
                    float degrees = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX) - Math.atan2(lastY - centerY, lastX - centerX));
                    // The sticker keeps at least the size of a handle.
                    if (Math.hypot(c[4] - c[0], c[5] - c[1]) * scale >= handleSize) {
                        matrix.postScale(scale, scale, centerX, centerY);
                    }
                    matrix.postRotate(degrees, centerX, centerY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode != MODE_NONE && operationListener != null) {
                    operationListener.onNext(this);
                }
                mode = MODE_NONE;
                return true;
        }
        return true;
    }

    /**
     * Reports what the user does with the sticker: delete handle, touch on the bitmap (onEdit,
     * then onTop), rotate-and-scale handle, and the end of a gesture (onNext).
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView1 stickerView);

        void onTop(StickerView1 stickerView);

        void onRotate(StickerView1 stickerView);

        void onNext(StickerView1 stickerView);
    }
}
