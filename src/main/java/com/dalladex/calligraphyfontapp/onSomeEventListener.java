/*
 * Callback through which the sticker grid reports the tapped sticker's drawable id.
 */
package com.dalladex.calligraphyfontapp;

public interface onSomeEventListener {
    void someEvent(int drawableId);
}
