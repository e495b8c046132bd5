/*
 * Tests that popup sliders opened from panel buttons change the panel's line width and hardness
 * and log one command each. Every test goes through slide, then reads the panel state and the
 * commands list from PanelHost.
 */
package com.torlarex.imoviemaker.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import com.mobivio.android.cutecut.PopupSliderView;

import org.junit.Test;

import java.util.Arrays;

public class PopupSliderViewTest extends PanelHost
{
    /**
     * Taps the button, checks the slider's title and starting value, and drags its bar from
     * the middle to the fraction given of its width.
     */
    PopupSliderView slide(int index, String title, String value, float fraction) {
        tap(button(index));
        assertTrue(button(index).isHighlighted());
        PopupSliderView slider = (PopupSliderView) layout.getChildAt(1);
        assertEquals(title, ((TextView) slider.getChildAt(0)).getText().toString());
        assertEquals(value, ((TextView) slider.getChildAt(1)).getText().toString());
        SeekBar bar = (SeekBar) slider.getChildAt(2);
        float y = bar.getHeight()/2;
        // The drag starts at the bar's centre and ends at fraction times its width, so a fraction
        // of 1 reaches the right end.
        touch(bar, bar.getWidth()/2, y, fraction*bar.getWidth(), y, fraction*bar.getWidth(), y);
        return slider;
    }

    @Test
    public void lineWidthSliderSetsTheWidthThatANewPanelKeeps() {
        slide(7, "Line Width", "10.0", 1);
        // A full drag takes the width from 10.0 to 320.
        assertEquals(320, panel.lineWidth(), 0);
        assertEquals(Arrays.asList("linewidth 320.0"), commands);

        // A touch outside the slider closes it, leaving only the panel in the layout.
        touch(layout, 5, 300, 5, 300);
        assertFalse(button(7).isHighlighted());
        assertEquals(1, layout.getChildCount());

        layout.removeView(panel);
        // A fresh panel still reports 320, so the width outlives the panel instance.
        panel = newPanel();
        assertEquals(320, panel.lineWidth(), 0);
    }

    @Test
    public void hardnessSliderSetsASteppedHardness() {
        slide(8, "Hardness", "1.0", 0.3f);
        float hardness = panel.hardness();
        assertTrue(hardness > 0 && hardness < 1);
        // Hardness must be a multiple of 0.05; for example 0.35 divides to 7 and returns 0.35.
        assertEquals(Math.round(hardness/0.05f)*0.05f, hardness, 1e-6);
        assertEquals(Arrays.asList("hardness " + hardness), commands);
    }
}
