package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Toolbar colouring: r tints a tool's button, s colours its label.
 */
public class a_2 {

    public static void r(Context context, int colorRes, ImageButton imageButton) {
        imageButton.setColorFilter(ContextCompat.getColor(context, colorRes));
    }

    public static void s(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
