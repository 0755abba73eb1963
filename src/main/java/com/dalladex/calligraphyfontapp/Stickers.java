/*
 * A fragment that shows a grid of sticker thumbnails and reports the tapped sticker's full-size
 * drawable id to its host activity. The prefix and count travel in the arguments bundle that
 * newInstance fills, onAttach binds the host as the listener, and onCreateView resolves the
 * thumbnail ids by name, hands them to StickerImageAdapter and installs the click handler.
 * Drawables are looked up by name at run time, so a name with no matching drawable resolves to id
 * 0 rather than failing.
 */
package com.dalladex.calligraphyfontapp;

import android.annotation.SuppressLint;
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

public class Stickers extends Fragment {


    /**
     * Id of the last tapped sticker, which is also what the listener receives.
     */
    public int selectedStickerId;
    /**
     * Thumbnail ids in grid order, rebuilt from scratch on each onCreateView.
     */
    public ArrayList<Integer> stickerIds = new ArrayList<Integer>();

    public GridView gridView;
    public int screenHeight;

    /**
     * Both values are overwritten from the arguments in onCreate and onCreateView, so these
     * defaults apply only before then.
     */
    public String stickerPrefix = "celebration";
    public int stickerCount = 0;

    public onSomeEventListener listener;


    /**
     * The fragment manager recreates the fragment through this constructor; its values come back
     * from the arguments.
     */
    public Stickers() {
    }

    @SuppressLint("ValidFragment")
    public Stickers(String prefix, int stckrCount) {
        this.stickerPrefix = prefix;
        this.stickerCount = stckrCount;
    }

    public static Stickers newInstance(String text, int stckrCount) {

        Bundle args = new Bundle();
        // The keys msg and i are what onCreate and onCreateView read back, so they must stay in
        // step with those reads.
        args.putString("msg", text);
        args.putInt("i", stckrCount);
        Stickers f = new Stickers(text, stckrCount);
        f.setArguments(args);

        return f;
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
            // The host must implement onSomeEventListener; otherwise attaching fails with a
            // ClassCastException naming the activity.
            listener = (onSomeEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance built without arguments, so this depends on
        // newInstance or setArguments having run.
        stickerCount = getArguments().getInt("i", 0);
        stickerPrefix = getArguments().getString("msg");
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

        stickerPrefix = getArguments().getString("msg");
        stickerCount = getArguments().getInt("i", 0);
        // Thumbnails are named <prefix>1 .. <prefix>N
        for (int i = 0; i < stickerCount; ++i) {
            // getIdentifier returns 0 for a name with no drawable, and that 0 is added like any
            // other id.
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
                listener.someEvent(selectedStickerId);

            }
        });


        return rootView;
    }

}
