package com.dalladex.calligraphyfontapp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Sticker thumbnails in a grid of four columns (fragment_celebration), one square cell per
 * drawable id, built from myimagelayout like GridViewBaseAdapter's cells.
 */
class StickerImageAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<Integer> stickerIds;
    public int itemSize;

    public StickerImageAdapter(Activity activity, ArrayList<Integer> stickerIds, int screenWidth, int screenHeight) {
        this.activity = activity;
        this.stickerIds = stickerIds;
        // The grid spans the screen width in four columns, so a cell is a quarter of it square.
        this.itemSize = screenWidth / 4;
    }

    @Override
    public int getCount() {
        return stickerIds.size();
    }

    @Override
    public Object getItem(int position) {
        return stickerIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.myimagelayout, viewGroup, false);
        }
        RelativeLayout layout = view.findViewById(R.id.stickerrelative);
        ImageView image = view.findViewById(R.id.stickerimageviewlist);
        layout.getLayoutParams().height = itemSize;
        layout.getLayoutParams().width = itemSize;
        image.setImageResource(stickerIds.get(position));
        return view;
    }
}
