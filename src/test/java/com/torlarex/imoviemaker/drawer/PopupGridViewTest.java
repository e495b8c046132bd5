/*
 * Checks the popup grids opened from the panel's buttons. It covers which variants a group offers,
 * how a pick turns the button into that variant, that an outside touch closes a grid without a
 * pick, and that an open grid goes away with its layout.
 */
package com.torlarex.imoviemaker.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.mobivio.android.cutecut.R;
import com.mobivio.android.cutecut.TooltipButton;

import org.junit.Test;

import java.util.Arrays;

public class PopupGridViewTest extends PanelHost
{
    @Test
    public void longPressOpensTheGroupsGridAndAPickBecomesTheButtonsVariant() {
        TooltipButton pencil = button(0);
        longPress(pencil);
        // Layout child 0 is the panel, so child 1 is the grid just opened.
        PopupGridView grid = (PopupGridView) layout.getChildAt(1);
        int[] ids = {R.integer.commandid_drawingtool_pencil, R.integer.commandid_drawingtool_rubber,
                R.integer.commandid_drawingtool_pattern, R.integer.commandid_drawingtool_lineargradient,
                R.integer.commandid_drawingtool_radialgradient};
        assertEquals(ids.length, grid.getChildCount());
        for (int i=0; i<ids.length; ++i)
            assertEquals(ids[i], grid.getChildAt(i).getTag());
        assertEquals(R.drawable.rubber, imageOf(grid.getChildAt(1)));
        assertEquals(Arrays.asList("pencil 0.0"), commands);

        // While the grid is open, a tap on another button moves the highlight but sends nothing.
        tap(button(1));
        assertTrue(button(1).isHighlighted());
        assertFalse(pencil.isHighlighted());
        assertEquals(1, commands.size());

        // Picking rubber sends it and turns the pencil button into the rubber button: its tag,
        // tooltip, highlighted image and lookups all follow, and the grid is gone by the time tap
        // returns.
        tap(grid.getChildAt(1));
        assertEquals(Arrays.asList("pencil 0.0", "rubber 0.0"), commands);
        assertEquals(R.integer.commandid_drawingtool_rubber, pencil.getTag());
        assertEquals("Rubber", pencil.getContentDescription());
        assertTrue(pencil.isHighlighted());
        assertEquals(R.drawable.rubber_, imageOf(pencil));
        assertSame(pencil, panel.buttonByCommandId(R.integer.commandid_drawingtool_rubber));
        assertNull(panel.buttonByCommandId(R.integer.commandid_drawingtool_pencil));
        assertSame(pencil, panel.brushTypeButton());
        assertEquals(1, layout.getChildCount());
    }

    @Test
    public void aTapOutsideClosesTheGridWithNoPickAndUnlocks() {
        longPress(button(2));
        assertEquals(4, ((PopupGridView) layout.getChildAt(1)).getChildCount());
        // The point (5, 300) in the layout misses the grid, so the layout's touch listener
        // dismisses it.
        touch(layout, 5, 300, 5, 300);
        assertEquals(1, layout.getChildCount());
        tap(button(9));
        // rect1 comes from the long press on button 2; undo shows that taps are sent again once
        // the grid is closed.
        assertEquals(Arrays.asList("rect1 0.0", "undo 0.0"), commands);
    }

    @Test
    public void anOpenGridClosesAsItsLayoutIsDetached() {
        longPress(button(0));
        ((ViewGroup) layout.getParent()).removeView(layout);
        idle(0);
        assertEquals(1, layout.getChildCount());
    }
}
