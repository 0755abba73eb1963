package com.dalladex.calligraphyfontapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Frame of a text sticker: the subclass's main view inside a border, with a rotate handle
 * (bottom-left), a scale handle (bottom-right) and a delete handle (top-right). Dragging the body
 * moves the sticker. Positions are taken from raw screen coordinates, which stay put while the
 * sticker itself moves, turns or grows.
 */
public abstract class StickerView extends FrameLayout {
    private View iv_border;
    private ImageView iv_delete;
    private ImageView iv_rotate;
    private ImageView iv_scale;
    private float moveOrgX;
    private float moveOrgY;
    private double startAngle;
    private double startDistance;
    private float startRotation;
    private int startWidth;
    private int startHeight;

    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Centre of the sticker on screen; rotation turns it about this point, so it does
            // not move while the sticker rotates.
            int[] parentOnScreen = new int[2];
            ((View) getParent()).getLocationOnScreen(parentOnScreen);
            double dx = event.getRawX() - (parentOnScreen[0] + getX() + getWidth() / 2f);
            double dy = event.getRawY() - (parentOnScreen[1] + getY() + getHeight() / 2f);
            if (view == iv_rotate) {
                double angle = Math.toDegrees(Math.atan2(dy, dx));
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startAngle = angle;
                    startRotation = getRotation();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    setRotation(startRotation + (float) (angle - startAngle));
                }
            } else if (view == iv_scale) {
                double distance = Math.hypot(dx, dy);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startDistance = distance;
                    startWidth = getWidth();
                    startHeight = getHeight();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE && startDistance > 0) {
                    // Width and height follow the finger's distance from the centre, never
                    // smaller than the handles around the main view.
                    int minSize = 3 * iv_scale.getLayoutParams().width;
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.width = Math.max(minSize, (int) (startWidth * distance / startDistance));
                    params.height = Math.max(minSize, (int) (startHeight * distance / startDistance));
                    setLayoutParams(params);
                }
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                moveOrgX = event.getRawX();
                moveOrgY = event.getRawY();
                setControlItemsHidden(false);
                bringToFront();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                setX(getX() + event.getRawX() - moveOrgX);
                setY(getY() + event.getRawY() - moveOrgY);
                moveOrgX = event.getRawX();
                moveOrgY = event.getRawY();
            }
            return true;
        }
    };

    public StickerView(Context context) {
        super(context);
        init(context);
    }

    public StickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public StickerView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        init(context);
    }

    private void init(Context context) {
        iv_border = new View(context);
        iv_delete = new ImageView(context);
        iv_rotate = new ImageView(context);
        iv_scale = new ImageView(context);
        iv_border.setBackgroundResource(R.drawable.gray_back);
        iv_border.setAlpha(0.3F);
        iv_delete.setImageResource(R.drawable.canceltext);
        iv_rotate.setImageResource(R.drawable.rotationtext);
        iv_scale.setImageResource(R.drawable.zoomin_sticker);
        // A handle is 32dp; the main view and the border sit half a handle in, so each handle is
        // centred on a corner of the content.
        int handle = (int) (32 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mainParams.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        FrameLayout.LayoutParams borderParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        borderParams.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        // getMainView runs here, inside the constructor, before the subclass's own fields are set.
        addView(getMainView(), mainParams);
        addView(iv_border, borderParams);
        addView(iv_delete, new FrameLayout.LayoutParams(handle, handle, Gravity.RIGHT | Gravity.TOP));
        addView(iv_rotate, new FrameLayout.LayoutParams(handle, handle, Gravity.LEFT | Gravity.BOTTOM));
        addView(iv_scale, new FrameLayout.LayoutParams(handle, handle, Gravity.RIGHT | Gravity.BOTTOM));
        setOnTouchListener(mTouchListener);
        iv_rotate.setOnTouchListener(mTouchListener);
        iv_scale.setOnTouchListener(mTouchListener);
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
    }

    public abstract StickerTextView getCurrentTextView();

    public abstract View getMainView();

    /**
     * Hides or shows the border and the handles. INVISIBLE keeps them in layout, so the main view
     * keeps its size. Subclasses hear of it through setControlsVisible.
     */
    public void setControlItemsHidden(boolean hidden) {
        int visibility = hidden ? INVISIBLE : VISIBLE;
        iv_border.setVisibility(visibility);
        iv_delete.setVisibility(visibility);
        iv_rotate.setVisibility(visibility);
        iv_scale.setVisibility(visibility);
        setControlsVisible(!hidden);
    }

    /**
     * Hook called after the controls are shown (true) or hidden (false); empty here.
     */
    public void setControlsVisible(boolean visible) {
    }
}
