/*
 * Callback through which Stickers_nameart reports the tapped sticker's drawable id.
 */
package com.dalladex.calligraphyfontapp;

public interface onSomeEventListener_nameart {
    void someEvent_nameart(int drawableId);
}
