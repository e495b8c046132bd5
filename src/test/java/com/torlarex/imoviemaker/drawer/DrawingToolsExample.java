/*
 * A Robolectric run that hosts a MovableDrawingToolsView in an Activity and taps the buttons
 * chosen by tooltip text from the taps system property. It prints every command the panel sends,
 * with its resource entry name and value, and finally prints which buttons are highlighted.
 */
package com.torlarex.imoviemaker.drawer;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.mobivio.android.cutecut.R;
import com.mobivio.android.cutecut.TooltipButton;
import com.mobivio.android.cutecut.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The host's part: an Activity whose layout holds the panel and a listener that prints each
 * command. It taps the buttons whose tooltip texts -Dtaps lists, e.g.
 * mvn -B test -Dtest=DrawingToolsExample -Dtaps=Pencil,Undo
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingToolsExample
{
    @Test
    public void run() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(activity);
        activity.setContentView(layout);

        float width = activity.getResources().getDimensionPixelSize(R.dimen.main_drawing_tool_button_bounds_width);
        // The portrait frame is six buttons by two at the origin and the landscape frame three by
        // four; false starts the panel in portrait.
        MovableDrawingToolsView toolsView = new MovableDrawingToolsView(activity,
                new Util.Rect(0, 0, 6*width, 2*width), new Util.Rect(0, 0, 3*width, 4*width), false);
        toolsView.setToolsViewListener(new MovableDrawingToolsView.MovableDrawingToolsViewListener() {
            @Override
            public void movableDrawingToolsViewOnCommand(MovableDrawingToolsView toolsView, int cmdId, float value) {
                // cmdId is a resource id, so its entry name names the command.
                System.out.println("command " + activity.getResources().getResourceEntryName(cmdId) + " " + value);
            }
        });
        layout.addView(toolsView);

        for (String tip : System.getProperty("taps", "").split(",")) {
            for (int i=0; i<toolsView.getChildCount(); ++i) {
                View button = toolsView.getChildAt(i);
                // The content description holds each button's tooltip, set through setTooltip;
                // every name is trimmed first, so "Pencil, Undo" works too.
                if (tip.trim().contentEquals(button.getContentDescription()))
                    button.performClick();
            }
            // Idling 500 ms, TooltipButton's VALID_CLICK_INTERVAL, lets posted work and delayed
            // commands run before the next name is tapped.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }

        for (int i=0; i<toolsView.getChildCount(); ++i) {
            // The cast assumes every child of the panel is a TooltipButton.
            TooltipButton button = (TooltipButton) toolsView.getChildAt(i);
            if (button.isHighlighted())
                System.out.println("highlighted " + button.getContentDescription());
        }
    }
}
