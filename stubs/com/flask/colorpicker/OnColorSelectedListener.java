// Stand-in for the colour picker library, which is not served: told of each colour the user taps.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
