// Stand-in for the colour picker library, which is not served: the positive button's listener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    /**
     * selectedColor is the colour chosen in the dialog; allColors holds the colours of its
     * slots, here the one chosen colour.
     */
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
