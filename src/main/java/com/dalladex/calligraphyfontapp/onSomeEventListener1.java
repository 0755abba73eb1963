/*
 * Single-method callback that hands a quote string to its implementer.
 */
package com.dalladex.calligraphyfontapp;

public interface onSomeEventListener1 {
    void someEvent_quote(String quote);
}
