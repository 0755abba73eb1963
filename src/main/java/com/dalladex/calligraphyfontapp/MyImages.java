/*
 * Lists the pictures that MyDataBase holds as a grid of bitmaps and lets the user delete them one
 * at a time. onCreate builds the grid through showImages. A tap opens a confirmation dialog whose
 * Delete button passes the tapped grid position to MyDataBase.delete and then calls showImages
 * again, so the grid is rebuilt from what the database holds afterwards.
 */
package com.dalladex.calligraphyfontapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Shows the pictures stored in MyDataBase in a grid. A tap, then a confirmation, deletes one.
 */
public class MyImages extends AppCompatActivity {
    public GridView gridView;
    public MyDataBase dataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_my_images);
        gridView = findViewById(R.id.myimages_grid);
        dataBase = new MyDataBase(this);
        showImages();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(MyImages.this)
                        .setMessage("Delete this picture?")
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The listener captures the position of the tapped cell, which is
                                // the index of its bitmap in the list that showImages built.
                                dataBase.delete(position);
                                showImages();
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        });
    }

    /**
     * Reads every stored picture and shows them in the grid, three to a row.
     */
    public void showImages() {
        // addArrylist runs before dataBase.images is read, and Close runs only after every picture
        // is decoded.
        dataBase.addArrylist();
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (byte[] bytes : dataBase.images) {
            bitmaps.add(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        dataBase.Close();
        // Cells are square and a third of the screen wide; a 1080 px wide screen gives 360 by 360
        // cells.
        int itemSize = getResources().getDisplayMetrics().widthPixels / 3;
        gridView.setAdapter(new GridViewBaseAdapter(this, bitmaps, itemSize, itemSize));
    }
}
