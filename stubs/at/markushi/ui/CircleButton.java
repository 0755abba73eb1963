// Stand-in for the CircleButton library, which is not served: a round button view for layouts.
// It draws a filled circle in the colour given as android:background (a plain colour), which it
// takes over so that the view's background stays free for a highlight drawn behind the circle.
package at.markushi.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleButton extends ImageView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof ColorDrawable) {
            circlePaint.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle leaves a margin of a tenth of the size, where a background highlight shows.
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        super.onDraw(canvas);
    }
}
