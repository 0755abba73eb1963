/*
 * Runs the full-screen drawing screen. It wires toolbar buttons, seek bars, color-picker dialogs
 * and two generated thumbnail lists to a DrawingView and to the BrushSettings object that view
 * hands out, and it saves the drawn layout as PNG files. Many handlers fetch the brush settings
 * from the view and write color, pattern, size, alpha or shadow values into them, while fields
 * such as brushColor, fillType, patternBitmap, shadowSize and shadowOffset carry the user's last
 * choices from one handler to the next. The zoomMode flag gates many handlers, and
 * colorBackgroundMode records whether the background came from the image list or from a picked
 * color. Saving captures rootLayout twice, with and without the watermark text, writes one copy to
 * the shared gallery and one to app-private storage, and then opens SaveActivity with both
 * locations.
 */
package com.dalladex.calligraphyfontapp;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.dalladex.calligraphyfontapp.Util.BrushView;
import com.dalladex.calligraphyfontapp.Util.DrawingView;
import com.dalladex.calligraphyfontapp.brushes.BrushSettings;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class Calligrapher extends AppCompatActivity {

    /**
     * Initial color for the background color dialog, white.
     */
    private int currentBackgroundColor = Color.WHITE;
    /**
     * Last shadow color picked in the shadow dialog, which reopens on it. The pen, calligraphy,
     * pen-color and clear-all handlers set the brush shadow color to the brush color without
     * touching this field.
     */
    public int shadowColor = Color.BLACK;
    /**
     * Screen size in pixels, stored on every onCreate. Each resize call in this class uses them as
     * the box to fit images into, and because they are static they are shared by all instances.
     */
    public static int D_height, D_width;
    public ImageButton textBgButton1, textBgButton2, textBgButton3, textBgButton4, textBgButton5, textBgButton6,
            textBgButton7, bgButton1, bgButton2, bgButton3, bgButton4, bgButton5, bgButton6, bgButton7;
    public Button resetEditButton, cancelEditButton;
    public ScrollView textBgScroll, bgScroll;
    public ImageButton penColorButton, shadowButton, penImageButton, saveImageButton, eraseButton, undoButton, zoomButton, bgColorButton, shadowColorButton;
    public TextView penColorText, penImageText, shadowText, saveImageText, watermarkText, bgColorText, clearAllText, undoText, zoomText, bgText, penText, calligraphyText, eraseText;
    public ImageButton clearAllButton, bgButton, penButton, calligraphyButton;
    public RelativeLayout clearAllLayout, saveLayout, exitLayout, rootLayout, editingOptionLayout, bgLayout;
    /**
     * Filled by createBGScrollLayout, with one button per generated background thumbnail.
     */
    public ImageButton bgButtons[];
    /**
     * Name prefix for the background drawables that bgItemClickListener reads at click time.
     * onCreate sets it to bg before the list is built, so clicking the thumbnail tagged 2 loads
     * bg_3.
     */
    public String resourcePrefix = "gradieant";
    public RelativeLayout rel_canvas;
    public DrawingView mDrawingView;
    public MyDataBase dataBase;
    /**
     * Used as the brush pattern by the pen and calligraphy handlers when fillType is not color.
     * onCreate first fills it with bg_1 to size the canvas, and patternItemClickListener replaces
     * it.
     */
    public Bitmap patternBitmap = null;
    /**
     * Filled by createTextBGScrollLayout, with one button per pattern thumbnail.
     */
    public ImageButton[] textBgButtons;
    /**
     * Shared by the distance, left-top and right-left bars. Each one sets it to half its own
     * progress, so whichever bar moved last decides the value the others pass on.
     */
    public float shadowOffset = 0;
    /**
     * Last value of the shadow size bar, 0 to 30. It is passed along with every shadow call.
     */
    public int shadowSize = 0;
    /**
     * Opaque black in ARGB. Pen and calligraphy reapply it as brush and shadow color when fillType
     * is color, and the pen-color dialog replaces it.
     */
    public int brushColor = 0xff000000;
    public LinearLayout opacity_lay;
    public SeekBar sizeSeekBar, opacitySeekBar, shadowSeekBar, leftTopShadowSeekBar, rightLeftSeekBar, distanceShadowSeekBar, rotateShadowSeekBar;
    /**
     * While true, the handlers that test it leave the drawing and the panels alone. Only the zoom
     * button flips it.
     */
    public boolean zoomMode = false;
    /**
     * Many handlers re-read this from mDrawingView just before use. The shadow size listener uses
     * it as it was last fetched.
     */
    public BrushSettings brushSettings;
    /**
     * Holds the last capture from TakeScreenShotOfSave. After a save, that is the copy taken
     * without watermark text. onDestroy recycles it.
     */
    public Bitmap screenshotBitmap;
    public ProgressDialog progressDialog;
    /**
     * Gallery URI of the last save. From Android 10 on it is a content URI; before that it is a
     * file URI.
     */
    public Uri savedImageUri;
    /**
     * fillType is either color or image. The pen-color dialog sets color and a pattern thumbnail
     * sets image; the pen and calligraphy buttons read it to choose between brushColor and
     * patternBitmap.
     */
    public String savedFileName, fillType = "color";
    /**
     * True when the drawing background comes from a picked color. A background thumbnail sets it
     * false after giving the view its own background, and the color dialog removes that view
     * background while it is false.
     */
    public boolean colorBackgroundMode = true;

    /**
     * Builds the screen in one pass: window flags, view lookup, listeners, canvas sizing, then
     * default brush values and the two thumbnail lists. The listeners attached here read the
     * fields as they stand when they fire, not as they were when attached.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature request must come before setContentView adds content, so these window
        // calls stay above it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_calligrapher);

        // The screen size read here, not the canvas size, is the box that every later resize fits
        // images into.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        D_width = displayMetrics.widthPixels;
        D_height = displayMetrics.heightPixels;


        exitLayout = findViewById(R.id.exitlayout);
        opacity_lay = findViewById(R.id.opacity_lay);
        saveLayout = findViewById(R.id.savelayout);
        penImageText = findViewById(R.id.penimage_text);
        penColorText = findViewById(R.id.pencolor_text);
        shadowText = findViewById(R.id.shadow_text);
        penText = findViewById(R.id.pen_text);
        calligraphyText = findViewById(R.id.calligraphy_text);
        eraseText = findViewById(R.id.erase_text);
        clearAllLayout = findViewById(R.id.clearall_layout);
        watermarkText = findViewById(R.id.watermarktext);
        // The watermark label uses a font loaded from the app's assets. Its text is blanked and
        // then restored around the second capture of a save.
        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
        watermarkText.setTypeface(face);
        saveImageText = findViewById(R.id.saveimage_text);
        bgColorText = findViewById(R.id.bgcolor_text);
        clearAllText = findViewById(R.id.clearall_text);
        undoText = findViewById(R.id.undo_text);
        bgText = findViewById(R.id.bg_text);
        zoomText = findViewById(R.id.zoom_text);
        rel_canvas = findViewById(R.id.rel_canvas);
        bgLayout = findViewById(R.id.bg_layout);
        rootLayout = findViewById(R.id.rootlayout);
        zoomButton = findViewById(R.id.zoom);
        shadowColorButton = findViewById(R.id.shadowcolor);
        editingOptionLayout = findViewById(R.id.editingoption_lay);
        bgColorButton = findViewById(R.id.bgcolor);
        penButton = findViewById(R.id.pen);

        opacitySeekBar = findViewById(R.id.opacity_seek);
        shadowSeekBar = findViewById(R.id.shadow_seek_bar);
        leftTopShadowSeekBar = findViewById(R.id.left_top_shadow_seek_bar);
        distanceShadowSeekBar = findViewById(R.id.distance_shadow_seek_bar);
        rotateShadowSeekBar = findViewById(R.id.rotate_shadow_seek_bar);
        rightLeftSeekBar = findViewById(R.id.right_left_seek_bar);
        calligraphyButton = findViewById(R.id.calligraphy);
        clearAllButton = findViewById(R.id.clearall);
        bgButton = findViewById(R.id.bg);

        sizeSeekBar = findViewById(R.id.size_seek_bar);
        resetEditButton = findViewById(R.id.reset_edit);
        cancelEditButton = findViewById(R.id.cancel_edit);

        shadowButton = findViewById(R.id.shadow);
        penImageButton = findViewById(R.id.penimage);
        penColorButton = findViewById(R.id.pencolor);
        bgScroll = findViewById(R.id.bg_scroll);
        saveImageButton = findViewById(R.id.saveimage);
        eraseButton = findViewById(R.id.erase);

        undoButton = findViewById(R.id.undo);
        textBgScroll = findViewById(R.id.bg_text_scroll);
        textBgButton1 = findViewById(R.id.bg_text1);
        textBgButton2 = findViewById(R.id.bg_text2);
        textBgButton3 = findViewById(R.id.bg_text3);
        textBgButton4 = findViewById(R.id.bg_text4);
        textBgButton5 = findViewById(R.id.bg_text5);
        textBgButton6 = findViewById(R.id.bg_text6);
        textBgButton7 = findViewById(R.id.bg_text7);

        bgButton1 = findViewById(R.id.bg_1);
        bgButton2 = findViewById(R.id.bg_2);
        bgButton3 = findViewById(R.id.bg_3);
        bgButton4 = findViewById(R.id.bg_4);
        bgButton5 = findViewById(R.id.bg_5);
        bgButton6 = findViewById(R.id.bg_6);
        bgButton7 = findViewById(R.id.bg_7);

        mDrawingView = findViewById(R.id.drawing_view);
        mDrawingView.setUndoAndRedoEnable(true);
        BrushView brushView = findViewById(R.id.brush_view);
        brushView.setDrawingView(mDrawingView);

        // The size bar runs from 0 to 50. This first progress of 22 is set before any listener is
        // attached, so it only moves the thumb.
        sizeSeekBar.setMax(50);
        sizeSeekBar.setProgress(22);

        // Size bar: the progress divided by 100 becomes the brush size, so 22 gives 0.22 and the
        // maximum of 50 gives 0.5. setBrushSelected maps stored sizes back the other way.
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                System.out.println("DGHHHYHBTYUYYTIUI"+sizeSeekBar.getProgress());
                brushSettings = mDrawingView.getBrushSettings();
                brushSettings.setSelectedBrushSize(sizeSeekBar.getProgress() / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Confirms the exit. finish ends the activity, and the super call runs the platform back
        // handling instead of this class's onBackPressed, which only toggles overlays.
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.VISIBLE);
                finish();
                Calligrapher.super.onBackPressed();
            }
        });
        // Declining the exit hides the exit overlay again.
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.INVISIBLE);
            }
        });

        // Opacity runs from 0 to 256 and starts at full. This initial value reaches the brush only
        // after the user moves the bar.
        opacitySeekBar.setMax(256);
        opacitySeekBar.setProgress(256);

        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Alpha is applied once, when the user lifts off the bar, rather than on every step,
            // so dragging alone changes nothing.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                brushSettings = mDrawingView.getBrushSettings();
                System.out.println("dfghfghhghg" + opacitySeekBar.getProgress());
                brushSettings.setAlpha(opacitySeekBar.getProgress() );
            }
        });

        ToolbarColors.tintButton(this, R.color.unsel_color, zoomButton);

        // Toggles zoom mode without testing zoomMode first, so the button stays usable while
        // zoomed. Entering zoom shows the zoom-out icon and the selected tint; leaving restores
        // the zoom-in icon and the unselected tint.
        zoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the tool highlights, hides both thumbnail lists and tints zoom as
                // selected. The toggle below then decides the final tint.
                changeColor();
                ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, penImageButton);
                ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, penImageText);
                ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, bgButton);
                ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, bgText);
                textBgScroll.setVisibility(View.GONE);
                bgScroll.setVisibility(View.GONE);
                ToolbarColors.tintButton(Calligrapher.this, R.color.selected_color, zoomButton);
                zoomText.setTextColor(getResources().getColor(R.color.selected_color));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 300);

                // The flip decides the branch: false becomes true and enters zoom on the drawing
                // view, while true becomes false and exits it.
                zoomMode = !zoomMode;
                if (zoomMode) {
                    zoomButton.setImageResource(R.drawable.zoom_out);
                    ToolbarColors.tintButton(Calligrapher.this, R.color.selected_color, zoomButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.selected_color, zoomText);
                    mDrawingView.enterZoomMode();
                    zoomText.setText("Exit \n Zoom");
                    zoomMode = true;
                } else {
                    zoomButton.setImageResource(R.drawable.zoom_in);
                    ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, zoomButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, zoomText);
                    mDrawingView.exitZoomMode();
                    zoomText.setText("Enter \n Zoom");
                    zoomMode = false;
                }
            }
        });


        // bg_1 fixes the canvas size. It is decoded, fitted inside the screen, and its width and
        // height are copied to the drawing view, root and canvas layouts. If bg_1 were 720x1280 on
        // a 1080x2280 screen, the factors would be 1.5 and 1.78. The smaller one wins, so all
        // three layouts would become 1080x1920, and so would every saved capture of rootLayout.
        int drawableId = getApplicationContext().getResources().getIdentifier("bg_1", "drawable",
                getApplicationContext().getPackageName());
        patternBitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        patternBitmap = resizeImageToNewSize(patternBitmap, D_width, D_height);
        mDrawingView.getLayoutParams().width = patternBitmap.getWidth();
        mDrawingView.getLayoutParams().height = patternBitmap.getHeight();
        rootLayout.getLayoutParams().width = patternBitmap.getWidth();
        rootLayout.getLayoutParams().height = patternBitmap.getHeight();
        rel_canvas.getLayoutParams().width = patternBitmap.getWidth();
        rel_canvas.getLayoutParams().height = patternBitmap.getHeight();
        // This is set after the size listener exists, so it also writes 0.45 into the brush
        // settings. The direct call at the end of onCreate later replaces that with 0.4.
        sizeSeekBar.setProgress(45);

        // Background color: ignored while zoomed. Otherwise it clears the tool highlights, hides
        // both lists and opens a circular color wheel starting at currentBackgroundColor.
        bgColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!zoomMode) {
                    changeColor();
                    ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, penImageButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, penImageText);
                    ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, bgButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, bgText);
                    textBgScroll.setVisibility(View.GONE);
                    bgScroll.setVisibility(View.GONE);
                    ColorPickerDialogBuilder
                            .with(Calligrapher.this)
                            .setTitle("Choose color")
                            .initialColor(currentBackgroundColor)
                            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                            .density(12)
                            .setOnColorSelectedListener(new OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int selectedColor) {
                                }
                            })
                            .setPositiveButton("ok", new ColorPickerClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    // A background thumbnail sets the view's own background
                                    // through setBackground. That image is removed here before the
                                    // drawing background takes the picked color.
                                    if (!colorBackgroundMode) {
                                        mDrawingView.setBackground(null);

                                    }
                                    // Resets to transparent and then applies the picked color. The
                                    // thumbnail handler takes the same transparent step before it
                                    // sets an image.
                                    mDrawingView.setDrawingBackground(Color.TRANSPARENT);
                                    mDrawingView.setDrawingBackground(selectedColor);
                                    colorBackgroundMode = true;
                                }

                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).build().show();
                }
            }

        });

        // The shadow color dialog opens at the last chosen shadowColor and is not gated by
        // zoomMode.
        shadowColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialogBuilder
                        .with(Calligrapher.this)
                        .setTitle("Choose color")
                        .initialColor(shadowColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // Stores the choice in shadowColor so the next dialog starts
                                // there, and passes it to the brush settings.
                                brushSettings = mDrawingView.getBrushSettings();
                                shadowColor = selectedColor;
                                System.out.println("DFGERGHRHETYHTHgft" + selectedColor);
                                brushSettings.setShadowcolor(selectedColor);
                            }

                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).build().show();
            }
        });

        // The shadow size listener below uses the brushSettings field as fetched here or by
        // whichever handler last fetched it.
        brushSettings = mDrawingView.getBrushSettings();
        // Shadow size runs from 0 to 30 and starts at 0.
        shadowSeekBar.setMax(30);
        shadowSeekBar.setProgress(0);

        // Shadow size: stores the progress in shadowSize and passes it along with the current
        // shared shadowOffset. Releasing the bar requests garbage collection.
        shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                System.out.println("#################@@@@@@@@@@@#####"+shadowSeekBar.getProgress());
                shadowSize = shadowSeekBar.getProgress();
                brushSettings.setShadow(shadowSeekBar.getProgress(), shadowOffset);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                freeMemory();
            }
        });

        // The distance bar runs from 0 to 100. It halves its progress into shadowOffset, so 40
        // gives 20.0, but it hands the raw progress to setDistance.
        distanceShadowSeekBar.setMax(100);
        distanceShadowSeekBar.setProgress(0);
        distanceShadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brushSettings = mDrawingView.getBrushSettings();
                System.out.println("#################@@@@@@@@@@@#####"+progress);
                shadowOffset = progress * 0.5f;
                brushSettings.setDistance(progress );
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Rotation runs from 0 to 360, and the progress is passed unchanged to setShadowAngle.
        rotateShadowSeekBar.setProgress(0);
        rotateShadowSeekBar.setMax(360);
        rotateShadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brushSettings = mDrawingView.getBrushSettings();
                System.out.println("#################@@@@@@@@@@@#####"+progress);
                brushSettings.setShadowAngle(progress );
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The left-top bar runs from 0 to 120 and starts in the middle at 60. It sets shadowOffset
        // to half its progress and calls setShadow2 with its own value ahead of the right-left
        // bar's value.
        leftTopShadowSeekBar.setMax(120);
        leftTopShadowSeekBar.setProgress(60);
        leftTopShadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brushSettings = mDrawingView.getBrushSettings();
                System.out.println("#################@@@@@@@@@@@#####"+progress);
                shadowOffset = progress * 0.5f;
                brushSettings.setShadow2(shadowSize,shadowOffset,leftTopShadowSeekBar.getProgress(),rightLeftSeekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The right-left bar has the same range and start as the left-top bar. Its listener calls
        // setShadow3 with its own progress first and the left-top bar's second, the same order the
        // pen and calligraphy handlers use.
        rightLeftSeekBar.setMax(120);
        rightLeftSeekBar.setProgress(60);

        brushSettings = mDrawingView.getBrushSettings();
        rightLeftSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brushSettings = mDrawingView.getBrushSettings();
                System.out.println("#################@@@@@@@@@@@#####"+progress);
                shadowOffset = progress * 0.5f;
                brushSettings.setShadow3(shadowSize,shadowOffset,rightLeftSeekBar.getProgress(),leftTopShadowSeekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Clear all only opens the confirmation overlay. The clearing itself is done by the yes
        // button below.
        clearAllButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                if (!zoomMode) {
                    textBgScroll.setVisibility(View.INVISIBLE);
                    ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, penImageButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, penImageText);
                    clearAllLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Confirmed clear: empties the drawing, resets brush and shadow color to brushColor, drops
        // the background image and hides the overlay. It then deletes the app cache directory and
        // requests garbage collection.
        findViewById(R.id.yes_clearll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawingView.clear();
                brushSettings = mDrawingView.getBrushSettings();
                brushSettings.setColor(brushColor);
                brushSettings.setShadowcolor(brushColor);
                mDrawingView.setBackgroundImage(null);
                clearAllLayout.setVisibility(View.GONE);
                if (mDrawingView != null)
                {
                    mDrawingView.clear();
                }
                System.runFinalization();
                Runtime.getRuntime().gc();
                deleteCache(Calligrapher.this);
                freeMemory();
            }
        });
        findViewById(R.id.no_clearll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllLayout.setVisibility(View.GONE);
            }
        });

        // Erase, pen and calligraphy start out unselected. Calligraphy is marked selected again at
        // the end of onCreate.
        ToolbarColors.tintButton(this, R.color.unsel_color, eraseButton);
        ToolbarColors.colorText(this, R.color.unsel_color, eraseText);

        ToolbarColors.tintButton(this, R.color.unsel_color, penButton);
        ToolbarColors.colorText(this, R.color.unsel_color, penText);

        ToolbarColors.tintButton(this, R.color.unsel_color, calligraphyButton);
        ToolbarColors.colorText(this, R.color.unsel_color, calligraphyText);
        // Pen tool: unselects the pattern and background buttons even while zoomed. Only when not
        // zoomed does it select brush 0 and reapply the fill and the shadow.
        penButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, penImageButton);
                ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, penImageText);
                ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, bgButton);
                ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, bgText);
                if (!zoomMode) {
                    bgScroll.setVisibility(View.GONE);
                    textBgScroll.setVisibility(View.GONE);
                    ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, eraseButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, eraseText);
                    ToolbarColors.tintButton(Calligrapher.this, R.color.selected_color, penButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.selected_color, penText);

                    ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, calligraphyButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, calligraphyText);

                    // setBrushSelected runs before the color or pattern is applied, so the size
                    // bar first moves to the new brush's stored size.
                    setBrushSelected(0);
                    // fillType decides the fill. For color, brushColor is reapplied to both brush
                    // and shadow color, which replaces any shadow color picked earlier. For image,
                    // patternBitmap is reapplied when present.
                    if (fillType.equals("color")) {
                        brushSettings = mDrawingView.getBrushSettings();
                        brushSettings.setColor(brushColor);
                        brushSettings.setShadowcolor(brushColor);
                    } else {
                        brushSettings = mDrawingView.getBrushSettings();
                        if (patternBitmap != null)
                            brushSettings.setPattern(patternBitmap);
                    }
                    // Reapplies the shadow from the stored size, the shared offset and the two
                    // direction bars, so the newly selected brush gets the current shadow.
                    brushSettings.setShadow3(shadowSize,shadowOffset,rightLeftSeekBar.getProgress(),leftTopShadowSeekBar.getProgress());
                }
            }
        });
        // Calligraphy tool: the same steps as the pen handler, but with brush 2 and the
        // calligraphy button highlighted.
        calligraphyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, penImageButton);
                ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, penImageText);
                ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, bgButton);
                ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, bgText);
                if (!zoomMode) {
                    ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, eraseButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, eraseText);
                    ToolbarColors.tintButton(Calligrapher.this, R.color.selected_color, calligraphyButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.selected_color, calligraphyText);
                    ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, penButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, penText);

                    bgScroll.setVisibility(View.GONE);
                    textBgScroll.setVisibility(View.GONE);
                    setBrushSelected(2);
                    if (fillType.equals("color")) {
                        brushSettings = mDrawingView.getBrushSettings();
                        brushSettings.setColor(brushColor);
                        brushSettings.setShadowcolor(brushColor);
                    } else {
                        brushSettings = mDrawingView.getBrushSettings();
                        if (patternBitmap != null)
                            brushSettings.setPattern(patternBitmap);
                    }
                    brushSettings.setShadow3(shadowSize,shadowOffset,rightLeftSeekBar.getProgress(),leftTopShadowSeekBar.getProgress());

                }
            }
        });


        // Undo, skipped while zoomed. The undo button and label are tinted as selected and set
        // back to unselected 300 ms later, as a short flash.
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!zoomMode) {
                    mDrawingView.undo();
                    ToolbarColors.tintButton(Calligrapher.this, R.color.selected_color, undoButton);
                    undoText.setTextColor(getResources().getColor(R.color.selected_color));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, undoButton);
                            ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, undoText);
                        }
                    }, 300);
                }
            }
        });
        // Closes the shadow editing panel without changing any values.
        cancelEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editingOptionLayout.setVisibility(View.GONE);
            }
        });
        // Restores the default positions of the size, shadow size and both direction bars. Each
        // setProgress runs that bar's listener, so 22 becomes brush size 0.22 and 60 sets
        // shadowOffset to 30.0. The distance and rotation bars keep their values.
        resetEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeSeekBar.setProgress(22);
                shadowSeekBar.setProgress(0);
                rightLeftSeekBar.setProgress(60);
                leftTopShadowSeekBar.setProgress(60);
            }
        });

        // Initializes MobileAds. The completion callback takes no action.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        ToolbarColors.tintButton(this, R.color.unsel_color, undoButton);
        ToolbarColors.colorText(this, R.color.unsel_color, undoText);

        ToolbarColors.tintButton(this, R.color.unsel_color, clearAllButton);
        ToolbarColors.colorText(this, R.color.unsel_color, clearAllText);

        ToolbarColors.colorText(this, R.color.unsel_color, bgColorText);

        ToolbarColors.tintButton(this, R.color.unsel_color, saveImageButton);
        saveImageText.setTextColor(getResources().getColor(R.color.unsel_color));

        // Dismisses the save overlay.
        findViewById(R.id.yes_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLayout.setVisibility(View.GONE);
            }
        });

        // Save: the button is made unclickable at once so repeated taps cannot start a second
        // save. It is made clickable again once the delayed work below has finished.
        saveImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveImageButton.setClickable(false);
                changeColor();
                ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, penImageButton);
                ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, penImageText);
                ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, bgButton);
                ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, bgText);
                textBgScroll.setVisibility(View.GONE);
                bgScroll.setVisibility(View.GONE);

                ToolbarColors.tintButton(Calligrapher.this, R.color.selected_color, saveImageButton);
                ToolbarColors.colorText(Calligrapher.this, R.color.selected_color, saveImageText);

                // This progress dialog stays up until one of the dismiss calls inside the delayed
                // task runs.
                progressDialog = ProgressDialog.show(Calligrapher.this, "Please Wait", "Image is Saving");

                // The capture runs 500 ms later through a main-thread handler, after this click
                // has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The first capture includes the watermark text and goes to the shared
                        // gallery through saveTempBitmap.
                        screenshotBitmap = TakeScreenShotOfSave(rel_canvas);
                        savedImageUri = saveTempBitmap(screenshotBitmap);

                        // The copy kept in internal storage is taken without the watermark text
                        watermarkText.setText("");
                        final String inputPath = saveToInternalStorage(TakeScreenShotOfSave(rel_canvas));
                        // Only the directory path comes back. The file in it is always
                        // temp_img.png, overwritten on each save.
                        final String imageUri = savedImageUri.toString();
                        watermarkText.setText("Calligraphy Font App");
                        // When another package's activity is on top, SaveActivity is not opened.
                        // The gallery copy just written is deleted (through the media store when
                        // its URI is a content URI) and its path rescanned instead.
                        if(!isApplicationSentToBackground(Calligrapher.this)){
                            // In the foreground case, SaveActivity gets three extras: getActivity
                            // set to calligrapher, without_watermark holding the private directory
                            // path, and image holding the gallery URI as a string.
                            progressDialog.dismiss();
                            Intent i = new Intent(Calligrapher.this, SaveActivity.class);
                            i.putExtra("getActivity", "calligrapher");
                            i.putExtra("without_watermark", inputPath);
                            i.putExtra("image", imageUri);
                            startActivity(i);
                        }
                        else {
                            progressDialog.dismiss();
                            // The deletion runs off the main thread inside this AsyncTask.
                            new AsyncTask() {
                                @Override
                                protected Object doInBackground(Object[] objects) {

                                    File imgFile = new File(savedImageUri.getPath());
                                    String imgPath = savedImageUri.getPath();
                                    // From Android 10 on, saveTempBitmap returns the media store's
                                    // content URI, so this branch removes its row. Before Android
                                    // 10 it returns a file URI, and only the File deletions apply.
                                    if (ContentResolver.SCHEME_CONTENT.equals(savedImageUri.getScheme())) {
                                        getContentResolver().delete(savedImageUri, null, null);
                                    }
                                    imgFile.delete();
                                    if (imgFile.exists()) {
                                        imgFile.delete();
                                    }
                                    // Rescans the path so the media index reflects the removal of
                                    // the file.
                                    MediaScannerConnection.scanFile(Calligrapher.this, new String[]{imgPath}, null, null);
                                    return null;
                                }
                            }.execute();
                        }


                        // This runs in both branches: the save button gets its unselected look
                        // back and becomes clickable again.
                        saveImageButton.setBackgroundResource(0);
                        ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, saveImageButton);
                        ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, saveImageText);
                        saveImageButton.setClickable(true);
                        progressDialog.dismiss();
                        saveImageButton.setBackgroundResource(0);
                        ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, saveImageButton);
                        ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, saveImageText);


                    }
                }, 500);
            }
        });


        ToolbarColors.tintButton(this, R.color.unsel_color, bgButton);
        ToolbarColors.colorText(this, R.color.unsel_color, bgText);
        // Toggles the background thumbnail list while not zoomed. A visible list becomes invisible
        // and the button stays unselected; otherwise the list appears and the button is tinted as
        // selected.
        bgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!zoomMode) {
                    changeColor();
                    ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, penImageButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, penImageText);
                    ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, bgButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, bgText);
                    textBgScroll.setVisibility(View.GONE);

                    if (bgScroll.getVisibility() == View.VISIBLE) {
                        bgScroll.setVisibility(View.INVISIBLE);

                    } else {
                        ToolbarColors.tintButton(Calligrapher.this, R.color.selected_color, bgButton);
                        ToolbarColors.colorText(Calligrapher.this, R.color.selected_color, bgText);
                        bgScroll.setVisibility(View.VISIBLE);
                    }
                }
            }

        });

        ToolbarColors.tintButton(this, R.color.unsel_color, shadowButton);
        ToolbarColors.colorText(this, R.color.unsel_color, shadowText);
        // Opens the shadow editing panel when not zoomed. The pattern list is hidden and its
        // button unselected even while zoomed.
        shadowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textBgScroll.setVisibility(View.INVISIBLE);
                ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, penImageButton);
                ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, penImageText);
                if (!zoomMode) {
                    editingOptionLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        ToolbarColors.tintButton(this, R.color.unsel_color, penImageButton);
        ToolbarColors.colorText(this, R.color.unsel_color, penImageText);
        // Toggles the pattern thumbnail list the same way the background button toggles its own
        // list, hiding the background list first.
        penImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!zoomMode) {
                    bgScroll.setVisibility(View.GONE);
                    ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, bgButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, bgText);
                    ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, penImageButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, penImageText);
                    if (textBgScroll.getVisibility() == View.VISIBLE) {
                        textBgScroll.setVisibility(View.GONE);
                    } else {
                        textBgScroll.setVisibility(View.VISIBLE);
                        ToolbarColors.tintButton(Calligrapher.this, R.color.selected_color, penImageButton);
                        ToolbarColors.colorText(Calligrapher.this, R.color.selected_color, penImageText);
                    }
                }
            }
        });

        ToolbarColors.tintButton(this, R.color.unsel_color, penColorButton);
        ToolbarColors.colorText(this, R.color.unsel_color, penColorText);
        // Brush color dialog starting at brushColor. OK sets the brush and shadow color to the
        // pick, switches fillType back to color, and stores the pick in brushColor for later pen
        // and calligraphy clicks.
        penColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textBgScroll.setVisibility(View.INVISIBLE);
                ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, penImageButton);
                ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, penImageText);
                ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, bgButton);
                ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, bgText);
                bgScroll.setVisibility(View.GONE);
                if (!zoomMode) {

                    ColorPickerDialogBuilder
                            .with(Calligrapher.this)
                            .setTitle("Choose color")
                            .initialColor(brushColor)
                            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                            .density(12)
                            .setOnColorSelectedListener(new OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int selectedColor) {
                                }
                            })
                            .setPositiveButton("ok", new ColorPickerClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    brushSettings = mDrawingView.getBrushSettings();
                                    brushSettings.setColor(selectedColor);
                                    brushSettings.setShadowcolor(selectedColor);
                                    fillType = "color";
                                    brushColor = selectedColor;
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .build()
                            .show();

                }
            }
        });

        ToolbarColors.tintButton(this, R.color.unsel_color, eraseButton);
        ToolbarColors.colorText(this, R.color.unsel_color, eraseText);
        // Erase selects brush 4 and highlights itself after changeColor has cleared the other tool
        // tints. The pattern list is left as it is.
        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!zoomMode) {
                    changeColor();
                    bgScroll.setVisibility(View.GONE);
                    setBrushSelected(4);
                    ToolbarColors.tintButton(Calligrapher.this, R.color.selected_color, eraseButton);
                    ToolbarColors.colorText(Calligrapher.this, R.color.selected_color, eraseText);
                }

            }
        });

        // Fixed pattern buttons 1 to 6 load background_N (background_61 for the sixth), fit it to
        // the screen and apply it as the brush pattern. They change neither fillType nor
        // patternBitmap, so a later pen or calligraphy click with fillType color replaces this
        // pattern with brushColor.
        textBgButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int drawableId = getApplicationContext().getResources().getIdentifier("background_1",
                        "drawable", getApplicationContext().getPackageName());
                Bitmap pattern = BitmapFactory.decodeResource(getResources(), drawableId);
                pattern = resizeImageToNewSize(pattern, D_width, D_height);
                brushSettings = mDrawingView.getBrushSettings();
                brushSettings.setPattern(pattern);


            }
        });

        textBgButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int drawableId = getApplicationContext().getResources().getIdentifier("background_2",
                        "drawable", getApplicationContext().getPackageName());
                Bitmap pattern = BitmapFactory.decodeResource(getResources(), drawableId);
                pattern = resizeImageToNewSize(pattern, D_width, D_height);
                brushSettings = mDrawingView.getBrushSettings();
                brushSettings.setPattern(pattern);
            }
        });

        textBgButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int drawableId = getApplicationContext().getResources().getIdentifier("background_3",
                        "drawable", getApplicationContext().getPackageName());
                Bitmap pattern = BitmapFactory.decodeResource(getResources(), drawableId);
                pattern = resizeImageToNewSize(pattern, D_width, D_height);
                brushSettings = mDrawingView.getBrushSettings();
                brushSettings.setPattern(pattern);

            }
        });


        textBgButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int drawableId = getApplicationContext().getResources().getIdentifier("background_4",
                        "drawable", getApplicationContext().getPackageName());
                Bitmap pattern = BitmapFactory.decodeResource(getResources(), drawableId);
                pattern = resizeImageToNewSize(pattern, D_width, D_height);
                brushSettings = mDrawingView.getBrushSettings();
                brushSettings.setPattern(pattern);
            }
        });

        textBgButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int drawableId = getApplicationContext().getResources().getIdentifier("background_5",
                        "drawable", getApplicationContext().getPackageName());
                Bitmap pattern = BitmapFactory.decodeResource(getResources(), drawableId);
                pattern = resizeImageToNewSize(pattern, D_width, D_height);
                brushSettings = mDrawingView.getBrushSettings();
                brushSettings.setPattern(pattern);

            }
        });


        textBgButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int drawableId = getApplicationContext().getResources().getIdentifier("background_61",
                        "drawable", getApplicationContext().getPackageName());
                Bitmap pattern = BitmapFactory.decodeResource(getResources(), drawableId);
                pattern = resizeImageToNewSize(pattern, D_width, D_height);
                brushSettings = mDrawingView.getBrushSettings();
                brushSettings.setPattern(pattern);
            }
        });

        // The seventh pattern button skips the screen fit and uses the image at its decoded size.
        textBgButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int drawableId = getApplicationContext().getResources().getIdentifier("background_7",
                        "drawable", getApplicationContext().getPackageName());
                Bitmap pattern = BitmapFactory.decodeResource(getResources(), drawableId);
                brushSettings = mDrawingView.getBrushSettings();
                brushSettings.setPattern(pattern);
            }
        });

        // Background buttons fit background_N to the screen and pass it to setBackgroundImage.
        // Buttons 1 and 2 also make bgLayout's background transparent; buttons 3 to 7 leave it
        // unchanged.
        bgButton1.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                bgLayout.setBackgroundColor(Color.TRANSPARENT);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_1);
                Bitmap background = resizeImageToNewSize(bitmap, D_width, D_height);
                mDrawingView.setBackgroundImage(background);

            }
        });

        bgButton2.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                bgLayout.setBackgroundColor(Color.TRANSPARENT);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_2);
                Bitmap background = resizeImageToNewSize(bitmap, D_width, D_height);
                mDrawingView.setBackgroundImage(background);
            }
        });

        bgButton3.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_3);
                Bitmap background = resizeImageToNewSize(bitmap, D_width, D_height);
                mDrawingView.setBackgroundImage(background);

            }
        });


        bgButton4.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_4);
                Bitmap background = resizeImageToNewSize(bitmap, D_width, D_height);
                mDrawingView.setBackgroundImage(background);
            }
        });

        bgButton5.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_5);
                Bitmap background = resizeImageToNewSize(bitmap, D_width, D_height);
                mDrawingView.setBackgroundImage(background);

            }
        });


        bgButton6.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_61);
                Bitmap background = resizeImageToNewSize(bitmap, D_width, D_height);
                mDrawingView.setBackgroundImage(background);
            }
        });

        bgButton7.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_7);
                Bitmap background = resizeImageToNewSize(bitmap, D_width, D_height);
                mDrawingView.setBackgroundImage(background);

            }
        });


        // Final defaults: black brush and shadow color and size 0.4. The size is set directly on
        // the brush without moving the size bar, which stays at 45.
        brushSettings = mDrawingView.getBrushSettings();
        brushSettings.setColor(brushColor);
        brushSettings.setShadowcolor(brushColor);
        brushSettings.setSelectedBrushSize(0.4f);
        // The prefix switches from its field default to bg before the list is built, because
        // bgItemClickListener reads it at click time.
        resourcePrefix = "bg";
        // Each of the two lists gets 20 thumbnails.
        createBGScrollLayout(resourcePrefix, 20);
        createTextBGScrollLayout("pattren", 20);

        // Calligraphy starts out highlighted as the current tool.
        ToolbarColors.tintButton(this, R.color.selected_color, calligraphyButton);
        ToolbarColors.colorText(this, R.color.selected_color, calligraphyText);
    }

    public class AngleSeek implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }


    /**
     * Draws rootLayout into a new ARGB_8888 bitmap of its current width and height and returns it.
     * After the onCreate sizing that is, for example, 1080x1920. The result is also left in
     * screenshotBitmap, so a second call replaces the first capture there.
     */
    private Bitmap TakeScreenShotOfSave(RelativeLayout mainLayout) {
        rootLayout.setDrawingCacheEnabled(true);
        screenshotBitmap = Bitmap.createBitmap(rootLayout.getDrawingCache());
        rootLayout.setDrawingCacheEnabled(false);
        screenshotBitmap = Bitmap.createBitmap(rootLayout.getWidth(), rootLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshotBitmap);
        rootLayout.draw(canvas);
        return screenshotBitmap;
    }

    /**
     * Encodes the bitmap as PNG in memory and returns the bytes. PNG is lossless, so the quality
     * argument of 0 has no effect.
     */
    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    /**
     * Fits the bitmap inside width by height using the smaller of the two scale factors. A
     * 500x1000 image for a 1080x1920 box gives factors 2.16 and 1.92; 1.92 wins, so the result is
     * 960x1920. Sizes are truncated to int. If anything throws, for example on a null bitmap, the
     * argument is returned as given.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int width, int height) {
        try {
            int originalWidth = bitmap.getWidth();
            int originalHeight = bitmap.getHeight();
            float newWidth = width;
            float newHeight = height;
            // Scale to fit inside the target size while keeping the aspect ratio
            if ((originalHeight != height) || (originalWidth != width)) {
                float originalWidthToNewWidth = newWidth / originalWidth;
                float originalHeightToNewHeight = newHeight / originalHeight;
                if (originalWidthToNewWidth < originalHeightToNewHeight) {
                    newHeight = originalHeight * originalWidthToNewWidth;
                    newWidth = originalWidth * originalWidthToNewWidth;
                } else {
                    newHeight = originalHeight * originalHeightToNewHeight;
                    newWidth = originalWidth * originalHeightToNewHeight;
                }
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, true);
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * Stores the image bytes through MyDataBase, opening and closing it around one insert. It
     * returns true on success and false when any step throws.
     */
    public Boolean saveImageInDB(byte[] image) {
        try {
            dataBase = new MyDataBase(this);
            dataBase.open();
            dataBase.InsertImages(image);
            dataBase.Close();
            return true;
        } catch (Exception e) {
            dataBase.Close();
            return false;
        }
    }


    /**
     * Writes the bitmap as a full-quality PNG to shared storage and returns its URI. The branch
     * taken depends on the device's Android version.
     */
    private Uri saveTempBitmap(Bitmap bitmap) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and later save through MediaStore into Pictures/CalligraphyFontApp
            ContentResolver resolver = getContentResolver();
            ContentValues values = new ContentValues();
            // Names use a random number from 0 to 999, for example CalligraphyFontApp417.png.
            savedFileName = "CalligraphyFontApp" + new Random().nextInt(1000) + ".png";
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, savedFileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "CalligraphyFontApp");
            // Inserting the row first yields the URI whose output stream then receives the PNG
            // bytes.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try {
                FileOutputStream outputStream = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(uri));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                Objects.requireNonNull(outputStream);
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            System.out.println("#### savedImageUri >Q " + uri);
            return uri;
        } else {

            // Before Android 10 the file goes straight into a CalligraphyFontApp folder at the top
            // of external storage, created when missing.
            File directory = new File(Environment.getExternalStorageDirectory() + "/CalligraphyFontApp");

            if (!directory.exists())
                directory.mkdirs();
            // Pre-Q name form, for example CalligraphyFontApp_1734567890123.png. The save time keeps
            // each name new, so no earlier file is opened for writing and truncated.
            savedFileName = String.format("%s_%d.png", "CalligraphyFontApp", System.currentTimeMillis());
            File imageFile = new File(directory, savedFileName);

            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                // A failed write is caught here, and the method still goes on to register the path
                // and return its URI.
                outputStream.close();

            } catch (Exception e) {
            }
            // The media row points at the file path through the DATA column. The URI returned is
            // the file URI, not the row's content URI.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "CalligraphyFontApp");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            values.put(MediaStore.Images.ImageColumns.DATA, imageFile.getAbsolutePath());

            Uri uri = Uri.fromFile(imageFile.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            System.out.println("#### savedImageUri <Q " + uri);

            return uri;
        }

    }

    /**
     * Saves the bitmap as temp_img.png inside the app-private directory from getDir, replacing the
     * previous file, and returns the directory's absolute path.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("CalligraphyFontApp", Context.MODE_PRIVATE);
        File imageFile = new File(directory, "temp_img.png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Rebuilds the background list with count thumbnails named namePrefix followed by 1 to
     * count, for example bg1 to bg20. Each one is tagged with its zero-based index for the click
     * listener.
     */
    public void createBGScrollLayout(String namePrefix, int count) {
        // Old thumbnails are removed first, so calling this again rebuilds the list instead of
        // appending to it.
        bgScroll.removeAllViews();
        int sizeinDP = 60;

        // Converts 60 dp to pixels. With density 2.625, the width is (int)157.5 = 157 and the
        // height is (int)158.0 = 158, since only the height adds 0.5 before truncating.
        int widthInPx = (int) (getResources().getDisplayMetrics().density * sizeinDP);
        // All thumbnails sit in one vertical LinearLayout, which is the scroll view's single
        // child.
        LinearLayout rows = new LinearLayout(getApplicationContext());
        int heightInPx = (int) (getResources().getDisplayMetrics().density * sizeinDP + 0.5f);
        rows.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, heightInPx));
        rows.setOrientation(LinearLayout.VERTICAL);
        bgButtons = new ImageButton[count];
        for (int i = 0; i < count; i++) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx,
                    heightInPx);

            System.out.println("$$$$$$$$ i value " + i);
            bgButtons[i] = new ImageButton(getApplicationContext());
            bgButtons[i].setLayoutParams(layoutParams);
            bgButtons[i].setScaleType(ImageView.ScaleType.FIT_XY);
            bgButtons[i].setBackgroundColor(Color.TRANSPARENT);
            bgButtons[i].setPadding(5, 5, 5, 5);
            // The tag carries the index that bgItemClickListener parses back, and the view id is
            // set to the same index.
            bgButtons[i].setTag(i);
            bgButtons[i].setId(i);

            // Thumbnails load the prefix plus a number with no underscore, bg3 for index 2, while
            // the click handler loads the underscore form, bg_3.
            int id = getResources().getIdentifier(namePrefix + "" + (i + 1),
                    "drawable", getPackageName());
            System.out.println("jnrienrienrievgwnri" + namePrefix + (i + 1));
            bgButtons[i].setImageResource(id);
            bgButtons[i].setOnClickListener(bgItemClickListener);
            rows.addView(bgButtons[i]);
        }
        // After the rows are added, the list is scrolled back to its top.
        bgScroll.addView(rows);
        bgScroll.fullScroll(ScrollView.FOCUS_UP);
        bgScroll.smoothScrollTo(0, 0);
    }

    /**
     * Pattern-list counterpart of createBGScrollLayout: builds count thumbnails from namePrefix
     * plus 1 to count and wires each one to patternItemClickListener.
     */
    public void createTextBGScrollLayout(String namePrefix, int count) {
        textBgScroll.removeAllViews();
        int sizeinDP = 60;

        int widthInPx = (int) (getResources().getDisplayMetrics().density * sizeinDP);
        LinearLayout rows = new LinearLayout(this);
        int heightInPx = (int) (getResources().getDisplayMetrics().density * sizeinDP + 0.5f);
        rows.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, heightInPx));
        rows.setOrientation(LinearLayout.VERTICAL);
        textBgButtons = new ImageButton[count];
        for (int i = 0; i < count; i++) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx,
                    heightInPx);

            System.out.println("$$$$$$$$ i value " + i);
            textBgButtons[i] = new ImageButton(getApplicationContext());
            textBgButtons[i].setLayoutParams(layoutParams);
            textBgButtons[i].setScaleType(ImageView.ScaleType.FIT_XY);
            textBgButtons[i].setBackgroundColor(Color.TRANSPARENT);
            textBgButtons[i].setPadding(5, 5, 5, 5);
            textBgButtons[i].setTag(i);
            textBgButtons[i].setId(i);

            // The click handler always looks up pattren_ plus the index, whatever prefix built the
            // thumbnails. With the prefix pattren, thumbnail pattren5 loads pattren_5.
            int id = getResources().getIdentifier(namePrefix + "" + (i + 1),
                    "drawable", getPackageName());
            System.out.println("jnrienrienrievgwnri" + namePrefix + (i + 1));
            textBgButtons[i].setImageResource(id);
            textBgButtons[i].setOnClickListener(patternItemClickListener);
            rows.addView(textBgButtons[i]);
        }
        textBgScroll.addView(rows);
        textBgScroll.fullScroll(ScrollView.FOCUS_UP);
        textBgScroll.smoothScrollTo(0, 0);
    }


    /**
     * Background thumbnail click: tag 0 becomes 1 and loads resourcePrefix_1, which is bg_1 after
     * onCreate. The drawing background is made transparent and the image is set as the view's own
     * background, and colorBackgroundMode is cleared so the next picked color removes it.
     */
    public View.OnClickListener bgItemClickListener = new View.OnClickListener() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onClick(View v) {

            String tag = String.valueOf(v.getTag());
            int i = Integer.parseInt(tag);
            i = i + 1;
            int drawableId = getApplicationContext().getResources().getIdentifier(resourcePrefix + "_" + i,
                    "drawable", getApplicationContext().getPackageName());
            mDrawingView.setDrawingBackground(Color.TRANSPARENT);

            Drawable background = getResources().getDrawable(drawableId);
            mDrawingView.setBackground(background);
            colorBackgroundMode = false;

            // selectedItemView is shared with the pattern list, so a pick in either list removes
            // the highlight from the last pick made in either list.
            if (selectedItemView != null) {
                selectedItemView.setBackgroundResource(0);
            }
            selectedItemView = (ImageView) v;
            selectedItemView.setBackgroundResource(R.drawable.transparent_bg);
            // Asks the runtime to run finalizers and collect garbage; the runtime treats both as
            // requests, not commands.
            Runtime.getRuntime().runFinalization();
            Runtime.getRuntime().gc();
        }
    };
    /**
     * Last clicked thumbnail from either list, highlighted with transparent_bg.
     */
    public ImageView selectedItemView;
    /**
     * Pattern thumbnail click: decodes pattren_ plus tag+1 at its own size, without the screen fit
     * that pattern buttons 1 to 6 apply. It stores the image in patternBitmap, applies it to the
     * brush, and sets fillType to image so that pen and calligraphy keep the pattern.
     */
    public View.OnClickListener patternItemClickListener = new View.OnClickListener() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void onClick(View v) {
            String tag = String.valueOf(v.getTag());
            int i = Integer.parseInt(tag);
            i = i + 1;
            int drawableId = getApplicationContext().getResources().getIdentifier("pattren_" + i,
                    "drawable", getApplicationContext().getPackageName());
            patternBitmap = BitmapFactory.decodeResource(getResources(), drawableId);
            brushSettings = mDrawingView.getBrushSettings();
            brushSettings.setPattern(patternBitmap);

            fillType = "image";


            if (selectedItemView != null) {
                selectedItemView.setBackgroundResource(0);

            }
            selectedItemView = (ImageView) v;
            selectedItemView.setBackgroundResource(R.drawable.transparent_bg);
            Runtime.getRuntime().runFinalization();
            Runtime.getRuntime().gc();
        }
    };

    /**
     * Selects a brush by number. This class passes 0 for pen, 2 for calligraphy and 4 for erase.
     */
    private void setBrushSelected(int brush) {
        BrushSettings brushSettings = mDrawingView.getBrushSettings();
        brushSettings.setSelectedBrush(brush);
        // Converts the brush's stored size back to a bar position at 100 steps per unit, as the
        // size bar maps it, so 0.4 gives progress 40. Setting the progress runs the size bar
        // listener, which writes the same size back into the brush settings.
        int progress = (int) (brushSettings.getSelectedBrushSize() * 100);
        sizeSeekBar.setProgress(progress);
    }

     /**
      * Returns true only when the top activity of the first running task returned belongs to
      * another package. An empty task list or any exception gives false, so the save handler
      * treats those cases as foreground and opens SaveActivity.
      */
     public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(
                    Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Applies unsel_color through ToolbarColors to the erase, calligraphy, pen and background buttons and
     * their labels before another tool is marked.
     */
    public void changeColor() {
        ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, eraseButton);
        ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, eraseText);
        ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, calligraphyButton);
        ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, calligraphyText);
        ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, penButton);
        ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, penText);
        ToolbarColors.tintButton(Calligrapher.this, R.color.unsel_color, bgButton);
        ToolbarColors.colorText(Calligrapher.this, R.color.unsel_color, bgText);
    }

    /**
     * Deletes the app cache directory with everything in it, swallowing any exception.
     */
    public void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
        }
    }

    /**
     * Requests finalization and garbage collection. System.gc makes the same request as
     * Runtime.gc, and neither forces a collection.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Depth-first delete: each child is removed first, the first failure stops the walk and
     * returns false, and the directory itself is deleted last. A plain file is deleted directly,
     * and null or a missing path returns false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Back closes the first visible overlay in the order editing panel, clear-all, exit; with none
     * visible it shows the exit overlay. super is not called here, so back never ends the
     * activity; the exit overlay's yes button does.
     */
    @Override
    public void onBackPressed() {
        if (editingOptionLayout.getVisibility() == View.VISIBLE) {
            editingOptionLayout.setVisibility(View.GONE);
        } else if (clearAllLayout.getVisibility() == View.VISIBLE) {
            clearAllLayout.setVisibility(View.GONE);
        } else if (exitLayout.getVisibility() == View.VISIBLE) {
            exitLayout.setVisibility(View.INVISIBLE);
        } else {
            exitLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After super, the drawing is cleared and the capture and pattern bitmaps are recycled and
     * nulled. Then the cache directory is deleted and garbage collection is requested.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();

        if(mDrawingView!=null)
        {
            mDrawingView.clear();
        }

        if (screenshotBitmap != null)
        {
            screenshotBitmap.recycle();
            screenshotBitmap = null;
        }

        if (patternBitmap != null)
        {
            patternBitmap.recycle();
            patternBitmap = null;
        }

        System.runFinalization();
        Runtime.getRuntime().gc();
        deleteCache(Calligrapher.this);
        freeMemory();
    }
}
