/*
 * Stateless static helpers that resolve a colour resource through ContextCompat.getColor against
 * the given context, then apply it either as an ImageButton's colour filter or as a TextView's
 * text colour.
 */
package com.dalladex.calligraphyfontapp;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Toolbar colouring: tintButton tints a tool's button, colorText colours its label.
 */
public class ToolbarColors {

    public static void tintButton(Context context, int colorRes, ImageButton imageButton) {
        imageButton.setColorFilter(ContextCompat.getColor(context, colorRes));
    }

    public static void colorText(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
