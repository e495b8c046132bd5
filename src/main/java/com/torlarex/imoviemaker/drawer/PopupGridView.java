/*
 * Builds a popup grid of TooltipButton cells, five per row, from a list of int[] entries and adds
 * it to a host layout through Util.addPopupInLayout. Each cell carries its command id as its tag
 * and, when clicked, passes that id to the listener through _select. The grid does not close
 * itself on a pick; closing is left to the listener, an outside touch or the owner calling
 * dismiss. The entry list is kept so callers can still look up images and tooltip text by command
 * id after the grid is built.
 */
package com.torlarex.imoviemaker.drawer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mobivio.android.cutecut.R;
import com.mobivio.android.cutecut.TooltipButton;
import com.mobivio.android.cutecut.Util;

import java.util.List;

/**
 * A grid of choices shown in a parent layout. Each entry is {command id, normal image,
 * highlighted image, tooltip text}; a tap on an entry tells the listener its command id.
 */
public class PopupGridView extends RelativeLayout
{
    public interface PopupGridViewListener
    {
        void popupGridViewCommandIdDidSelect(PopupGridView gridView, int cmdId);

        /**
         * Called once, when the grid closes with or without a selection.
         */
        void popupGridViewDidDismissed(PopupGridView gridView);
    }

    private static final int COLUMN_COUNT = 5;

    private ViewGroup layout;
    private List<int[]> gridList;
    private PopupGridViewListener listener;
    private boolean dismissed;

    /**
     * spacing is the gap between cells and padding the margin around them, in pixels.
     */
    public static PopupGridView popupGridViewInLayout(Context context, ViewGroup layout, Util.Point pos,
                                                      List<int[]> gridList, int spacing,
                                                      PopupGridViewListener listener, int padding) {
        PopupGridView gridView = new PopupGridView(context, layout, gridList, listener);
        float cellWidth = context.getResources().getDimensionPixelSize(R.dimen.main_drawing_tool_button_bounds_width);
        // Each cell is a square one button width wide, and step is the distance from one cell's
        // corner to the next.
        float step = cellWidth + spacing;
        for (int i=0; i<gridList.size(); ++i) {
            final int[] entry = gridList.get(i);
            TooltipButton cell = new TooltipButton(context);
            cell.setNormalImageResource(entry[1]);
            cell.setHighlightedImageResource(entry[2]);
            cell.setTooltip(context.getString(entry[3]));
            cell.setTag(entry[0]);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    gridView._select(entry[0]);
                }
            });
            // Cell i sits at column i%5 and row i/5. Example: with width 40, spacing 4 and padding
            // 6, cell 6 is at (6 + 44, 6 + 44) = (50, 50).
            gridView.addView(cell, Util.layoutParamsByFrame(new Util.Rect(
                    padding + (i%COLUMN_COUNT)*step, padding + (i/COLUMN_COUNT)*step, cellWidth, cellWidth)));
        }

        // The frame fits the used columns and rows, with padding on every side and no spacing
        // after the last cell. Same example with 7 entries: 5 columns and 2 rows give 12 + 220 - 4
        // = 228 by 12 + 88 - 4 = 96.
        int columns = Math.min(gridList.size(), COLUMN_COUNT);
        int rows = (gridList.size() + COLUMN_COUNT - 1)/COLUMN_COUNT;
        Util.Rect frame = new Util.Rect(pos.x, pos.y,
                2*padding + columns*step - spacing, 2*padding + rows*step - spacing);
        Util.addPopupInLayout(layout, gridView, frame, new Runnable() {
            @Override
            public void run() {
                gridView.dismiss();
            }
        });
        return gridView;
    }

    PopupGridView(Context context, ViewGroup layout, List<int[]> gridList, PopupGridViewListener listener) {
        super(context);
        this.layout = layout;
        this.gridList = gridList;
        this.listener = listener;
        setBackgroundResource(R.drawable.toolarea_back);
    }

    public void dismiss() {
        if (dismissed)
            return;
        dismissed = true;
        Util.removePopupFromLayout(layout, this);
        listener.popupGridViewDidDismissed(this);
    }

    public void reposition(Context context, ViewGroup layout, Util.Point pos) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.leftMargin = (int)pos.x;
        params.topMargin = (int)pos.y;
        setLayoutParams(params);
    }

    public int imageIdByCommandId(int cmdId) {
        return _entryByCommandId(cmdId)[1];
    }

    public int image2IdByCommandId(int cmdId) {
        return _entryByCommandId(cmdId)[2];
    }

    /**
     * Returns the string resource id of the tooltip, the same one passed to getString above, not
     * the text itself.
     */
    public int tipTextByCommandId(int cmdId) {
        return _entryByCommandId(cmdId)[3];
    }

    void _select(int cmdId) {
        listener.popupGridViewCommandIdDidSelect(this, cmdId);
    }

    /**
     * Ids not in the grid give an entry of zeros.
     */
    int[] _entryByCommandId(int cmdId) {
        // With duplicate ids the first entry wins.
        for (int[] entry : gridList) {
            if (entry[0] == cmdId)
                return entry;
        }
        return new int[4];
    }
}
