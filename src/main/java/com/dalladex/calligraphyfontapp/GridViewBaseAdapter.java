/*
 * Adapter that shows a list of bitmaps in a grid, one inflated cell per bitmap. Every cell is
 * forced to the same pixel size the caller passes in. Positions index straight into the list, so a
 * change to the list needs notifyDataSetChanged before the grid redraws.
 */
package com.dalladex.calligraphyfontapp;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

class GridViewBaseAdapter extends BaseAdapter {
    private Cursor images;
    public Context context;
    public ArrayList<Bitmap> bitmaps;
    public  int itemHeight;
    public int itemWidth;

    /**
     * MyImages serves as the Context used for inflating. The height and width given here apply to
     * every cell.
     */
    public GridViewBaseAdapter(MyImages myImages,ArrayList<Bitmap> bitmaps, int itemHeight, int itemwidth) {
        this.context = myImages;
        this.itemHeight = itemHeight;
        this.itemWidth = itemwidth;
        this.bitmaps = bitmaps;
        System.out.println("phoyoimage"+bitmaps);

    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        Holder holder;

        // A recycled view is reused, and only a null one is inflated. The parent is passed for
        // layout params but the view is not attached to it.
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.myimagelayout, viewGroup, false);
        }

                holder = new Holder();
                holder.image = view.findViewById(R.id.stickerimageviewlist);
                holder.layout = view.findViewById(R.id.stickerrelative);

                System.out.println("@@@@@@@@@@@@@@@ " + "22" + " width " + this.itemWidth + " height " + this.itemHeight);
                // Writes the size straight into the existing layout params before the view is
                // returned, so the grid measures the cell at itemWidth by itemHeight.
                holder.layout.getLayoutParams().height = this.itemHeight;
                holder.layout.getLayoutParams().width = this.itemWidth;
                holder.image.setImageBitmap(bitmaps.get(position));

        return view;
    }

    public class Holder {
        public ImageView image;
        public RelativeLayout layout;
    }
}
