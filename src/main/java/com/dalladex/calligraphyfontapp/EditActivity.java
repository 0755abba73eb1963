package com.dalladex.calligraphyfontapp;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Editor behind the home screen's edit tile. The user places image stickers chosen in the
 * Stickers tabs and quotes chosen in the Birthdayquote tabs on the canvas (rootlayout), moves,
 * rotates, scales and deletes them, and saves the canvas to the gallery and MyDataBase, then
 * opens SaveActivity with the picture.
 */
public class EditActivity extends AppCompatActivity implements onSomeEventListener, onSomeEventListener1 {

    /**
     * The canvas. StickerClickListener adds the image stickers to it.
     */
    public static RelativeLayout rootlayout;
    /**
     * Title of the chosen sticker tab, spelled as StickerClickListener's switch expects.
     */
    public String defaultCategoryName = "Celebration";
    public Bitmap previewBitmap;
    /**
     * Image stickers on the canvas, in add order; StickerClickListener keeps at most ten.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    public int selectedIndex;
    public StickerView1 currentStickerView;
    public LinearLayout stickerLayout, quoteLayout;

    /**
     * Makes the new sticker the one in edit mode, so StickerClickListener's onEdit and onRotate
     * find currentStickerView set.
     */
    public static void onStickerAdded(EditActivity editActivity, StickerView1 stickerView) {
        if (editActivity.currentStickerView != null) {
            editActivity.currentStickerView.setInEdit(false);
        }
        editActivity.currentStickerView = stickerView;
        stickerView.setInEdit(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_edit);
        My_Application.editActivity = this;
        rootlayout = findViewById(R.id.rootlayout);
        this.stickerLayout = findViewById(R.id.stickerscroll_layout);
        this.quoteLayout = findViewById(R.id.quote_layout);
        findViewById(R.id.stickers).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditActivity.this.quoteLayout.setVisibility(View.INVISIBLE);
                EditActivity.this.stickerLayout.setVisibility(EditActivity.this.stickerLayout.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }
        });
        findViewById(R.id.quotes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditActivity.this.stickerLayout.setVisibility(View.INVISIBLE);
                EditActivity.this.quoteLayout.setVisibility(EditActivity.this.quoteLayout.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Save sequence as in NameArtFrames: hide the handles, draw the canvas on the UI thread,
        // write it on a worker thread, then open SaveActivity back on the UI thread.
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (EditActivity.this.currentStickerView != null) {
                    EditActivity.this.currentStickerView.setInEdit(false);
                }
                EditActivity.this.hideTextControls();
                final ProgressDialog progressDialog = ProgressDialog.show(EditActivity.this, "Please Wait", "Image is saving");
                final Bitmap screenshot = Bitmap.createBitmap(rootlayout.getWidth(), rootlayout.getHeight(), Bitmap.Config.ARGB_8888);
                rootlayout.draw(new Canvas(screenshot));
                new Thread(new Runnable() {
                    public void run() {
                        byte[] imageBytes = NameArtFrames.getBytes(screenshot);
                        final Uri savedUri = EditActivity.this.saveTempBitmap(screenshot);
                        MyDataBase database = new MyDataBase(EditActivity.this);
                        database.open();
                        database.InsertImages(imageBytes);
                        database.Close();
                        EditActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                Intent intent = new Intent(EditActivity.this, SaveActivity.class);
                                intent.putExtra("getActivity", "edit");
                                intent.putExtra("image", savedUri.toString());
                                EditActivity.this.startActivity(intent);
                            }
                        });
                    }
                }).start();
            }
        });
        // The tab titles are the category names of StickerClickListener; the chosen tab's title
        // becomes defaultCategoryName.
        final NameArtFrames.ViewPagerAdapter stickerAdapter = new NameArtFrames.ViewPagerAdapter(getSupportFragmentManager());
        stickerAdapter.addFrag(Stickers.newInstance("celebration", 33), "Celebration");
        stickerAdapter.addFrag(Stickers.newInstance("stick", 26), "Couple");
        stickerAdapter.addFrag(Stickers.newInstance("fearther", 20), "Feathers");
        stickerAdapter.addFrag(Stickers.newInstance("frame", 25), "Frames");
        stickerAdapter.addFrag(Stickers.newInstance("line", 20), "Line");
        stickerAdapter.addFrag(Stickers.newInstance("love", 15), "Love");
        stickerAdapter.addFrag(Stickers.newInstance("obj", 39), "Object");
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(stickerAdapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                EditActivity.this.defaultCategoryName = stickerAdapter.getPageTitle(position).toString();
            }
        });
        // One tab per category of Birthdayquote.gettingtextQuotes, with the number of quotes it
        // holds.
        NameArtFrames.ViewPagerAdapter quoteAdapter = new NameArtFrames.ViewPagerAdapter(getSupportFragmentManager());
        quoteAdapter.addFrag(Birthdayquote.newInstance("photography", 50), "photography");
        quoteAdapter.addFrag(Birthdayquote.newInstance("friendship", 50), "friendship");
        quoteAdapter.addFrag(Birthdayquote.newInstance("anniversary", 50), "anniversary");
        quoteAdapter.addFrag(Birthdayquote.newInstance("goodmorning", 50), "goodmorning");
        quoteAdapter.addFrag(Birthdayquote.newInstance("life", 50), "life");
        quoteAdapter.addFrag(Birthdayquote.newInstance("love", 40), "love");
        quoteAdapter.addFrag(Birthdayquote.newInstance("ride", 50), "ride");
        quoteAdapter.addFrag(Birthdayquote.newInstance("dream", 50), "dream");
        quoteAdapter.addFrag(Birthdayquote.newInstance("goodnight", 50), "goodnight");
        quoteAdapter.addFrag(Birthdayquote.newInstance("birthday", 50), "birthday");
        quoteAdapter.addFrag(Birthdayquote.newInstance("motivational", 50), "motivational");
        quoteAdapter.addFrag(Birthdayquote.newInstance("music", 50), "music");
        ViewPager quoteViewPager = findViewById(R.id.quote_viewpager);
        quoteViewPager.setAdapter(quoteAdapter);
        ((TabLayout) findViewById(R.id.quote_tabs)).setupWithViewPager(quoteViewPager);
    }

    /**
     * Called by a Stickers fragment with the drawable id of <prefix>_n. StickerClickListener
     * builds and places the sticker from an ImageButton tagged n and from defaultCategoryName.
     */
    @Override
    public void someEvent(int drawableId) {
        this.stickerLayout.setVisibility(View.INVISIBLE);
        String name = getResources().getResourceEntryName(drawableId);
        ImageButton imageButton = new ImageButton(this);
        imageButton.setTag(Integer.parseInt(name.substring(name.lastIndexOf("_") + 1)));
        StickerClickListener stickerClickListener = new StickerClickListener();
        stickerClickListener.editActivity = this;
        stickerClickListener.onClick(imageButton);
    }

    /**
     * Called by a Birthdayquote fragment with the tapped quote: places it as a text sticker in
     * the middle of the canvas, with the handles of the earlier quotes hidden.
     */
    @Override
    public void someEvent_quote(String quote) {
        this.quoteLayout.setVisibility(View.INVISIBLE);
        hideTextControls();
        StickerTextView stickerTextView = new StickerTextView(this);
        stickerTextView.setText(quote);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(500, 300);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rootlayout.addView(stickerTextView, layoutParams);
    }

    public void hideTextControls() {
        for (int i = 0; i < rootlayout.getChildCount(); i++) {
            if (rootlayout.getChildAt(i) instanceof StickerView) {
                ((StickerView) rootlayout.getChildAt(i)).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Writes the picture to the gallery, in a folder named after the app, as NameArtFrames does: through MediaStore from API 29,
     * before that as a file in external storage that MediaStore is told of.
     */
    private Uri saveTempBitmap(Bitmap bitmap) {
        String name = getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", name + new Random().nextInt(1000) + ".png");
            contentValues.put("mime_type", "image/png");
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + name);
            Uri insertImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                OutputStream outputStream = contentResolver.openOutputStream(insertImageUri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return insertImageUri;
        }
        File directory = new File(Environment.getExternalStorageDirectory() + "/" + name);
        directory.mkdirs();
        File imageFile = new File(directory, String.format("%s_%d.png", name, new Random().nextInt(1000)));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ContentValues contentValues = new ContentValues(3);
        contentValues.put("title", name);
        contentValues.put("mime_type", "image/*");
        contentValues.put("_data", imageFile.getAbsolutePath());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        return Uri.fromFile(imageFile);
    }
}
