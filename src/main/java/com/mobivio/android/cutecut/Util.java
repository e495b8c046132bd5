/*
 * Small geometry holders and helpers for placing views in a RelativeLayout by frames and for
 * showing popups over a host layout. A popup is added with a frame, and its outside-touch action
 * is installed as the layout's own touch listener; removal clears that listener, hides the popup
 * and detaches it later on the calling thread's looper.
 */
package com.mobivio.android.cutecut;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class Util
{
    public static class Rect
    {
        public float x;
        public float y;
        public float width;
        public float height;

        public Rect(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    public static class Point
    {
        public float x;
        public float y;
    }

    public static class Size
    {
    }

    /**
     * Frames are offsets from the parent's top-left corner, kept as the margins of
     * RelativeLayout params.
     */
    public static RelativeLayout.LayoutParams layoutParamsByFrame(Rect frame) {
        // Float coordinates are truncated toward zero, so a frame at x 10.7 lands at 10.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)frame.width, (int)frame.height);
        params.leftMargin = (int)frame.x;
        params.topMargin = (int)frame.y;
        return params;
    }

    /**
     * Adds a popup to the layout at the frame. A touch that reaches the layout itself, one that
     * no view in it takes, runs onTouchOutside.
     */
    public static void addPopupInLayout(final ViewGroup layout, View popup, Rect frame, final Runnable onTouchOutside) {
        // A clickable popup consumes touches on its own empty area, so only touches that miss it
        // fall through to the layout.
        popup.setClickable(true);
        layout.addView(popup, layoutParamsByFrame(frame));
        // This replaces any earlier listener on the layout, so only the newest popup's outside
        // action runs.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only the down event runs the action; returning true keeps the rest of that
                // gesture away from the layout.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                    onTouchOutside.run();
                return true;
            }
        });
    }

    /**
     * Hides the popup at once and takes it out of the layout once the current pass is over: the
     * layout may be detaching its children one by one and can't lose one in the middle.
     */
    public static void removePopupFromLayout(final ViewGroup layout, final View popup) {
        layout.setOnTouchListener(null);
        popup.setVisibility(View.GONE);
        // new Handler() binds to the calling thread's looper, so this must be called on a looper
        // thread such as the UI thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                layout.removeView(popup);
            }
        });
    }
}
