/*
 * Click handler that turns a tapped thumbnail into a movable sticker on the edit screen. The
 * view's tag holds the sticker number, and the edit screen's current category picks the drawable
 * name prefix. The decoded bitmap becomes a new StickerView1 centred in the root layout. Its
 * callbacks keep the edit screen's sticker list, selected index and current sticker in step with
 * delete, edit, rotate and bring-to-top actions.
 */
package com.dalladex.calligraphyfontapp;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class StickerClickListener implements View.OnClickListener {

    /**
     * Must be assigned before the first click, since every step reads the edit screen through it.
     */
    public EditActivity editActivity;

    @Override
    public void onClick(View view) {
        // The tag must be an Integer, or the cast throws.
        int clickedpos = (int) view.getTag();

        System.out.println("############### pos in sticke activity "+clickedpos);

        // Each category maps to its own drawable name prefix
        int resId = 0;
        // Example: category Love with tag 3 looks up the drawable love_3. A category not listed
        // here, or a name with no matching drawable, leaves resId at 0.
        switch (editActivity.defaultCategoryName) {
            case "Celebration":
                resId = editActivity.getResources().getIdentifier("celebration_"+clickedpos, "drawable", editActivity.getPackageName());
                break;
            case "Feathers":
                resId = editActivity.getResources().getIdentifier("fearther_"+clickedpos, "drawable", editActivity.getPackageName());
                break;
            case "Frames":
                resId = editActivity.getResources().getIdentifier("frame_"+clickedpos, "drawable", editActivity.getPackageName());
                break;
            case "Line":
                resId = editActivity.getResources().getIdentifier("line_"+clickedpos, "drawable", editActivity.getPackageName());
                break;
            case "Love":
                resId = editActivity.getResources().getIdentifier("love_"+clickedpos, "drawable", editActivity.getPackageName());
                break;
            case "Couple":
                resId = editActivity.getResources().getIdentifier("stick_"+clickedpos, "drawable", editActivity.getPackageName());
                break;
            case "Object":
                resId = editActivity.getResources().getIdentifier("obj_"+clickedpos, "drawable", editActivity.getPackageName());
                break;
        }
        final StickerView1 stickerView = new StickerView1(editActivity);
        // The decoded bitmap is also kept on the edit screen as its preview bitmap.
        editActivity.previewBitmap = BitmapFactory.decodeResource(editActivity.getResources(), resId);
        stickerView.setBitmap(editActivity.previewBitmap);

        stickerView.setOperationListener(new StickerView1.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the sticker from both the layout and the list so the two stay in step.
                EditActivity.rootlayout.removeView(stickerView);
                editActivity.stickerViews.remove(stickerView);
                System.out.println("integeraarrrlisst "+"mViews"+editActivity.stickerViews.size());
                System.out.println("integeraarrrlisst "+" remove val"+editActivity.selectedIndex);

            }

            @Override
            public void onEdit(StickerView1 stickerView) {

                editActivity.selectedIndex = editActivity.stickerViews.indexOf(stickerView);
                System.out.println("mmmmmmmmmmmm "+" 3333333"+editActivity.selectedIndex);

                // Needs a current sticker to exist. The old one leaves edit mode before the tapped
                // one becomes current and is drawn above the others.
                editActivity.currentStickerView.setInEdit(false);
                editActivity.currentStickerView = stickerView;
                stickerView.setInEdit(true);
                editActivity.currentStickerView.bringToFront();
            }

            @Override
            public void onTop(StickerView1 stickerView) {
                // Moves the sticker to the end of the list, and a sticker already last is left
                // where it is. This changes the list order only, not the view order.
                int position = editActivity.stickerViews.indexOf(stickerView);
                if (position == editActivity.stickerViews.size() - 1) {
                    return;
                }
                StickerView1 stickerTemp = (StickerView1) editActivity.stickerViews.remove(position);
                editActivity.stickerViews.add(editActivity.stickerViews.size(), stickerTemp);
            }

            @Override
            public void onRotate(StickerView1 stickerView) {
                editActivity.currentStickerView.setInEdit(false);
                editActivity.currentStickerView =  stickerView;
                stickerView.setInEdit(true);
                editActivity.currentStickerView.bringToFront();
            }

            @Override
            public void onNext(StickerView1 stickerView) {
                System.out.println("@@@@@@@@@@@@@ "+"temp val "+editActivity.selectedIndex);

            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        // The count is taken before adding, so up to ten stickers fit. With nine present the tenth
        // is added, and with ten the toast is shown.
        if (editActivity.stickerViews.size() <= 9) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            EditActivity.rootlayout.addView(stickerView, layoutParams);
            editActivity.stickerViews.add(stickerView);
            // The edit screen is told about the new sticker only after it is in both the layout
            // and the list.
            EditActivity.onStickerAdded(editActivity, stickerView);
        } else {
            Toast.makeText(editActivity, "Please reove some stickers to add new stickers", Toast.LENGTH_SHORT).show();

        }
    }
}
