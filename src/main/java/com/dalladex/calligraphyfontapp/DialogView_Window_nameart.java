package com.dalladex.calligraphyfontapp;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog that edits the text of a NameArtFrames text sticker. setUpdateText chooses the sticker
 * and puts its text in the field; OK sets the field's text on that sticker, Cancel leaves it.
 */
public class DialogView_Window_nameart {
    EditText editText;
    AlertDialog dialog;
    private StickerTextView_nameart stickerTextView;

    public DialogView_Window_nameart(NameArtFrames nameArtFrames) {
        editText = new EditText(nameArtFrames);
        dialog = new AlertDialog.Builder(nameArtFrames)
                .setTitle("Edit Text")
                .setView(editText)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        stickerTextView.setText(editText.getText().toString());
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    public void setUpdateText(StickerTextView_nameart stickerTextView) {
        this.stickerTextView = stickerTextView;
        editText.setText(stickerTextView.getText());
    }

    public void show() {
        dialog.show();
    }
}
