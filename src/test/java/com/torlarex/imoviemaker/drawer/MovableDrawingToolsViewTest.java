/*
 * Checks the drawing tools panel through PanelHost. It covers the twelve-button layout in both
 * orientations, which tool stays highlighted, and commands that arrive 100 ms after a tap and only
 * once per valid click. It also covers state saved in shared preferences and replayed by a new
 * panel, dragging, and a long press that shows either a tooltip or a grid.
 */
package com.torlarex.imoviemaker.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RelativeLayout;

import com.mobivio.android.cutecut.R;
import com.mobivio.android.cutecut.TooltipButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MovableDrawingToolsViewTest extends PanelHost
{
    @Test
    public void showsTwelveButtonsInSixColumnsWithPencilHighlighted() {
        String[] tips = {"Pencil", "Line", "Rectangle 1", "Ellipse 1", "Star 1", "Text", "Picture",
                "Line Width", "Hardness", "Undo", "Clear", "Save to Album"};
        int[] ids = {R.integer.commandid_drawingtool_pencil, R.integer.commandid_drawingtool_line,
                R.integer.commandid_drawingtool_rect1, R.integer.commandid_drawingtool_ellipse1,
                R.integer.commandid_drawingtool_pentagram1, R.integer.commandid_drawingtool_text,
                R.integer.commandid_drawingtool_picture, R.integer.commandid_drawingtool_linewidth,
                R.integer.commandid_drawingtool_hardness, R.integer.commandid_drawingtool_undo,
                R.integer.commandid_drawingtool_clear, R.integer.commandid_drawingtool_savetoalbum};
        assertEquals(10, panel.getLeft());
        assertEquals(20, panel.getTop());
        assertEquals(12, panel.getChildCount());
        for (int i=0; i<12; ++i) {
            TooltipButton button = button(i);
            assertEquals(tips[i], button.getContentDescription());
            assertEquals(ids[i], button.getTag());
            assertEquals(i == 0, button.isHighlighted());
            // Six columns in portrait: button 7 is at (w, w).
            assertEquals((i%6)*width, button.getLeft());
            assertEquals((i/6)*width, button.getTop());
            assertEquals(width, button.getWidth());
            assertEquals(width, button.getHeight());
        }
        assertEquals(R.drawable.pencil_, imageOf(button(0)));
        assertEquals(R.drawable.line, imageOf(button(1)));
        assertEquals(R.drawable.undo, imageOf(button(9)));
    }

    @Test
    public void tappedToolIsTheOneHighlightedAndIsSent100msLaterOncePerValidClick() {
        button(2).performClick();
        idle(99);
        assertTrue(commands.isEmpty());
        idle(1);
        assertEquals(Arrays.asList("rect1 0.0"), commands);
        for (int i=0; i<12; ++i)
            assertEquals(i == 2, button(i).isHighlighted());

        // The second tap comes 100 ms after the first, inside the 500 ms valid-click window, so it
        // sends nothing.
        tap(button(2));
        assertEquals(1, commands.size());
    }

    @Test
    public void actionsAreSentAndLeaveTheHighlight() {
        // Each tap is on a different button, so no button's click window refuses it; these actions
        // are sent but the highlight stays on the pencil.
        for (int i : new int[] {9, 10, 11})
            tap(button(i));
        assertEquals(Arrays.asList("undo 0.0", "clear 0.0", "savetoalbum 0.0"), commands);
        assertTrue(button(0).isHighlighted());
        assertFalse(button(9).isHighlighted());
    }

    @Test
    public void savedToolsComeBackInANewPanelAndAreReplayed() {
        longPress(button(3));
        // Layout child 0 is the panel, so child 1 is the open grid; its entry 2 puts circle1 on
        // button 3.
        tap(((PopupGridView) layout.getChildAt(1)).getChildAt(2));
        idle(500);
        tap(button(1));
        layout.removeView(panel);
        commands.clear();

        // The new panel reads what the old one stored: the circle1 variant on button 3, and the
        // pencil and line tools sent again 100 ms after creation with line highlighted.
        panel = newPanel();
        assertEquals(R.integer.commandid_drawingtool_circle1, button(3).getTag());
        assertEquals(R.drawable.circle1, imageOf(button(3)));
        idle(100);
        assertEquals(Arrays.asList("pencil 0.0", "line 0.0"), commands);
        for (int i=0; i<12; ++i)
            assertEquals(i == 1, button(i).isHighlighted());
        // Properties load later than the replay: not yet at 100 ms, but done by 1000 ms.
        assertFalse(panel.isPropertiesLoaded());
        idle(900);
        assertTrue(panel.isPropertiesLoaded());
    }

    @Test
    public void storedIdThatTheTablesDoNotAllKnowIsIgnored() {
        layout.removeView(panel);
        // A stored pencil-slot id the panel's tables don't all know leaves the slot on pencil, and
        // that slot's stored highlight is not replayed; only the text button's highlight is.
        activity.getSharedPreferences("com.mobivio.android.cutecut.DEFAULT", Context.MODE_PRIVATE).edit()
                .putInt("ToolsViewPencilBtnCmdId", R.integer.commandid_drawingtool_spray)
                .putBoolean("ToolsViewPencilBtnHighlighted", true)
                .putBoolean("ToolsViewTextBtnHighlighted", true)
                .apply();
        panel = newPanel();
        idle(1000);
        assertEquals(R.integer.commandid_drawingtool_pencil, button(0).getTag());
        assertEquals(Arrays.asList("text 0.0"), commands);
        assertTrue(button(5).isHighlighted());
    }

    @Test
    public void rotationMovesThePanelItsButtonsAndAnOpenGrid() {
        longPress(button(4));
        PopupGridView grid = (PopupGridView) layout.getChildAt(1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) grid.getLayoutParams();
        // The grid opens at the long-pressed button's corner in the layout: the panel origin (10,
        // 20) plus button 4's (4w, 0).
        assertEquals(10 + 4*width, params.leftMargin);
        assertEquals(20, params.topMargin);

        panel.changeOrientation(true);
        idle(0);
        // In landscape the panel takes the frame (30, 40, 3w, 4w) and the buttons reflow into
        // three columns, so button 4 is at (w, w) and the open grid follows to (30 + w, 40 + w).
        assertEquals(30, panel.getLeft());
        assertEquals(40, panel.getTop());
        assertEquals(3*width, panel.getWidth());
        for (int i=0; i<12; ++i) {
            assertEquals((i%3)*width, button(i).getLeft());
            assertEquals((i/3)*width, button(i).getTop());
        }
        assertEquals(30 + width, grid.getLeft());
        assertEquals(40 + width, grid.getTop());
    }

    @Test
    public void dragMovesThePanelAndTapsStillReachTheButtons() {
        // The touch goes down at (20, 30), moves to (40, 50) and (60, 90) and lifts there, so the
        // panel shifts by (40, 60) from (10, 20) to (50, 80); the drag sends no command.
        touch(layout, 20, 30, 40, 50, 60, 90, 60, 90);
        idle(0);
        assertEquals(50, panel.getLeft());
        assertEquals(80, panel.getTop());
        idle(100);
        assertTrue(commands.isEmpty());

        // Layout point (60 + 3w, 90 + w) is (10 + 3w, 10 + w) inside the moved panel, which is
        // column 3, row 1: button 9, undo.
        touch(layout, 60 + 3*width, 90 + width, 60 + 3*width, 90 + width);
        idle(100);
        assertEquals(Arrays.asList("undo 0.0"), commands);
    }

    @Test
    public void longPressShowsTheTooltipOnlyOnAButtonWithNoPopup() {
        // Button 9 has no popup, so its long press shows the tooltip as a toast; button 0 opens a
        // grid instead, and the toast count stays at one.
        button(9).performLongClick();
        assertEquals("Undo", ShadowToast.getTextOfLatestToast());
        longPress(button(0));
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(layout.getChildAt(1) instanceof PopupGridView);
    }
}
