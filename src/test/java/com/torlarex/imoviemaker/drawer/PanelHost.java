/*
 * A shared Robolectric fixture: each test gets a fresh Activity whose content is a RelativeLayout
 * holding one MovableDrawingToolsView, with a listener that records commands as short strings.
 * Time is driven by hand: idle advances the paused main looper's clock. tap, longPress and touch
 * idle after acting, so delayed sends and posted removals have run by the time they return.
 */
package com.torlarex.imoviemaker.drawer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.mobivio.android.cutecut.R;
import com.mobivio.android.cutecut.TooltipButton;
import com.mobivio.android.cutecut.Util;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the panel the way DrawingToolsExample does and records the commands it sends, as
 * "name value" with the name's "commandid_drawingtool_" left out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PanelHost
{
    Activity activity;
    RelativeLayout layout;
    MovableDrawingToolsView panel;
    /**
     * One button's width and height in pixels, read from the same dimension the views use.
     */
    int width;
    final List<String> commands = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new RelativeLayout(activity);
        activity.setContentView(layout);
        width = activity.getResources().getDimensionPixelSize(R.dimen.main_drawing_tool_button_bounds_width);
        panel = newPanel();
    }

    MovableDrawingToolsView newPanel() {
        MovableDrawingToolsView toolsView = new MovableDrawingToolsView(activity,
                new Util.Rect(10, 20, 6*width, 2*width), new Util.Rect(30, 40, 3*width, 4*width), false);
        toolsView.setToolsViewListener((view, cmdId, value) ->
                commands.add(activity.getResources().getResourceEntryName(cmdId).replace("commandid_drawingtool_", "") + " " + value));
        layout.addView(toolsView);
        // Runs posted work so the children are laid out before a test reads their positions.
        idle(0);
        return toolsView;
    }

    TooltipButton button(int index) {
        return (TooltipButton) panel.getChildAt(index);
    }

    void idle(long millis) {
        // Moves the looper's clock forward and runs every task due by then, so delays can be
        // checked to the millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Taps the view and lets the panel's 100 ms delay pass.
     */
    void tap(View view) {
        view.performClick();
        idle(100);
    }

    void longPress(View view) {
        view.performLongClick();
        idle(100);
    }

    /**
     * Sends a touch to the view at the points given as x, y pairs: down at the first, up at the
     * last, moves between, with a layout pass after each.
     */
    void touch(View view, float... points) {
        // All events share one down time and event time; only the action and the point differ, in
        // the coordinates of the view given. Example: (5, 300, 5, 300) sends a down and an up at
        // the same point, while a single pair sends only a down.
        long time = SystemClock.uptimeMillis();
        for (int i=0; i<points.length; i+=2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time, action, points[i], points[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            idle(0);
        }
    }

    int imageOf(View view) {
        // Gives the resource id the shown drawable was created from, through Robolectric's shadow.
        return shadowOf(((TooltipButton) view).getDrawable()).getCreatedFromResId();
    }
}
