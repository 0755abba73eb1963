/*
 * Narrows StickerView1's operation callbacks to this subclass. setOperationListener wraps the
 * caller's listener in a StickerView1.OperationListener that forwards every callback to it. Each
 * forwarded call hands over this StickerView1_nameart instead of the StickerView1 argument the
 * wrapper received.
 */
package com.dalladex.calligraphyfontapp;

import android.content.Context;

/**
 * The image sticker of NameArtFrames: a StickerView1 whose listener receives the sticker as a
 * StickerView1_nameart.
 */
public class StickerView1_nameart extends StickerView1 {

    public StickerView1_nameart(Context context) {
        super(context);
    }

    /**
     * Nothing is stored here. The wrapper goes to the superclass and captures the caller's
     * listener, so a null listener fails only when a callback runs.
     */
    public void setOperationListener(final OperationListener operationListener) {
        super.setOperationListener(new StickerView1.OperationListener() {
            @Override
            public void onDeleteClick() {
                operationListener.onDeleteClick();
            }

            @Override
            public void onEdit(StickerView1 stickerView) {
                // The stickerView argument is ignored. Passing the outer instance instead is what
                // fits the narrower parameter type of this class's listener.
                operationListener.onEdit(StickerView1_nameart.this);
            }

            @Override
            public void onTop(StickerView1 stickerView) {
                operationListener.onTop(StickerView1_nameart.this);
            }

            @Override
            public void onRotate(StickerView1 stickerView) {
                operationListener.onRotate(StickerView1_nameart.this);
            }

            @Override
            public void onNext(StickerView1 stickerView) {
                operationListener.onNext(StickerView1_nameart.this);
            }
        });
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView1_nameart stickerView);

        void onTop(StickerView1_nameart stickerView);

        void onRotate(StickerView1_nameart stickerView);

        void onNext(StickerView1_nameart stickerView);
    }
}
