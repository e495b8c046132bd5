/*
 * A RelativeLayout container placed by margins from either a portrait or a landscape frame, which
 * follows a finger dragged across it by shifting its own margins. Touches are tracked in raw
 * screen coordinates, and a gesture counts as a drag once it strays farther than the system touch
 * slop from where it went down; from then on onInterceptTouchEvent takes the gesture from the
 * children.
 */
package com.torlarex.imoviemaker.drawer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.mobivio.android.cutecut.Util;

/**
 * A view that sits at its portrait or landscape frame in its parent and moves with a drag.
 */
public class MovableView extends RelativeLayout
{
    protected boolean landscape;
    private Util.Rect portraitFrame;
    private Util.Rect landscapeFrame;
    private float lastRawX;
    private float lastRawY;
    private float downRawX;
    private float downRawY;
    private boolean dragging;

    public MovableView(Context context, Util.Rect portraitFrame, Util.Rect landscapeFrame, boolean landscape) {
        super(context);
        this.portraitFrame = portraitFrame;
        this.landscapeFrame = landscapeFrame;
        this.landscape = landscape;
        setLayoutParams(Util.layoutParamsByFrame(landscape ? landscapeFrame : portraitFrame));
    }

    public void changeOrientation(boolean landscape) {
        this.landscape = landscape;
        // Rebuilding the params from the frame drops any offset added by dragging.
        setLayoutParams(Util.layoutParamsByFrame(landscape ? landscapeFrame : portraitFrame));
    }

    /**
     * Moves by the distance from the last raw position seen, so a touch that arrives twice moves
     * the view once.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastRawX = downRawX = event.getRawX();
            lastRawY = downRawY = event.getRawY();
            dragging = false;
        }
        else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Only the whole-pixel part of a move is applied and added to lastRaw, so fractions
            // carry over: raw moves of 0.6 and then 0.6 more give dx 0 and then 1.
            int dx = (int)(event.getRawX() - lastRawX);
            int dy = (int)(event.getRawY() - lastRawY);
            // LayoutParams here is RelativeLayout's, so the parent must be a RelativeLayout.
            LayoutParams params = (LayoutParams) getLayoutParams();
            params.leftMargin += dx;
            params.topMargin += dy;
            setLayoutParams(params);
            lastRawX += dx;
            lastRawY += dy;
            // The distance is measured from the down point, not from the last move, and once true
            // the flag stays true for the rest of the gesture.
            dragging = dragging || Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY)
                    > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        return true;
    }

    /**
     * Once a touch has moved past the touch slop it is a drag, not a tap: the child under it gets
     * a cancel.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragging;
    }
}
