/*
 * Application subclass holding static references to the editing and frames screens.
 */
package com.dalladex.calligraphyfontapp;

import android.app.Application;

public class My_Application extends Application {
    public static EditActivity editActivity;
    public static NameArtFrames nameArtFrames;
}
