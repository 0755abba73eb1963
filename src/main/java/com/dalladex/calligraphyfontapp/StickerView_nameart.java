/*
 * Wraps a content view supplied by a subclass in a frame that can be dragged, rotated and resized,
 * with a translucent border and four corner handles. Every constructor first builds the touch
 * listeners and then calls init. init creates the children, tags each one, and attaches one shared
 * touch listener to the body and to the rotate, scale and delete handles; the listener branches on
 * the tag of the touched view. Drags clamp the position, the bottom-left handle sets rotation from
 * the finger's angle about the view center, and the bottom-right handle changes the layout size by
 * each event's finger movement. Gesture anchors are instance fields set on press and advanced on
 * each move, while the center and angle are static fields shared by all instances. Taps, edits,
 * raising and deletes go to an optional OperationListener, and the edit handle passes the current
 * text view to a shared application object.
 */
package com.dalladex.calligraphyfontapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

/**
 * Subclasses supply the content through getMainView and the edit target through
 * getCurrentTextView. getMainView is called from init inside the superclass constructor, which
 * runs before the subclass's field initializers and constructor body, so an implementation must
 * not depend on its own instance fields already being set.
 */
public abstract class StickerView_nameart extends FrameLayout {
    public static final String TAG = "com.dalladex.petphotoeditor";
    /**
     * Side of each corner handle in dp. Half of its pixel size becomes the margin that insets the
     * main view and border from the sticker's edges.
     */
    private static final int BUTTON_SIZE_DP = 32;
    /**
     * Initial width and height of the sticker in dp. Half of its pixel size is also the floor for
     * shrinking with the scale handle; at 480 dpi that is 400 px, so the floor is 200 px.
     */
    private static final int SELF_SIZE_DP = 150;
    /**
     * Static, so every sticker instance shares one center. A rotate move or a scale-handle press
     * rewrites it in raw screen coordinates, and the last gesture on any sticker wins.
     */
    public static double centerX;
    public static double centerY;
    /**
     * Last finger angle in degrees about the shared center, in the range -180 to 180 as returned
     * by Math.atan2. The view's rotation is set to this value minus 135.
     */
    public static double rotationAngle;
    /**
     * Pixel inset used only to seed BorderView's rectangle. Every side of that rectangle is then
     * reassigned from the border's bounds.
     */
    public int borderInset = 70;
    /**
     * Translucent backing over the main view. It is created and added in init, and shown or hidden
     * with the handles.
     */
    private BorderView iv_border;
    private ImageView iv_delete;
    private ImageView iv_edit;
    private ImageView iv_rotate;
    private ImageView iv_scale;
    /**
     * Optional callback. Every call site checks it for null, so a sticker with no listener still
     * drags, rotates and scales.
     */
    public OperationListener operationListener;
    /**
     * Time in ms of the last body press that opened a double-tap window. It starts at 0, so the
     * first press always opens a window.
     */
    private long preClicktime;
    public int screenHeight;
    public int screenWidth;
    /**
     * View position recorded when the scale handle is pressed.
     */
    private float thisOrgX = -1.0F;
    private float thisOrgY = -1.0F;
    private float thisOrgZ = -1.0F;
    public StickerTextView textView;
    /**
     * Raw screen point of the previous scale or rotate event. Each scale move compares the finger
     * against it and then replaces it, so size changes are per-event steps, not totals since the
     * press.
     */
    private float scaleOrgX = -1.0F;
    private float scaleOrgY = -1.0F;
    private float scaleOrgZ = -1.0F;
    /**
     * Layout width and height in pixels, captured when the scale handle is pressed.
     */
    private double scaleOrgWidth = -1.0;
    private double scaleOrgHeight = -1.0;
    /**
     * Raw point captured when the scale handle is pressed. Rotate moves copy rotateNewX and
     * rotateNewY into it.
     */
    private float rotateOrgX = -1.0F;
    private float rotateOrgY = -1.0F;
    private float rotateNewX = -1.0F;
    private float rotateNewY = -1.0F;
    /**
     * Raw point of the previous drag event. It is set on a body press and advanced on every move,
     * so each offset is only the movement since the last event.
     */
    private float moveOrgX = -1.0F;
    private float moveOrgY = -1.0F;
    /**
     * Largest gap in ms between two body presses that still counts as a double tap.
     */
    private final long doubleClickTimeLimit = 200L;
    /**
     * Shared handler that init attaches to this view and to the rotate, scale and delete handles.
     * It tells them apart by calling getTag().equals, so every view it is attached to must have a
     * non-null tag.
     */
    public View.OnTouchListener mTouchListener ;
    /**
     * Always returns false, so any view using it leaves every event to that view's own touch
     * handling.
     */
    public View.OnTouchListener mTouchlistener;

    /**
     * Constructor for creating the sticker in code. It builds both listeners and then calls init,
     * which attaches them.
     */
    public StickerView_nameart(Context paramContext) {
        super(paramContext);
        // The listener must be assigned before init runs, because init passes this field to
        // setOnTouchListener; if the order were swapped, null would be attached and the sticker
        // would ignore touches.
        mTouchListener = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
                // init tags the sticker itself DraggableViewGroup, so this branch handles touches
                // on the body. Any other tag means one of the handles.
                if (paramAnonymousView.getTag().equals("DraggableViewGroup")) {
                    switch (paramAnonymousMotionEvent.getAction()) {
                        // Drag: move the view by the finger's movement since the previous event.
                        case MotionEvent.ACTION_MOVE:
                            Log.v(TAG, "sticker view action move");
                            // Raw coordinates are screen-absolute, so their difference is the
                            // finger's movement in pixels, whatever the parent's position.
                            float offsetX = paramAnonymousMotionEvent.getRawX() - moveOrgX;
                            float offsetY = paramAnonymousMotionEvent.getRawY() - moveOrgY;

                            System.out.println("offsetX  +++++++++++++++++++++++++++++ "+offsetX);
                            System.out.println("offsetY  ---------------------------- "+offsetY);
                            // getX and getY give the view's position in its parent, so adding the
                            // offset moves the view as far as the finger moved. For example, a
                            // view at (100, 200) with the finger going from (300, 500) to (310,
                            // 490) targets (110, 190).
                            float sticX = getX() + offsetX;
                            float sticY = getY() + offsetY;

                            // Clamp the target: X to the range -50 to NameArtFrames.D_Width, and Y
                            // to the range -50 to D_Width minus 150. Both limits come from the
                            // same width value. With D_Width 1080, a target of (1200, 1000)
                            // becomes (1080, 930).
                            if (sticX <= -50f) {
                                sticX = -50f;
                            }
                            if (sticY <= -50f) {
                                sticY = -50f;
                            }
                            if (sticX > NameArtFrames.D_Width) {
                                sticX = NameArtFrames.D_Width;
                            }
                            if (sticY > (NameArtFrames.D_Width - 150)) {
                                sticY = (NameArtFrames.D_Width - 150);
                            }

                            // setX and setY change the translation, not the layout, so no relayout
                            // is needed while dragging.
                            setX(sticX);
                            setY(sticY);
                            System.out.println("sticX  +++++++++++++++++++++++++++++ "+(getX()+offsetX));
                            System.out.println("sticY  +++++++++++++++++++++++++++++ "+(getY()+offsetY));
                            // Advance the anchor. Without this, each move would add the whole
                            // distance since the press again, and the sticker would race ahead of
                            // the finger.
                            moveOrgX = paramAnonymousMotionEvent.getRawX();
                            moveOrgY = paramAnonymousMotionEvent.getRawY();
                            System.out.println("move_orgX  +++++++++++++++++++++++++++++ "+moveOrgX);
                            System.out.println("move_orgY  ---------------------------- "+moveOrgY);
                            break;
                        // Press on the body: reset the drag anchor, notify the listener, and check
                        // for a double tap.
                        case MotionEvent.ACTION_DOWN:
                            Log.v(TAG, "sticker view action down");
                            // Anchor for the moves that follow. Without it, the first move would
                            // use the previous drag's last point.
                            moveOrgX = paramAnonymousMotionEvent.getRawX();
                            moveOrgY = paramAnonymousMotionEvent.getRawY();
                            // Here `this` is the anonymous listener, which is the type that onEdit
                            // and onTop take. onEdit always runs before onTop on a body press.
                            if (operationListener != null) {
                                operationListener.onEdit(this);
                            }
                            if (operationListener != null) {
                                operationListener.onTop(this);
                            }
                            // Double tap check, measured from the stored press time rather than
                            // from the last press.
                            long time = System.currentTimeMillis();
                            Log.d(TAG, "" + (time - preClicktime));
                            // A press more than 200 ms after the stored time opens a new window:
                            // it stores its own time and sends no click. A press within 200 ms
                            // sends onClick and leaves the stored time as it is. With presses at
                            // 1000, 1150 and 1180 ms, only the first is stored, and the second and
                            // third both send a click.
                            if (time - preClicktime > doubleClickTimeLimit) {
                                preClicktime = time;
                                break;
                            }
                            if (operationListener != null) {
                                operationListener.onClick(paramAnonymousMotionEvent);
                            }
                            break;
                        // Release needs no cleanup, because the next press resets every anchor the
                        // drag uses.
                        case MotionEvent.ACTION_UP:
                            Log.v(TAG, "sticker view action up");
                            break;
                    }


                } else {

                    // Rotate handle: only moves are handled. The press still reaches the return
                    // true at the end, which keeps the later moves coming to this handle.
                    if (paramAnonymousView.getTag().equals( "iv_rotate")) {
                        switch (paramAnonymousMotionEvent.getAction()) {

                            case MotionEvent.ACTION_MOVE:


                                //calc origin center coordinate
                                float originCenterX = getX() + ((View)getParent()).getX() + (StickerView_nameart.this.getWidth() / 2f);
                                // Center X is the view's X plus the parent's X plus half the
                                // width, which moves it toward the screen space of getRawX. A View
                                // rotates about its center by default, so this point stays put as
                                // the rotation changes.
                                StickerView_nameart.centerX = originCenterX;

                                // getRawY is measured from the top of the screen, so the status
                                // bar height from the platform dimen resource is added to the Y
                                // center. If the lookup finds no such resource, the id is 0 and
                                // the offset stays 0.
                                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

                                double statusBarHeight = 0;
                                if (resourceId > 0) {
                                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                                }

                                // Same construction as the X center, plus the status bar offset.
                                double originCenterY = getY() + ((View)getParent()).getY() + (statusBarHeight) +(StickerView_nameart.this.getHeight() / 2f);
                                StickerView_nameart.centerY = originCenterY;

                                // The finger angle about the center, in degrees. 0 points right
                                // and 90 points down, because screen Y grows downward.
                                rotationAngle = (Math.atan2(paramAnonymousMotionEvent.getRawY() - centerY, paramAnonymousMotionEvent.getRawX() - centerX) * 180 / Math.PI);

                                Log.v(TAG, "log angle: " + rotationAngle);

                                // The rotate handle sits at the bottom-left corner. For the
                                // initial square view, that corner lies at 135 degrees from the
                                // center, so subtracting 135 leaves the view unrotated while the
                                // finger is on the handle's resting spot. A finger straight below
                                // the center gives 90 - 135 = -45 degrees.
                                StickerView_nameart.this.setRotation((float) rotationAngle - 135);

                                Log.v(TAG, "getRotation(): " + getRotation());

                                // A rotate move also moves the scale anchor to the current finger
                                // point.
                                scaleOrgX = paramAnonymousMotionEvent.getRawX();
                                scaleOrgY = paramAnonymousMotionEvent.getRawY();
                                rotateOrgX = rotateNewX;
                                rotateOrgY = rotateNewY;
                                break;
                        }
                    }else {
                        // Scale handle: a press records anchors, and each move resizes the view
                        // from them.
                        if (paramAnonymousView.getTag().equals("iv_scale")) {
                            switch (paramAnonymousMotionEvent.getAction()) {
                                // Press: capture position, finger point and size, and fix the
                                // reference point for the moves that follow.
                                case MotionEvent.ACTION_DOWN:
                                    Log.v(TAG, "iv_scale action down");

                                    thisOrgX = StickerView_nameart.this.getX();
                                    thisOrgY = StickerView_nameart.this.getY();

                                    scaleOrgX = paramAnonymousMotionEvent.getRawX();
                                    scaleOrgY = paramAnonymousMotionEvent.getRawY();

                                    // These are pixel sizes because init gives the sticker
                                    // explicit FrameLayout params of selfSize by selfSize.
                                    scaleOrgWidth = StickerView_nameart.this.getLayoutParams().width;
                                    scaleOrgHeight = StickerView_nameart.this.getLayoutParams().height;

                                    rotateOrgX = paramAnonymousMotionEvent.getRawX();
                                    rotateOrgY = paramAnonymousMotionEvent.getRawY();

                                    float originCenterX = getX() + ((View)getParent()).getX() + (StickerView_nameart.this.getWidth() / 4f);
                                    // The reference point for scaling is a quarter of the width in
                                    // from the view's left edge, not the center used for rotation.
                                    StickerView_nameart.centerX = originCenterX;

                                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

                                    double statusBarHeight = 0;
                                    if (resourceId > 0) {
                                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                                    }

                                    double originCenterY = getY() + ((View)getParent()).getY() + (statusBarHeight) +(StickerView_nameart.this.getHeight() / 4f);
                                    // The Y reference is a quarter of the height down from the
                                    // view's top, with the same status bar offset. It stays fixed
                                    // for the rest of this scale gesture unless a rotate move
                                    // rewrites the shared center.
                                    StickerView_nameart.centerY = originCenterY;
                                    break;
                                // Move: compare the finger's distance from the reference point
                                // with the previous event's distance, then resize.
                                case MotionEvent.ACTION_MOVE:

                                    Log.v(TAG, "iv_scale action move");

                                    float newX = getX();
                                    float parentRelativeStickerViewX = ((View)getParent()).getX();
                                    float stickerViewWidth = StickerView_nameart.this.getWidth();

                                    float scaleNewY = getY();
                                    float parentRelativeStickerViewY = ((View)getParent()).getY();
                                    float stickerViewHeight = StickerView_nameart.this.getHeight();

                                    // getCenterLength and getCenterDistance both return the
                                    // straight-line distance to the reference point. The length
                                    // pair and the distance pair therefore hold equal values, so
                                    // height and width grow together when the finger moves away
                                    // from the point and shrink together when it comes closer.
                                    double lengthOld = getCenterLength(StickerView_nameart.this, centerX, centerY, scaleOrgX, scaleOrgY);
                                    double lengthNew = getCenterLength(StickerView_nameart.this, centerX, centerY, paramAnonymousMotionEvent.getRawX(), paramAnonymousMotionEvent.getRawY());
                                    double distanceOld = getCenterDistance(StickerView_nameart.this, centerX, centerY, scaleOrgX, scaleOrgY);
                                    double distanceNew = getCenterDistance(StickerView_nameart.this, centerX, centerY, paramAnonymousMotionEvent.getRawX(), paramAnonymousMotionEvent.getRawY());

                                    // Shrink floor in pixels: half of this value, 200 px at 480
                                    // dpi.
                                    int min_size = dpToPixel(SELF_SIZE_DP, getContext());
                                    // A finger left of or above the reference point is rejected.
                                    // Returning false leaves the event unconsumed, and because the
                                    // anchor is not advanced, the next accepted move measures from
                                    // the last accepted point.
                                    if ((paramAnonymousMotionEvent.getRawX() <= centerX)
                                            || (paramAnonymousMotionEvent.getRawY() <= centerY)) {
                                        return false;
                                    }
                                    double sizeChange = 0;
                                    ViewGroup.LayoutParams params = null;
                                    // Growing: height increases by the absolute vertical step.
                                    // With the anchor at (500, 600) and the finger now at (520,
                                    // 610), farther from the reference point, height grows by 10
                                    // here and width by 20 below.
                                    if (lengthNew > lengthOld) {
                                        sizeChange = Math.abs(paramAnonymousMotionEvent.getRawY() - scaleOrgY);
                                        System.out.println("@@@@@@@@@@@");
                                        params = getLayoutParams();
                                        // The (int) cast drops the fraction of the double sum, so
                                        // a step of 0.6 px adds nothing.
                                        params.height = (int) (params.height + sizeChange);

                                        // The flag passed to notifySizeChanged is true only when
                                        // the width grows. Every other size step passes false.
                                        notifySizeChanged(false);
                                    } else if (lengthNew < lengthOld) {
                                        // Shrinking is allowed only while the current size is
                                        // above the floor, and the check comes before the
                                        // subtraction, so one step can end below it. With a 200 px
                                        // floor, a height of 205 and a 10 px step gives 195, and
                                        // the height then stops shrinking.
                                        if (getLayoutParams().height > (min_size / 2)) {
                                            System.out.println("!!!!!!!");
                                            sizeChange = Math.abs(paramAnonymousMotionEvent.getRawY() - scaleOrgY);
                                            params = getLayoutParams();
                                            params.height = (int) (params.height - sizeChange);

                                            notifySizeChanged(false);
                                        }
                                    }

                                    // Width follows the same rule using the absolute horizontal
                                    // step.
                                    if (distanceNew > distanceOld) {
                                        System.out.println("^^^^^^^");
                                        sizeChange = Math.abs(paramAnonymousMotionEvent.getRawX() - scaleOrgX);
                                        paramAnonymousMotionEvent.getRawX();
                                        params = getLayoutParams();
                                        params.width = (int) (params.width + sizeChange);

                                        // The only size step that reports true to
                                        // notifySizeChanged.
                                        notifySizeChanged(true);
                                    }

                                    if (distanceNew < distanceOld) {
                                        if (getLayoutParams().width > (min_size / 2)) {

                                            System.out.println("%%%%%%");
                                            sizeChange = Math.abs(paramAnonymousMotionEvent.getRawX() - scaleOrgX);
                                            paramAnonymousMotionEvent.getRawX();
                                            params = getLayoutParams();
                                            params.width = (int) (params.width - sizeChange);

                                            notifySizeChanged(false);
                                        }
                                    }
                                    // Advance the anchor so that the next move is measured from
                                    // this event, which keeps each change to the movement since
                                    // the previous event.
                                    scaleOrgX = paramAnonymousMotionEvent.getRawX();
                                    scaleOrgY = paramAnonymousMotionEvent.getRawY();

                                    // Editing LayoutParams fields in place does not re-measure the
                                    // view. requestLayout applies the new width and height, and
                                    // postInvalidate queues a redraw.
                                    StickerView_nameart.this.postInvalidate();
                                    StickerView_nameart.this.requestLayout();
                                    break;
                                // Release only logs; the next press resets the anchors.
                                case MotionEvent.ACTION_UP:

                                    Log.v(TAG, "iv_scale action up");

                                    System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                                    break;
                            }

                        }

                        else if (paramAnonymousView.getTag().equals("iv_delete") && operationListener != null) {
                            operationListener.onDelete();
                        }
                    }
                }
                // Returning true consumes every event except the rejected scale moves. Consuming
                // the press is what makes the platform keep sending that gesture's later moves to
                // this view or handle.
                return true;
            }
        };
        // A listener that consumes nothing. This class does not attach it; it is exposed for
        // outside use.
        mTouchlistener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
                return false;
            }
        };
        // init runs last, after both listener fields are set.
        init(paramContext);
    }

    /**
     * Constructor used when the sticker is inflated from layout XML. It builds its own copies of
     * the same two listeners and then calls init.
     */
    public StickerView_nameart(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        // Each constructor creates its own listener object, bound to this instance's anchors and
        // tag checks.
        mTouchListener = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
                // The tag dispatch is the same as in the one-argument constructor: the body first,
                // then the rotate, scale and delete handles.
                if (paramAnonymousView.getTag().equals("DraggableViewGroup")) {
                    switch (paramAnonymousMotionEvent.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            Log.v(TAG, "sticker view action move");
                            float offsetX = paramAnonymousMotionEvent.getRawX() - moveOrgX;
                            float offsetY = paramAnonymousMotionEvent.getRawY() - moveOrgY;

                            System.out.println("offsetX  +++++++++++++++++++++++++++++ "+offsetX);
                            System.out.println("offsetY  ---------------------------- "+offsetY);
                            float sticX = getX() + offsetX;
                            float sticY = getY() + offsetY;

                            // Another clamp example, with D_Width 720: the Y limit is 570, so a
                            // target of (-80, 600) becomes (-50, 570).
                            if (sticX <= -50f) {
                                sticX = -50f;
                            }
                            if (sticY <= -50f) {
                                sticY = -50f;
                            }
                            if (sticX > NameArtFrames.D_Width) {
                                sticX = NameArtFrames.D_Width;
                            }
                            if (sticY > (NameArtFrames.D_Width - 150)) {
                                sticY = (NameArtFrames.D_Width - 150);
                            }

                            setX(sticX);
                            setY(sticY);
                            System.out.println("sticX  +++++++++++++++++++++++++++++ "+(getX()+offsetX));
                            System.out.println("sticY  +++++++++++++++++++++++++++++ "+(getY()+offsetY));
                            moveOrgX = paramAnonymousMotionEvent.getRawX();
                            moveOrgY = paramAnonymousMotionEvent.getRawY();
                            System.out.println("move_orgX  +++++++++++++++++++++++++++++ "+moveOrgX);
                            System.out.println("move_orgY  ---------------------------- "+moveOrgY);
                            break;
                        case MotionEvent.ACTION_DOWN:
                            Log.v(TAG, "sticker view action down");
                            moveOrgX = paramAnonymousMotionEvent.getRawX();
                            moveOrgY = paramAnonymousMotionEvent.getRawY();
                            if (operationListener != null) {
                                operationListener.onEdit(this);
                            }
                            if (operationListener != null) {
                                operationListener.onTop(this);
                            }
                            long time = System.currentTimeMillis();
                            Log.d(TAG, "" + (time - preClicktime));
                            // Presses 150 ms apart send a click. Presses 250 ms apart only store
                            // the newer time.
                            if (time - preClicktime > doubleClickTimeLimit) {
                                preClicktime = time;
                                break;
                            }
                            if (operationListener != null) {
                                operationListener.onClick(paramAnonymousMotionEvent);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            Log.v(TAG, "sticker view action up");
                            break;
                    }


                } else {

                    if (paramAnonymousView.getTag().equals( "iv_rotate")) {
                        switch (paramAnonymousMotionEvent.getAction()) {

                            case MotionEvent.ACTION_MOVE:


                                //calc origin center coordinate
                                float originCenterX = getX() + ((View)getParent()).getX() + (StickerView_nameart.this.getWidth() / 2f);
                                StickerView_nameart.centerX = originCenterX;

                                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

                                double statusBarHeight = 0;
                                if (resourceId > 0) {
                                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                                }

                                double originCenterY = getY() + ((View)getParent()).getY() + (statusBarHeight) +(StickerView_nameart.this.getHeight() / 2f);
                                StickerView_nameart.centerY = originCenterY;

                                rotationAngle = (Math.atan2(paramAnonymousMotionEvent.getRawY() - centerY, paramAnonymousMotionEvent.getRawX() - centerX) * 180 / Math.PI);

                                Log.v(TAG, "log angle: " + rotationAngle);

                                // A finger level with the center and to its left gives atan2 =
                                // 180, so the rotation is 45 degrees.
                                StickerView_nameart.this.setRotation((float) rotationAngle - 135);

                                Log.v(TAG, "getRotation(): " + getRotation());

                                scaleOrgX = paramAnonymousMotionEvent.getRawX();
                                scaleOrgY = paramAnonymousMotionEvent.getRawY();
                                rotateOrgX = rotateNewX;
                                rotateOrgY = rotateNewY;
                                break;
                        }
                    }else {
                        if (paramAnonymousView.getTag().equals("iv_scale")) {
                            switch (paramAnonymousMotionEvent.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    Log.v(TAG, "iv_scale action down");

                                    thisOrgX = StickerView_nameart.this.getX();
                                    thisOrgY = StickerView_nameart.this.getY();

                                    scaleOrgX = paramAnonymousMotionEvent.getRawX();
                                    scaleOrgY = paramAnonymousMotionEvent.getRawY();

                                    scaleOrgWidth = StickerView_nameart.this.getLayoutParams().width;
                                    scaleOrgHeight = StickerView_nameart.this.getLayoutParams().height;

                                    rotateOrgX = paramAnonymousMotionEvent.getRawX();
                                    rotateOrgY = paramAnonymousMotionEvent.getRawY();

                                    float originCenterX = getX() + ((View)getParent()).getX() + (StickerView_nameart.this.getWidth() / 4f);
                                    StickerView_nameart.centerX = originCenterX;

                                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

                                    double statusBarHeight = 0;
                                    if (resourceId > 0) {
                                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                                    }

                                    double originCenterY = getY() + ((View)getParent()).getY() + (statusBarHeight) +(StickerView_nameart.this.getHeight() / 4f);
                                    StickerView_nameart.centerY = originCenterY;
                                    break;
                                case MotionEvent.ACTION_MOVE:

                                    Log.v(TAG, "iv_scale action move");

                                    float newX = getX();
                                    float parentRelativeStickerViewX = ((View)getParent()).getX();
                                    float stickerViewWidth = StickerView_nameart.this.getWidth();

                                    float scaleNewY = getY();
                                    float parentRelativeStickerViewY = ((View)getParent()).getY();
                                    float stickerViewHeight = StickerView_nameart.this.getHeight();

                                    double lengthOld = getCenterLength(StickerView_nameart.this, centerX, centerY, scaleOrgX, scaleOrgY);
                                    double lengthNew = getCenterLength(StickerView_nameart.this, centerX, centerY, paramAnonymousMotionEvent.getRawX(), paramAnonymousMotionEvent.getRawY());
                                    double distanceOld = getCenterDistance(StickerView_nameart.this, centerX, centerY, scaleOrgX, scaleOrgY);
                                    double distanceNew = getCenterDistance(StickerView_nameart.this, centerX, centerY, paramAnonymousMotionEvent.getRawX(), paramAnonymousMotionEvent.getRawY());

                                    int min_size = dpToPixel(SELF_SIZE_DP, getContext());
                                    if ((paramAnonymousMotionEvent.getRawX() <= centerX)
                                            || (paramAnonymousMotionEvent.getRawY() <= centerY)) {
                                        return false;
                                    }
                                    double sizeChange = 0;
                                    ViewGroup.LayoutParams params = null;
                                    // A step of 1 px right and 1 px down, away from the reference
                                    // point, turns a 400 by 400 sticker into 401 by 401.
                                    if (lengthNew > lengthOld) {
                                        sizeChange = Math.abs(paramAnonymousMotionEvent.getRawY() - scaleOrgY);
                                        System.out.println("@@@@@@@@@@@");
                                        params = getLayoutParams();
                                        params.height = (int) (params.height + sizeChange);

                                        notifySizeChanged(false);
                                    } else if (lengthNew < lengthOld) {
                                        if (getLayoutParams().height > (min_size / 2)) {
                                            System.out.println("!!!!!!!");
                                            sizeChange = Math.abs(paramAnonymousMotionEvent.getRawY() - scaleOrgY);
                                            params = getLayoutParams();
                                            params.height = (int) (params.height - sizeChange);

                                            notifySizeChanged(false);
                                        }
                                    }

                                    if (distanceNew > distanceOld) {
                                        System.out.println("^^^^^^^");
                                        sizeChange = Math.abs(paramAnonymousMotionEvent.getRawX() - scaleOrgX);
                                        paramAnonymousMotionEvent.getRawX();
                                        params = getLayoutParams();
                                        params.width = (int) (params.width + sizeChange);

                                        notifySizeChanged(true);
                                    }

                                    // Width shrinks only while it is still above half of
                                    // SELF_SIZE_DP in pixels.
                                    if (distanceNew < distanceOld) {
                                        if (getLayoutParams().width > (min_size / 2)) {

                                            System.out.println("%%%%%%");
                                            sizeChange = Math.abs(paramAnonymousMotionEvent.getRawX() - scaleOrgX);
                                            paramAnonymousMotionEvent.getRawX();
                                            params = getLayoutParams();
                                            params.width = (int) (params.width - sizeChange);

                                            notifySizeChanged(false);
                                        }
                                    }
                                    scaleOrgX = paramAnonymousMotionEvent.getRawX();
                                    scaleOrgY = paramAnonymousMotionEvent.getRawY();

                                    StickerView_nameart.this.postInvalidate();
                                    StickerView_nameart.this.requestLayout();
                                    break;
                                case MotionEvent.ACTION_UP:

                                    Log.v(TAG, "iv_scale action up");

                                    System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                                    break;
                            }

                        }

                        else if (paramAnonymousView.getTag().equals("iv_delete") && operationListener != null) {
                            operationListener.onDelete();
                        }
                    }
                }
                // As in the other constructors, consuming the press keeps the gesture's moves
                // arriving here.
                return true;
            }
        };
        mTouchlistener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
                return false;
            }
        };
        // init attaches the listeners built above, so it must stay after them.
        init(paramContext);
    }

    /**
     * Constructor with a default style attribute. It sets up the listeners and calls init in the
     * same way as the other two.
     */
    public StickerView_nameart(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);

        // Assigned before init for the same reason as in the other constructors: init attaches
        // this field.
        mTouchListener = new View.OnTouchListener() {
            @Override
            @SuppressLint("LongLogTag")
            public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
                if (paramAnonymousView.getTag().equals("DraggableViewGroup")) {
                    switch (paramAnonymousMotionEvent.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            Log.v(TAG, "sticker view action move");
                            float offsetX = paramAnonymousMotionEvent.getRawX() - moveOrgX;
                            float offsetY = paramAnonymousMotionEvent.getRawY() - moveOrgY;

                            System.out.println("offsetX  +++++++++++++++++++++++++++++ "+offsetX);
                            System.out.println("offsetY  ---------------------------- "+offsetY);
                            float sticX = getX() + offsetX;
                            float sticY = getY() + offsetY;

                            // The clamps are checked one after another, so each axis is limited
                            // separately. A target of (-60, 40) becomes (-50, 40).
                            if (sticX <= -50f) {
                                sticX = -50f;
                            }
                            if (sticY <= -50f) {
                                sticY = -50f;
                            }
                            if (sticX > NameArtFrames.D_Width) {
                                sticX = NameArtFrames.D_Width;
                            }
                            if (sticY > (NameArtFrames.D_Width - 150)) {
                                sticY = (NameArtFrames.D_Width - 150);
                            }

                            setX(sticX);
                            setY(sticY);
                            System.out.println("sticX  +++++++++++++++++++++++++++++ "+(getX()+offsetX));
                            System.out.println("sticY  +++++++++++++++++++++++++++++ "+(getY()+offsetY));
                            moveOrgX = paramAnonymousMotionEvent.getRawX();
                            moveOrgY = paramAnonymousMotionEvent.getRawY();
                            System.out.println("move_orgX  +++++++++++++++++++++++++++++ "+moveOrgX);
                            System.out.println("move_orgY  ---------------------------- "+moveOrgY);
                            break;
                        case MotionEvent.ACTION_DOWN:
                            Log.v(TAG, "sticker view action down");
                            moveOrgX = paramAnonymousMotionEvent.getRawX();
                            moveOrgY = paramAnonymousMotionEvent.getRawY();
                            if (operationListener != null) {
                                operationListener.onEdit(this);
                            }
                            if (operationListener != null) {
                                operationListener.onTop(this);
                            }
                            long time = System.currentTimeMillis();
                            Log.d(TAG, "" + (time - preClicktime));
                            // The time difference is a long; a stored time of 0 makes the first
                            // press open a window, whatever the clock reads.
                            if (time - preClicktime > doubleClickTimeLimit) {
                                preClicktime = time;
                                break;
                            }
                            if (operationListener != null) {
                                operationListener.onClick(paramAnonymousMotionEvent);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            Log.v(TAG, "sticker view action up");
                            break;
                    }


                } else {

                    if (paramAnonymousView.getTag().equals( "iv_rotate")) {
                        switch (paramAnonymousMotionEvent.getAction()) {

                            case MotionEvent.ACTION_MOVE:


                                //calc origin center coordinate
                                float originCenterX = getX() + ((View)getParent()).getX() + (StickerView_nameart.this.getWidth() / 2f);
                                StickerView_nameart.centerX = originCenterX;

                                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

                                double statusBarHeight = 0;
                                if (resourceId > 0) {
                                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                                }

                                double originCenterY = getY() + ((View)getParent()).getY() + (statusBarHeight) +(StickerView_nameart.this.getHeight() / 2f);
                                StickerView_nameart.centerY = originCenterY;

                                rotationAngle = (Math.atan2(paramAnonymousMotionEvent.getRawY() - centerY, paramAnonymousMotionEvent.getRawX() - centerX) * 180 / Math.PI);

                                Log.v(TAG, "log angle: " + rotationAngle);

                                // A finger up and to the right of the center gives atan2 = -45, so
                                // the rotation is -180 degrees.
                                StickerView_nameart.this.setRotation((float) rotationAngle - 135);

                                Log.v(TAG, "getRotation(): " + getRotation());

                                scaleOrgX = paramAnonymousMotionEvent.getRawX();
                                scaleOrgY = paramAnonymousMotionEvent.getRawY();
                                rotateOrgX = rotateNewX;
                                rotateOrgY = rotateNewY;
                                break;
                        }
                    }else {
                        if (paramAnonymousView.getTag().equals("iv_scale")) {
                            switch (paramAnonymousMotionEvent.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    Log.v(TAG, "iv_scale action down");

                                    thisOrgX = StickerView_nameart.this.getX();
                                    thisOrgY = StickerView_nameart.this.getY();

                                    scaleOrgX = paramAnonymousMotionEvent.getRawX();
                                    scaleOrgY = paramAnonymousMotionEvent.getRawY();

                                    scaleOrgWidth = StickerView_nameart.this.getLayoutParams().width;
                                    scaleOrgHeight = StickerView_nameart.this.getLayoutParams().height;

                                    rotateOrgX = paramAnonymousMotionEvent.getRawX();
                                    rotateOrgY = paramAnonymousMotionEvent.getRawY();

                                    float originCenterX = getX() + ((View)getParent()).getX() + (StickerView_nameart.this.getWidth() / 4f);
                                    StickerView_nameart.centerX = originCenterX;

                                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

                                    double statusBarHeight = 0;
                                    if (resourceId > 0) {
                                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                                    }

                                    double originCenterY = getY() + ((View)getParent()).getY() + (statusBarHeight) +(StickerView_nameart.this.getHeight() / 4f);
                                    StickerView_nameart.centerY = originCenterY;
                                    break;
                                case MotionEvent.ACTION_MOVE:

                                    Log.v(TAG, "iv_scale action move");

                                    float newX = getX();
                                    float parentRelativeStickerViewX = ((View)getParent()).getX();
                                    float stickerViewWidth = StickerView_nameart.this.getWidth();

                                    float scaleNewY = getY();
                                    float parentRelativeStickerViewY = ((View)getParent()).getY();
                                    float stickerViewHeight = StickerView_nameart.this.getHeight();

                                    double lengthOld = getCenterLength(StickerView_nameart.this, centerX, centerY, scaleOrgX, scaleOrgY);
                                    double lengthNew = getCenterLength(StickerView_nameart.this, centerX, centerY, paramAnonymousMotionEvent.getRawX(), paramAnonymousMotionEvent.getRawY());
                                    double distanceOld = getCenterDistance(StickerView_nameart.this, centerX, centerY, scaleOrgX, scaleOrgY);
                                    double distanceNew = getCenterDistance(StickerView_nameart.this, centerX, centerY, paramAnonymousMotionEvent.getRawX(), paramAnonymousMotionEvent.getRawY());

                                    // The floor depends on screen density through dpToPixel, so it
                                    // is the same physical size on every screen.
                                    int min_size = dpToPixel(SELF_SIZE_DP, getContext());
                                    if ((paramAnonymousMotionEvent.getRawX() <= centerX)
                                            || (paramAnonymousMotionEvent.getRawY() <= centerY)) {
                                        return false;
                                    }
                                    double sizeChange = 0;
                                    ViewGroup.LayoutParams params = null;
                                    // When the distances are equal, neither branch runs and the
                                    // size stays unchanged for this event.
                                    if (lengthNew > lengthOld) {
                                        sizeChange = Math.abs(paramAnonymousMotionEvent.getRawY() - scaleOrgY);
                                        System.out.println("@@@@@@@@@@@");
                                        params = getLayoutParams();
                                        params.height = (int) (params.height + sizeChange);

                                        notifySizeChanged(false);
                                    } else if (lengthNew < lengthOld) {
                                        if (getLayoutParams().height > (min_size / 2)) {
                                            System.out.println("!!!!!!!");
                                            sizeChange = Math.abs(paramAnonymousMotionEvent.getRawY() - scaleOrgY);
                                            params = getLayoutParams();
                                            params.height = (int) (params.height - sizeChange);

                                            notifySizeChanged(false);
                                        }
                                    }

                                    if (distanceNew > distanceOld) {
                                        System.out.println("^^^^^^^");
                                        sizeChange = Math.abs(paramAnonymousMotionEvent.getRawX() - scaleOrgX);
                                        paramAnonymousMotionEvent.getRawX();
                                        params = getLayoutParams();
                                        params.width = (int) (params.width + sizeChange);

                                        notifySizeChanged(true);
                                    }

                                    if (distanceNew < distanceOld) {
                                        if (getLayoutParams().width > (min_size / 2)) {

                                            System.out.println("%%%%%%");
                                            sizeChange = Math.abs(paramAnonymousMotionEvent.getRawX() - scaleOrgX);
                                            paramAnonymousMotionEvent.getRawX();
                                            params = getLayoutParams();
                                            params.width = (int) (params.width - sizeChange);

                                            notifySizeChanged(false);
                                        }
                                    }
                                    // Set even when no size branch ran, so a stalled finger does
                                    // not build up a large step.
                                    scaleOrgX = paramAnonymousMotionEvent.getRawX();
                                    scaleOrgY = paramAnonymousMotionEvent.getRawY();

                                    StickerView_nameart.this.postInvalidate();
                                    StickerView_nameart.this.requestLayout();
                                    break;
                                case MotionEvent.ACTION_UP:

                                    Log.v(TAG, "iv_scale action up");

                                    System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                                    break;
                            }

                        }

                        else if (paramAnonymousView.getTag().equals("iv_delete") && operationListener != null) {
                            operationListener.onDelete();
                        }
                    }
                }
                // Events for the tags iv_border, iv_edit or an unmatched tag fall straight through
                // to this return.
                return true;
            }
        };
        mTouchlistener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View paramAnonymousView, MotionEvent paramAnonymousMotionEvent) {
                return false;
            }
        };
        // Runs after the listeners exist, as in the other constructors.
        init(paramContext);
    }

    /**
     * Multiplies dp by densityDpi / 180 and truncates toward zero. At 480 dpi, 32 dp becomes 85 px
     * and 150 dp becomes 400 px. At 160 dpi, 32 dp becomes 28 px.
     */
    private static int convertDpToPixel(float dp, Context context) {
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 180.0F));
    }

    /**
     * Public wrapper around convertDpToPixel, with the same result.
     */
    public static int dpToPixel(float dp, Context context) {
        return convertDpToPixel(dp, context);
    }

    /**
     * Static entry point that calls the given sticker's getDistance. The stickerView argument only
     * supplies that method and must not be null.
     */
    public static double getCenterDistance(StickerView_nameart stickerView, double x1, double y1, double x2, double y2) {
        return stickerView.getDistance(x1, y1, x2, y2);
    }

    /**
     * Static entry point that calls the given sticker's getLength. It returns the same number as
     * getCenterDistance for the same points.
     */
    public static double getCenterLength(StickerView_nameart stickerView, double x1, double y1, double x2, double y2) {
        return stickerView.getLength(x1, y1, x2, y2);
    }

    /**
     * Euclidean distance between (x1, y1) and (x2, y2). For example, (0, 0) to (3, 4) gives 5.
     */
    private double getLength(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(y2 - y1, 2.0D) + Math.pow(x2 - x1, 2.0D));
    }


    /**
     * Converts an absolute point into the parent's coordinate space by subtracting the parent's X
     * and Y. Unlike the center calculations in the listener, it adds no status bar offset.
     */
    @SuppressLint("LongLogTag")

    private float[] getRelativePos(float absX, float absY) {
        Log.v("jdoe", "getRelativePos getX:" + ((View)getParent()).getX());
        Log.v("jdoe", "getRelativePos getY:" + ((View)getParent()).getY());

        // Index 0 holds X and index 1 holds Y.
        float[] relativePos = new float[2];
        relativePos[0] = (absX - ((View)getParent()).getX() );
        relativePos[1] = (absY - ((View)getParent()).getY());

        Log.v("com.dalladex.petphotoeditor", "getRelativePos absY:" + absY);
        Log.v("com.dalladex.petphotoeditor", "getRelativePos relativeY:" + relativePos[1]);
        return relativePos;
    }

    /**
     * The same Euclidean formula as getLength, with the squared differences summed before the
     * square root.
     */
    private double getDistance(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(y2 - y1, 2.0D) + Math.pow(x2 - x1, 2.0D));
    }

    /**
     * Builds and lays out the children and wires their listeners. The constructors call it only
     * after both listener fields are set.
     */
    private void init(Context paramContext) {
        // All children are created first, so the tags and params below can be applied to existing
        // views.
        iv_border = new BorderView(paramContext);

        iv_scale = new ImageView(paramContext);
        iv_delete = new ImageView(paramContext);
        iv_edit = new ImageView(paramContext);
        iv_rotate = new ImageView(paramContext);
        
        // Screen size in pixels, read once when the sticker is built.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        System.out.println("hei--------------- "+screenWidth+"wei--------------------- "+screenHeight);
        // Reserves 100 dp from the stored height; at density 3.0, a 1920 px height leaves 1620.
        // The compound assignment narrows the float result into the int field.
        screenHeight -= 100 * getResources().getDisplayMetrics().density;
        iv_scale.setImageResource(R.drawable.zoomin_sticker);
        iv_delete.setImageResource(R.drawable.canceltext);
        iv_edit.setImageResource(R.drawable.editing);
        iv_rotate.setImageResource(R.drawable.rotationtext);
        // These tags are the keys the shared touch listener compares against. Renaming one here
        // without changing the listener breaks that gesture.
        setTag( "DraggableViewGroup");
        iv_border.setTag( "iv_border");
        iv_scale.setTag( "iv_scale");
        iv_delete.setTag( "iv_delete");
        iv_edit.setTag( "iv_edit");
        iv_rotate.setTag( "iv_rotate");
        // The border's visible look comes from this background at 30% opacity. Its own onDraw
        // strokes in a transparent colour.
        iv_border.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_back));
        iv_border.setAlpha(0.3F);
        // inset is half a handle. Insetting the main view and border by inset puts each corner
        // handle's center on a content corner. At 480 dpi, inset = 42.
        int inset = convertDpToPixel(BUTTON_SIZE_DP, getContext()) / 2;
        // Initial square size in pixels; at 480 dpi this is 400 by 400.
        int selfSize = convertDpToPixel(SELF_SIZE_DP, getContext());
        FrameLayout.LayoutParams selfLayoutParams = new FrameLayout.LayoutParams(selfSize, selfSize);
        // The main view fills the sticker minus the inset on each side, so each handle's center
        // sits on a corner of the content.
        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mainParams.setMargins(inset, inset, inset, inset);

        FrameLayout.LayoutParams borderParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        borderParams.setMargins(inset, inset, inset, inset);

        // Each handle is BUTTON_SIZE_DP square; gravity pins it to a corner of the sticker.
        FrameLayout.LayoutParams scaleParams = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));

        // Scale is pinned bottom-right, delete top-right, edit top-left and rotate bottom-left.
        // The -135 offset in the rotate handling depends on rotate staying at bottom-left.
        scaleParams.gravity = (Gravity.RIGHT | Gravity.BOTTOM);
        FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        deleteParams.gravity = (Gravity.RIGHT | Gravity.TOP);

        FrameLayout.LayoutParams editParams = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        editParams.gravity = (Gravity.LEFT| Gravity.TOP);

        FrameLayout.LayoutParams rotateParams = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        rotateParams.gravity = (Gravity.LEFT | Gravity.BOTTOM);


        // The scale handle edits these numeric width and height values in place. They must stay
        // real pixel sizes, not MATCH_PARENT or WRAP_CONTENT, for that arithmetic to mean a size.
        setLayoutParams(selfLayoutParams);
        // FrameLayout draws children in the order they are added and gives touches to the last
        // ones first. So the border covers the main view, and the handles, added last, draw on top
        // and get touches first.
        addView(getMainView(), mainParams);
        addView(iv_border, borderParams);
        addView(iv_scale, scaleParams);
        addView(iv_delete, deleteParams);
        addView(iv_edit, editParams);
        addView(iv_rotate, rotateParams);
        // The edit handle gets no touch listener here, so its click listener alone handles it.
        setOnTouchListener(mTouchListener);
        iv_rotate.setOnTouchListener(mTouchListener);
        iv_scale.setOnTouchListener(mTouchListener);
        iv_delete.setOnTouchListener(mTouchListener);
        // Removes this sticker from whatever parent holds it. A sticker with no parent is left
        // alone.
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StickerView_nameart.this.getParent() != null) {
                    ((ViewGroup) StickerView_nameart.this.getParent()).removeView(StickerView_nameart.this);
                }
            }
        });
        // The edit click sets the target text view on the shared application object and then opens
        // editing on it.
        iv_edit.setOnClickListener(new OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View paramAnonView) {
                // currentTextSticker is set before showTextForEdit is called.
                My_Application.nameArtFrames.currentTextSticker = StickerView_nameart.this.getCurrentTextView();
                My_Application.nameArtFrames.showTextForEdit();
            }
        });
    }

    /**
     * Supplies the text view passed to the editing screen when the edit handle is clicked.
     */
    public abstract StickerTextView_nameart getCurrentTextView();

    /**
     * Supplies the content placed under the border. It is called once, from init, during
     * construction.
     */
    public abstract View getMainView();

    /**
     * Hook called after each size step of the scale handle. The flag is true only when the width
     * grew. The base class does nothing here.
     */
    public void notifySizeChanged(boolean paramBoolean) {
    }

    /**
     * Adds nothing to FrameLayout's own drawing.
     */
    @Override
    public void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
    }

    /**
     * INVISIBLE keeps each control's space in the layout. Invisible children also receive no
     * touches, so hidden handles cannot rotate, scale or delete.
     */
    public void setControlItemsHidden(boolean hidden) {
        if (hidden) {
            iv_border.setVisibility(INVISIBLE);
            iv_scale.setVisibility(INVISIBLE);
            iv_delete.setVisibility(INVISIBLE);
            iv_edit.setVisibility(INVISIBLE);
            iv_rotate.setVisibility(INVISIBLE);
            return;
        }

        iv_border.setVisibility(VISIBLE);
        iv_scale.setVisibility(VISIBLE);
        iv_delete.setVisibility(VISIBLE);
        iv_edit.setVisibility(VISIBLE);
        iv_rotate.setVisibility(VISIBLE);

    }

    /**
     * Passing null turns every callback off, because each call site checks for null.
     */
    public void setOperationListener(OperationListener paramOperationListener) {
        operationListener = paramOperationListener;
    }

    /**
     * onEdit and onTop receive the sticker's touch listener, not the view, because they are called
     * from inside that listener with `this`.
     */
    public static abstract interface OperationListener {
        public abstract void onClick(MotionEvent paramMotionEvent);

        public abstract void onDelete();

        /**
         * Called on every body press, before onTop.
         */
        public abstract void onEdit(View.OnTouchListener paramOnTouchListener);

        public abstract void onTop(View.OnTouchListener paramOnTouchListener);
    }

    /**
     * Inner, not static, so it can read the enclosing sticker's borderInset and TAG.
     */
    public class BorderView extends View {
        public BorderView(Context paramContext) {
            super(paramContext);
        }

        public BorderView(Context paramContext, AttributeSet paramAttributeSet) {
            super(paramContext, paramAttributeSet);
        }

        public BorderView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
            super(paramContext, paramAttributeSet, paramInt);
        }

        @Override
        @SuppressLint("LongLogTag")
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // This cast holds because init adds the border to this FrameLayout with FrameLayout
            // params.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            Log.v(TAG, "params.leftMargin: " + params.leftMargin);
            // Each side is then reassigned from the border's bounds in its parent, minus its
            // margins. With margin m on every side and no sticker padding, getLeft() is m and
            // getRight() is the parent width minus m, so the rect becomes 0,0 to the border's own
            // width and height.
            Rect rect = new Rect(borderInset, borderInset, canvas.getWidth() - borderInset, canvas.getHeight() - borderInset);
            rect.left = (getLeft() - params.leftMargin);
            rect.top = (getTop() - params.topMargin);
            rect.right = (getRight() - params.rightMargin);
            rect.bottom = (getBottom() - params.bottomMargin);
            // A 7 px stroke outline in a transparent colour.
            Paint paint = new Paint();
            paint.setStrokeWidth(7.0F);
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);
        }
    }
}
