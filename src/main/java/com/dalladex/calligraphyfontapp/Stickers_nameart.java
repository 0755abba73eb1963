/*
 * A fragment that shows a grid of sticker thumbnails and passes the tapped sticker's full-size
 * drawable id to its host activity. The two-argument constructor stores the prefix and count in
 * both the fields and the arguments, onCreate restores them from the arguments, and onCreateView
 * resolves the thumbnail ids by name for StickerImageAdapter. Drawables are looked up by name at
 * run time, so a name with no matching drawable gives id 0.
 */
package com.dalladex.calligraphyfontapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class Stickers_nameart extends Fragment {


    public int selectedStickerId;
    public ArrayList<Integer> stickerIds = new ArrayList<Integer>();

    public GridView gridView;
    public int screenHeight;

    /**
     * Both values are replaced from the arguments in onCreate, so these defaults apply only before
     * then.
     */
    public String stickerPrefix = "celebration";
    public int stickerCount = 0;

    /**
     * Bound to the host activity in onAttach; it receives the tapped sticker's full-size id.
     */
    public onSomeEventListener_nameart listener;


    /**
     * The fragment manager recreates the fragment through this constructor; its values come back
     * from the arguments.
     */
    public Stickers_nameart() {
    }

    public Stickers_nameart(String prefix, int stckrCount) {
        this.stickerPrefix = prefix;
        this.stickerCount = stckrCount;
        // Also kept in the arguments, which onCreate reads back when the fragment is recreated.
        Bundle args = new Bundle();
        args.putString("msg", prefix);
        args.putInt("i", stckrCount);
        setArguments(args);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks_list = activityManager.getRunningTasks(1);
            if (!tasks_list.isEmpty()) {
                ComponentName topActivity = tasks_list.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host must implement onSomeEventListener_nameart; otherwise attaching fails with
            // a ClassCastException.
            listener = (onSomeEventListener_nameart) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null if the empty constructor ran without setArguments; the
        // two-argument constructor always sets them.
        stickerPrefix = getArguments().getString("msg");
        stickerCount = getArguments().getInt("i", 0);
    }

    @Override
    public void onDestroy() {

        if (gridView != null) {
            gridView = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_celebration, container, false);


        gridView = rootView.findViewById(R.id.gridView1);


        // Cleared first because the list field outlives each view and would otherwise gather
        // duplicates.
        stickerIds.clear();

        // Thumbnails are named <prefix>1 .. <prefix>N
        for (int i = 0; i < stickerCount; ++i) {
            // Uses the prefix and count that onCreate restored; getIdentifier yields 0 for a
            // missing name.
            int resId = getResources().getIdentifier(stickerPrefix + (i + 1), "drawable", getActivity().getPackageName());
            stickerIds.add(resId);
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        gridView.setAdapter(new StickerImageAdapter(getActivity(), stickerIds, screenWidth, screenHeight));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, final int position, long id) {

                // Locks the activity to sensor-driven portrait before the listener is notified.
                getActivity().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);


                // The full sticker for a thumbnail is named <prefix>_<n>
                selectedStickerId = getActivity().getResources().getIdentifier(stickerPrefix + "_" + (position + 1), "drawable", getActivity().getPackageName());
                // A name with no matching drawable reaches the listener as id 0.
                listener.someEvent_nameart(selectedStickerId);

            }
        });


        return rootView;
    }

}
