/*
 * Shows a movable panel of square drawing-tool buttons and turns taps on them into command ids
 * that it sends to a single listener. A tap goes through _buttonPressed, which waits 100 ms, and
 * then _onCommand, which either highlights one tool, opens a line-width or hardness slider, or
 * just sends the command. A popup request from a grouped button goes through tooltipButtonOnPopup
 * and _onPopup to _popupGridViewOnCommand. That path opens a grid of variants and locks the panel
 * until popupGridViewCommandIdDidSelect or popupGridViewDidDismissed unlocks it. The fields
 * popupButton, popupGridView, popupSliderView and locked hold the state of whichever popup is
 * open. Each button's tag holds its current command id, and that id is saved on detach and
 * restored by _loadProperties at the end of the constructor, after all buttons exist.
 */
package com.torlarex.imoviemaker.drawer;

import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mobivio.android.cutecut.PopupSliderView;
import com.mobivio.android.cutecut.R;
import com.mobivio.android.cutecut.TooltipButton;
import com.mobivio.android.cutecut.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Command ids here are the R.integer resource identifiers themselves, not the integer values those
 * resources hold, and the same identifiers are used as view tags. Because findViewWithTag matches
 * by tag, a button that has switched to another variant is found by its new id only.
 */
public class MovableDrawingToolsView extends MovableView
        implements TooltipButton.TooltipButtonOnPopupListener, PopupGridView.PopupGridViewListener, PopupSliderView.PopupSliderViewListener
{
    /**
     * Preference keys. The CmdId keys store the variant command id currently on a grouped button,
     * and the Highlighted keys store whether that button was the selected tool when the view was
     * detached.
     */
    private static final String pencilBtnCmdIdKey = "ToolsViewPencilBtnCmdId";
    private static final String pencilBtnHighlightedKey = "ToolsViewPencilBtnHighlighted";
    private static final String rectBtnCmdIdKey = "ToolsViewRectBtnCmdId";
    private static final String rectBtnHighlightedKey = "ToolsViewRectBtnHighlighted";
    private static final String ellipseBtnCmdIdKey = "ToolsViewEllipseBtnCmdId";
    private static final String ellipseBtnHighlightedKey = "ToolsViewEllipseBtnHighlighted";
    private static final String polygonBtnCmdIdKey = "ToolsViewPolygonBtnCmdId";
    private static final String polygonBtnHighlightedKey = "ToolsViewPolygonBtnHighlighted";
    private static final String lineBtnHighlightedKey = "ToolsViewLineBtnHighlighted";
    private static final String textBtnHighlightedKey = "ToolsViewTextBtnHighlighted";
    private static final String pictureBtnHighlightedKey = "ToolsViewPictureBtnHighlighted";
    private static final String lineWidthKey = "ToolsViewLineWidth";
    private static final String hardnessKey = "ToolsViewHardness";
    /**
     * Tags placed on popup views. The slider tags 11 and 12 are what popupSliderViewValueChanged
     * checks to decide whether a value is a line width or a hardness.
     */
    private static final int DRAWING_TOOLS_VIEW_POPUP_PENCIL_GRID_SELECTION_VIEW_TAG = 1;
    private static final int DRAWING_TOOLS_VIEW_POPUP_RECT_GRID_SELECTION_VIEW_TAG = 2;
    private static final int DRAWING_TOOLS_VIEW_POPUP_ELLIPSE_GRID_SELECTION_VIEW_TAG = 3;
    private static final int DRAWING_TOOLS_VIEW_POPUP_POLYGON_GRID_SELECTION_VIEW_TAG = 4;
    private static final int DRAWING_TOOLS_VIEW_POPUP_LINE_WIDTH_SLIDER_VIEW_TAG = 11;
    private static final int DRAWING_TOOLS_VIEW_POPUP_HARDNESS_SLIDER_VIEW_TAG = 12;

    /**
     * Receives every command this panel emits; value carries the slider value for line width and
     * hardness and is 0 for all other commands.
     */
    public interface MovableDrawingToolsViewListener
    {
        void movableDrawingToolsViewOnCommand(MovableDrawingToolsView toolsView, int cmdId, float value);
    }

    private MovableDrawingToolsViewListener toolsViewListener;
    /**
     * Side length in pixels of each square button cell, read from a dimension resource; it is also
     * the grid step, so cell (ix, iy) starts at (ix * width, iy * width).
     */
    private float toolButtonWidth;
    /**
     * Number of cells handed out by _nextToolButtonFrameByImage so far, which makes it the index
     * of the next cell; changeOrientation resets it to lay the buttons out again.
     */
    private int buttonCount;
    /**
     * Current line width, default 10; it changes only through the line-width slider or the saved
     * preference.
     */
    private float lineWidth = 10.0f;
    /**
     * Current hardness, default 1; it changes only through the hardness slider or the saved
     * preference.
     */
    private float hardness = 1.0f;
    /**
     * True while a variant grid is open. In that state _onCommand only moves the highlight and
     * sends nothing to the listener.
     */
    private boolean locked;
    /**
     * The button whose grid or slider is open; changeOrientation repositions the open popup
     * against this button's current position.
     */
    private TooltipButton popupButton;
    private PopupGridView popupGridView;
    private PopupSliderView popupSliderView;
    /**
     * Becomes true one second after _loadProperties runs, which is after the 100 ms restore
     * presses it posts have fired.
     */
    private boolean propertiesLoaded;

    /**
     * Buttons kept in fields because _loadProperties and _saveProperties work on them; pencil,
     * rect, ellipse and polygon can change their image, tooltip and tag to another variant.
     */
    private TooltipButton pencilButton;
    private TooltipButton lineButton;
    private TooltipButton rectButton;
    private TooltipButton ellipseButton;
    private TooltipButton polygonButton;
    private TooltipButton textButton;
    private TooltipButton pictureButton;

    /**
     * Adds eleven buttons in a fixed order that sets their grid cells, highlights pencil as the
     * default tool, and then restores saved state, which may override that default.
     */
    public MovableDrawingToolsView(Context context, Util.Rect portraitFrame, Util.Rect landscapeFrame, boolean landscape) {
        super(context, portraitFrame, landscapeFrame, landscape);

        toolButtonWidth = context.getResources().getDimensionPixelSize(R.dimen.main_drawing_tool_button_bounds_width);
        setBackgroundResource(R.drawable.toolarea_back);
        setPadding(0, 0, 0 , 0);
        // The last argument 1 gives the button a popup with direction 0 (popup - 1), and 0 gives
        // it no popup; pencil, rect, ellipse and polygon get popups here.
        pencilButton = _addToolButton(R.drawable.pencil, R.drawable.pencil_,
                R.string.main_drawingtool_pencil_tip_text, R.integer.commandid_drawingtool_pencil, 1);
        lineButton = _addToolButton(R.drawable.line, R.drawable.line_,
                R.string.main_drawingtool_line_tip_text, R.integer.commandid_drawingtool_line, 0);
        rectButton = _addToolButton(R.drawable.rect1, R.drawable.rect1_,
                R.string.main_drawingtool_rect1_tip_text, R.integer.commandid_drawingtool_rect1, 1);
        ellipseButton = _addToolButton(R.drawable.ellipse1, R.drawable.ellipse1_,
                R.string.main_drawingtool_ellipse1_tip_text, R.integer.commandid_drawingtool_ellipse1, 1);
        polygonButton = _addToolButton(R.drawable.pentagram1, R.drawable.pentagram1_,
                R.string.main_drawingtool_pentagram1_tip_text, R.integer.commandid_drawingtool_pentagram1, 1);
        textButton = _addToolButton(R.drawable.text, R.drawable.text_,
                R.string.main_drawingtool_text_tip_text, R.integer.commandid_drawingtool_text, 0);
        pictureButton = _addToolButton(R.drawable.picture, R.drawable.picture_,
                R.string.main_drawingtool_picture_tip_text, R.integer.commandid_drawingtool_picture, 0);
        // These action buttons are not stored in fields; _onCommand tells them apart by their
        // tags.
        _addToolButton(R.drawable.linewidth, R.drawable.linewidth_,
                R.string.main_drawingtool_line_width_tip_text, R.integer.commandid_drawingtool_linewidth, 0);
        _addToolButton(R.drawable.hardness, R.drawable.hardness_,
                R.string.main_drawingtool_hardness_tip_text, R.integer.commandid_drawingtool_hardness, 0);
        _addToolButton(R.drawable.undo, R.drawable.undo_,
                R.string.main_drawingtool_undo_tip_text, R.integer.commandid_drawingtool_undo, 0);
        _addToolButton(R.drawable.clear, R.drawable.clear_,
                R.string.main_drawingtool_clear_tip_text, R.integer.commandid_drawingtool_clear, 0);
        _addToolButton(R.drawable.save, R.drawable.save_,
                R.string.main_drawingtool_saveto_album_tip_text, R.integer.commandid_drawingtool_savetoalbum, 0);
        pencilButton.setHighlighted(true);

        // Must run after every _addToolButton call, since it rewrites the buttons' images and tags
        // and posts delayed presses on them.
        _loadProperties();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Saves first, while the buttons and their tags still reflect the user's choices.
        _saveProperties();

        // The popups are created in the parent layout rather than as children of this view, so
        // they are dismissed explicitly here.
        if (popupGridView != null)
            popupGridView.dismiss();
        if (popupSliderView != null)
            popupSliderView.dismiss();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Let this view see every touch before its children handle it.
        onTouchEvent(ev);

        // The return value still comes from the normal dispatch, so child buttons keep receiving
        // their taps after onTouchEvent has seen the event.
        return super.dispatchTouchEvent(ev);
    }

    public void setToolsViewListener(MovableDrawingToolsViewListener toolsViewListener) {
        this.toolsViewListener = toolsViewListener;
    }

    public float lineWidth() {
        return lineWidth;
    }

    public float hardness() {
        return hardness;
    }

    /**
     * The restore presses posted by _loadProperties run 100 ms after construction, so their
     * commands reach the listener while this still returns false.
     */
    public boolean isPropertiesLoaded() {
        return propertiesLoaded;
    }

    /**
     * The button's tag is its current command id, so _onPopup picks the grid for whichever group
     * that variant belongs to. Handler() here binds to the calling thread's looper, so the 100 ms
     * delayed call runs on that same thread.
     */
    @Override
    public void tooltipButtonOnPopup(final TooltipButton tooltipButton) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                _onPopup((int)tooltipButton.getTag());
            }
        }, 100);

    }

    void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Returns null when no child currently carries cmdId; for a grouped button, only the variant
     * currently shown matches.
     */
    public TooltipButton buttonByCommandId(int cmdId) {
        return (TooltipButton) findViewWithTag(cmdId);
    }

    /**
     * The returned button's tag may be any of the pencil-group ids, depending on the last grid
     * choice or the restored preference.
     */
    public TooltipButton brushTypeButton() {
        return pencilButton;
    }

    /**
     * Frames depend only on a child's index and the orientation, so walking the children in order
     * with a reset counter reproduces the constructor's layout for the new orientation.
     */
    @Override
    public void changeOrientation(boolean landscape) {
        super.changeOrientation(landscape);

        // Without this reset, the first button would get cell 11 and the whole grid would be
        // pushed past the panel.
        buttonCount = 0;
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.pencil);
        for (int i=0; i<getChildCount(); ++i) {
            View view =  getChildAt(i);
            if (view instanceof TooltipButton) {
                Util.Rect frame = _nextToolButtonFrameByImage(drawable);
                view.setLayoutParams(Util.layoutParamsByFrame(frame));
            }
        }

        // An open grid or slider is moved to the popup button's new position in the parent, since
        // the button's cell has just changed.
        if (popupGridView != null && popupButton != null) {
            Util.Point pos = popupButton.getPositionInView((View) getParent());
            popupGridView.reposition(getContext(), (ViewGroup) getParent(), pos);
        }

        if (popupSliderView != null && popupButton != null) {
            Util.Point pos = popupButton.getPositionInView((View) getParent());
            popupSliderView.reposition(getContext(), (ViewGroup) getParent(), pos);
        }
    }

    /**
     * Copies the chosen variant's images, tooltip and tag onto the button that opened the grid.
     * Afterwards its taps, its next popup and _saveProperties all use the new id. For example,
     * picking circle2 sets the tag to circle2, and _onPopup still maps circle2 to the ellipse
     * list.
     */
    @Override
    public void popupGridViewCommandIdDidSelect(PopupGridView gridView, int cmdId) {
        int imageId = gridView.imageIdByCommandId(cmdId);
        int image2Id = gridView.image2IdByCommandId(cmdId);
        int tipTextId = gridView.tipTextByCommandId(cmdId);
        // Unlocks before anything else so that later taps go through _onCommand's normal branches
        // again.
        setLocked(false);
        gridView.dismiss();
        popupButton.setNormalImageResource(imageId);
        popupButton.setHighlightedImageResource(image2Id);
        popupButton.setTooltip(getContext().getString(tipTextId));
        popupButton.setTag(cmdId);
        popupButton.setTooltipEnabled(true);
        popupButton.setHighlighted(true);

        // Sends the new variant's id with value 0, the same way a tap on a tool button does.
        if (toolsViewListener != null) {
            toolsViewListener.movableDrawingToolsViewOnCommand(this, cmdId, 0);
        }
    }

    /**
     * Undoes what _popupGridViewOnCommand set up: unlocks, re-enables the tooltip and clears
     * popupGridView so changeOrientation and onDetachedFromWindow no longer touch it. popupButton
     * is left set here, unlike in popupSliderViewDidDismissed.
     */
    @Override
    public void popupGridViewDidDismissed(PopupGridView gridView) {
        setLocked(false);
        popupButton.setTooltipEnabled(true);
        popupGridView = null;
    }

    @Override
    public void popupSliderViewValueChanging(PopupSliderView sliderView, float value) {

    }

    /**
     * Stores the final slider value and forwards it under the matching command id. The stored
     * value is written to preferences only at detach.
     */
    @Override
    public void popupSliderViewValueChanged(PopupSliderView sliderView, float value) {
        int tag = (Integer)sliderView.getTag();
        if (tag == DRAWING_TOOLS_VIEW_POPUP_LINE_WIDTH_SLIDER_VIEW_TAG) {
            this.lineWidth = value;

            if (toolsViewListener != null) {
                toolsViewListener.movableDrawingToolsViewOnCommand(this, R.integer.commandid_drawingtool_linewidth, value);
            }
        }
        else if (tag == DRAWING_TOOLS_VIEW_POPUP_HARDNESS_SLIDER_VIEW_TAG) {
            this.hardness = value;

            if (toolsViewListener != null) {
                toolsViewListener.movableDrawingToolsViewOnCommand(this, R.integer.commandid_drawingtool_hardness, value);
            }
        }
    }

    @Override
    public void popupSliderViewColorChanged(PopupSliderView sliderView, int color) {

    }

    @Override
    public void popupSliderViewShadowOffsetChanged(PopupSliderView sliderView, Util.Size pixelOffset) {

    }

    /**
     * The line-width and hardness buttons are highlighted only while their slider is open, so
     * dismissal turns that highlight off and clears both popup fields.
     */
    @Override
    public void popupSliderViewDidDismissed(PopupSliderView sliderView) {
        if (popupButton != null) {
            popupButton.setHighlighted(false);
            popupButton.setTooltipEnabled(true);
            popupButton = null;
        }

        popupSliderView = null;
    }

    @Override
    public FragmentManager popupSliderViewGetFragmentManager(PopupSliderView sliderView) {
        return null;
    }

    /**
     * Assigns the next cell in row-major order, with 3 columns in landscape and 6 in portrait. For
     * index 7, portrait gives ix = 7 % 6 = 1 and iy = 7 / 6 = 1, so the frame is (w, w). Landscape
     * gives ix = 7 % 3 = 1 and iy = 7 / 3 = 2, so the frame is (w, 2w). The eleven buttons fill 2
     * rows in portrait (6 + 5) and 4 rows in landscape (3 + 3 + 3 + 2).
     */
    Util.Rect _nextToolButtonFrameByImage(Drawable image) {
        int ix, iy;
        if (landscape) {
            ix = buttonCount%3;
            iy = buttonCount/3;
        }
        else {
            ix = buttonCount%6;
            iy = buttonCount/6;
        }

        Util.Rect frame = new Util.Rect(
                ix*toolButtonWidth,
                iy*toolButtonWidth,
                toolButtonWidth, toolButtonWidth
        );
        // Each call uses up one cell, so the order of calls is the layout order.
        buttonCount++;

        return frame;
    }

    /**
     * The tag set here is the id that _onCommand, _onPopup, buttonByCommandId and _saveProperties
     * all read.
     */
    TooltipButton _addToolButton(int imageId, int image2Id, int tipTextId, int cmdId, int popup) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), imageId);
        Util.Rect frame = _nextToolButtonFrameByImage(drawable);

        TooltipButton button = new TooltipButton(getContext());
        button.setLayoutParams(Util.layoutParamsByFrame(frame));
        button.setNormalImageResource(imageId);
        button.setHighlightedImageResource(image2Id);
        button.setTooltip(getContext().getString(tipTextId));
        button.setTag(cmdId);
        addView(button);

        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                TooltipButton button = (TooltipButton)view;
                // Clicks that isOneValidClick rejects are dropped before anything is posted.
                if (button.isOneValidClick())
                    _buttonPressed(button);
            }
        });

        // Only buttons created with a nonzero popup argument get a popup, and those report back
        // through tooltipButtonOnPopup on this view.
        if (popup != 0) {
            button.addPopupAblilityOnDirction(popup - 1, this);
        }

        return button;
    }

    /**
     * Posts the command 100 ms later on the calling thread's looper; _loadProperties reuses this
     * path to replay the restored selection.
     */
    void _buttonPressed(final TooltipButton button) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                _onCommand(button);
            }
        }, 100);
    }

    /**
     * Handles a press in one of four ways: while locked, it only moves the highlight; a tool
     * button becomes the single highlight and its id is sent with value 0; the line-width or
     * hardness button opens a slider and returns without sending anything; any other button, such
     * as undo, clear or save, just sends its id.
     */
    void _onCommand(final TooltipButton button) {
        // locked is true only between _popupGridViewOnCommand and the grid's select or dismiss
        // callback, so a tap then moves the highlight but reaches no listener.
        if (locked) {
            _resetAllButtonsHighlightedState();
            button.setHighlighted(true);
            return;
        }

        // Tool buttons (with a popup, or line/text/picture) become the single highlighted tool;
        // the remaining buttons are actions, of which line width and hardness open a slider.
        if (button.popupAbilityOnDirection() >= 0 ||
                (int) button.getTag() == R.integer.commandid_drawingtool_line ||
                (int) button.getTag() == R.integer.commandid_drawingtool_text ||
                (int) button.getTag() == R.integer.commandid_drawingtool_picture) {
            // Clears every button's highlight, including the line-width and hardness buttons,
            // before marking this tool, so exactly one tool shows as selected.
            _resetAllButtonsHighlightedState();
            button.setHighlighted(true);
        }
        else if ((int)button.getTag() == R.integer.commandid_drawingtool_linewidth) {
            // The slider opens at the button's position in the parent with the current lineWidth.
            // The listener hears the value only when popupSliderViewValueChanged fires.
            Util.Point pos = button.getPositionInView((View) getParent());
            PopupSliderView sliderView = PopupSliderView.popupSliderViewInLayout(
                    getContext(), (ViewGroup) getParent(),
                    getContext().getString(R.string.main_drawingtool_popup_slider_view_line_width_title_text),
                    pos, lineWidth, this,
                    0.5f, 320.0f,
                    false, 1
            );
            sliderView.setTag(DRAWING_TOOLS_VIEW_POPUP_LINE_WIDTH_SLIDER_VIEW_TAG);
            // Recording the button lets popupSliderViewDidDismissed turn its highlight off and
            // changeOrientation move the slider.
            popupButton = button;
            button.setHighlighted(true);
            popupSliderView = sliderView;
            return;
        }
        else if ((int)button.getTag() == R.integer.commandid_drawingtool_hardness) {
            // Same as the line-width branch, but it opens with the current hardness and is tagged
            // so value changes update hardness.
            Util.Point pos = button.getPositionInView((View) getParent());
            PopupSliderView sliderView = PopupSliderView.popupSliderViewInLayout(
                    getContext(), (ViewGroup) getParent(),
                    getContext().getString(R.string.main_drawingtool_popup_slider_view_hardness_title_text),
                    pos, hardness, this,
                    0.0f, 1.0f,
                    false, 0.05f
            );
            sliderView.setTag(DRAWING_TOOLS_VIEW_POPUP_HARDNESS_SLIDER_VIEW_TAG);
            popupButton = button;
            button.setHighlighted(true);
            popupSliderView = sliderView;
            return;
        }

        // Reached by tool buttons after their highlight is set and by plain action buttons; the
        // slider branches never get here.
        if (toolsViewListener != null) {
            toolsViewListener.movableDrawingToolsViewOnCommand(this, (int)button.getTag(), 0);
        }
    }

    /**
     * Every variant id in a group maps to that group's list, so the grid opens whatever variant
     * the button currently shows. Ids outside these groups, including spray, which has a tooltip
     * mapping, open nothing.
     */
    void _onPopup(int cmdId) {

        switch(cmdId) {
            case R.integer.commandid_drawingtool_pencil:
            case R.integer.commandid_drawingtool_rubber:
            case R.integer.commandid_drawingtool_pattern:
            case R.integer.commandid_drawingtool_lineargradient:
            case R.integer.commandid_drawingtool_radialgradient:
            {
                List<int[]> selectionList = _buildPencilGridSelectionList();
                _popupGridViewOnCommand(cmdId, 0, selectionList, DRAWING_TOOLS_VIEW_POPUP_PENCIL_GRID_SELECTION_VIEW_TAG);
            }
            break;

            case R.integer.commandid_drawingtool_rect1:
            case R.integer.commandid_drawingtool_rect2:
            case R.integer.commandid_drawingtool_roundrect1:
            case R.integer.commandid_drawingtool_roundrect2:
            {
                List<int[]> selectionList = _buildRectGridSelectionList();
                _popupGridViewOnCommand(cmdId, 0, selectionList, DRAWING_TOOLS_VIEW_POPUP_RECT_GRID_SELECTION_VIEW_TAG);
            }
            break;

            case R.integer.commandid_drawingtool_ellipse1:
            case R.integer.commandid_drawingtool_ellipse2:
            case R.integer.commandid_drawingtool_circle1:
            case R.integer.commandid_drawingtool_circle2:
            {
                List<int[]> selectionList = _buildEllipseGridSelectionList();
                _popupGridViewOnCommand(cmdId, 0, selectionList, DRAWING_TOOLS_VIEW_POPUP_ELLIPSE_GRID_SELECTION_VIEW_TAG);
            }
            break;

            case R.integer.commandid_drawingtool_triangle1:
            case R.integer.commandid_drawingtool_triangle2:
            case R.integer.commandid_drawingtool_rhombus1:
            case R.integer.commandid_drawingtool_rhombus2:
            case R.integer.commandid_drawingtool_pentagon1:
            case R.integer.commandid_drawingtool_pentagon2:
            case R.integer.commandid_drawingtool_pentagram1:
            case R.integer.commandid_drawingtool_pentagram2:
            case R.integer.commandid_drawingtool_heart1:
            case R.integer.commandid_drawingtool_heart2:
            {
                List<int[]> selectionList = _buildPolygonGridSelectionList();
                _popupGridViewOnCommand(cmdId, 0, selectionList, DRAWING_TOOLS_VIEW_POPUP_POLYGON_GRID_SELECTION_VIEW_TAG);
            }
            break;

            default:
                break;
        }
    }

    /**
     * cmdId must be the current tag of a child button, because the button is looked up by tag and
     * its position is read straight away. The offset is added to the popup's y position, and every
     * shown caller passes 0.
     */
    void _popupGridViewOnCommand(int cmdId, float offset,
                                 List<int[]> gridList, int tag) {
        TooltipButton button = (TooltipButton) findViewWithTag(cmdId);
        Util.Point pos = button.getPositionInView((View) getParent());
        pos.y += offset;
        PopupGridView gridView = PopupGridView.popupGridViewInLayout(
                getContext(), (ViewGroup)getParent(), pos,
                gridList, 0, this, 0);
        gridView.setTag(tag);
        // From here until select or dismiss, popupButton and popupGridView describe the open grid
        // and locked blocks normal command handling.
        popupButton = button;
        _resetAllButtonsHighlightedState();
        button.setHighlighted(true);
        // The tooltip stays off while the grid is open; both grid callbacks turn it back on.
        button.setTooltipEnabled(false);
        popupGridView = gridView;
        setLocked(true);

        // Opening the grid also sends the button's current variant id, so that tool becomes active
        // even if the user then dismisses the grid without choosing.
        if (toolsViewListener != null) {
            toolsViewListener.movableDrawingToolsViewOnCommand(this, cmdId, 0);
        }
    }

    void _setPropertiesLoaded() {
        this.propertiesLoaded = true;
    }

    /**
     * Reads the same preferences file that _saveProperties writes. A grouped button is restored
     * only when its saved id maps to a nonzero tooltip and both images; otherwise it keeps its
     * constructor look and tag. The getInt and getFloat defaults never matter, since each read
     * follows a contains check.
     */
    void _loadProperties()
    {
        SharedPreferences pref = getContext().getSharedPreferences("com.mobivio.android.cutecut.DEFAULT", Context.MODE_PRIVATE);
        if (pref.contains(pencilBtnCmdIdKey)) {
            int cmdId = pref.getInt(pencilBtnCmdIdKey, R.integer.commandid_drawingtool_pencil);
            int tipTextId = _tipTextByCommandId(cmdId);
            int imageId = _imageIdByCommandId(cmdId);
            int image2Id = _image2IdByCommandId(cmdId);
            if (tipTextId != 0 && imageId != 0 && image2Id != 0) {
                pencilButton.setNormalImageResource(imageId);
                pencilButton.setHighlightedImageResource(image2Id);
                pencilButton.setTooltip(getContext().getString(tipTextId));
                pencilButton.setTag(cmdId);
                if (pref.contains(pencilBtnHighlightedKey)) {
                    boolean highlighted = pref.getBoolean(pencilBtnHighlightedKey, false);
                    if (highlighted) {
                        _resetAllButtonsHighlightedState();
                        pencilButton.setHighlighted(true);
                    }
                }
                // Pencil's restored id is replayed even when its highlighted flag is false, while
                // the other buttons below are replayed only when their flag is true. The posted
                // runnables run in order, so the last one sets the final highlight. For example,
                // with rect saved as highlighted, the listener gets the pencil-group id and then
                // the rect id, and rect ends up highlighted.
                _buttonPressed(pencilButton);
            }
        }
        // Each later block clears all highlights before setting its own, so if more than one flag
        // is saved as true, the last block in this order wins the highlight.
        if (pref.contains(lineBtnHighlightedKey)) {
            boolean highlighted = pref.getBoolean(lineBtnHighlightedKey, false);
            if (highlighted) {
                _resetAllButtonsHighlightedState();
                lineButton.setHighlighted(true);
                _buttonPressed(lineButton);
            }
        }
        if (pref.contains(textBtnHighlightedKey)) {
            boolean highlighted = pref.getBoolean(textBtnHighlightedKey, false);
            if (highlighted) {
                _resetAllButtonsHighlightedState();
                textButton.setHighlighted(true);
                _buttonPressed(textButton);
            }
        }
        if (pref.contains(pictureBtnHighlightedKey)) {
            boolean highlighted = pref.getBoolean(pictureBtnHighlightedKey, false);
            if (highlighted) {
                _resetAllButtonsHighlightedState();
                pictureButton.setHighlighted(true);
                _buttonPressed(pictureButton);
            }
        }
        if (pref.contains(rectBtnCmdIdKey)) {
            int cmdId = pref.getInt(rectBtnCmdIdKey, R.integer.commandid_drawingtool_rect1);
            int tipTextId = _tipTextByCommandId(cmdId);
            int imageId = _imageIdByCommandId(cmdId);
            int image2Id = _image2IdByCommandId(cmdId);
            if (tipTextId != 0 && imageId != 0 && image2Id != 0) {
                rectButton.setNormalImageResource(imageId);
                rectButton.setHighlightedImageResource(image2Id);
                rectButton.setTooltip(getContext().getString(tipTextId));
                rectButton.setTag(cmdId);
                if (pref.contains(rectBtnHighlightedKey)) {
                    boolean highlighted = pref.getBoolean(rectBtnHighlightedKey, false);
                    if (highlighted) {
                        _resetAllButtonsHighlightedState();
                        rectButton.setHighlighted(true);
                        _buttonPressed(rectButton);
                    }
                }
            }
        }
        if (pref.contains(ellipseBtnCmdIdKey)) {
            int cmdId = pref.getInt(ellipseBtnCmdIdKey, R.integer.commandid_drawingtool_ellipse1);
            int tipTextId = _tipTextByCommandId(cmdId);
            int imageId = _imageIdByCommandId(cmdId);
            int image2Id = _image2IdByCommandId(cmdId);
            if (tipTextId != 0 && imageId != 0 && image2Id != 0) {
                ellipseButton.setNormalImageResource(imageId);
                ellipseButton.setHighlightedImageResource(image2Id);
                ellipseButton.setTooltip(getContext().getString(tipTextId));
                ellipseButton.setTag(cmdId);
                if (pref.contains(ellipseBtnHighlightedKey)) {
                    boolean highlighted = pref.getBoolean(ellipseBtnHighlightedKey, false);
                    if (highlighted) {
                        _resetAllButtonsHighlightedState();
                        ellipseButton.setHighlighted(true);
                        _buttonPressed(ellipseButton);
                    }
                }
            }
        }
        if (pref.contains(polygonBtnCmdIdKey)) {
            int cmdId = pref.getInt(polygonBtnCmdIdKey, R.integer.commandid_drawingtool_pentagram1);
            int tipTextId = _tipTextByCommandId(cmdId);
            int imageId = _imageIdByCommandId(cmdId);
            int image2Id = _image2IdByCommandId(cmdId);
            if (tipTextId != 0 && imageId != 0 && image2Id != 0) {
                polygonButton.setNormalImageResource(imageId);
                polygonButton.setHighlightedImageResource(image2Id);
                polygonButton.setTooltip(getContext().getString(tipTextId));
                polygonButton.setTag(cmdId);
                if (pref.contains(polygonBtnHighlightedKey)) {
                    boolean highlighted = pref.getBoolean(polygonBtnHighlightedKey, false);
                    if (highlighted) {
                        _resetAllButtonsHighlightedState();
                        polygonButton.setHighlighted(true);
                        _buttonPressed(polygonButton);
                    }
                }
            }
        }
        // Restored values are taken as stored, without any range check.
        if (pref.contains(lineWidthKey)) {
            lineWidth = pref.getFloat(lineWidthKey, lineWidth);
        }
        if (pref.contains(hardnessKey)) {
            hardness = pref.getFloat(hardnessKey, hardness);
        }

        // The flag is set after 1000 ms, well after the 100 ms restore presses, so
        // isPropertiesLoaded stays false while those commands reach the listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                _setPropertiesLoaded();
            }
        }, 1000);
    }

    /**
     * Stores the current tag of each grouped button, the highlight of every tool button held in a
     * field, and both slider values. The tags are always the Integer ids set through setTag, and
     * apply() writes in the background without reporting failures.
     */
    void _saveProperties()
    {
        SharedPreferences pref = getContext().getSharedPreferences("com.mobivio.android.cutecut.DEFAULT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(pencilBtnCmdIdKey, (int)pencilButton.getTag());
        editor.putBoolean(pencilBtnHighlightedKey, pencilButton.isHighlighted());
        editor.putBoolean(lineBtnHighlightedKey, lineButton.isHighlighted());
        editor.putBoolean(textBtnHighlightedKey, textButton.isHighlighted());
        editor.putBoolean(pictureBtnHighlightedKey, pictureButton.isHighlighted());
        editor.putInt(rectBtnCmdIdKey, (int)rectButton.getTag());
        editor.putBoolean(rectBtnHighlightedKey, rectButton.isHighlighted());
        editor.putInt(ellipseBtnCmdIdKey, (int)ellipseButton.getTag());
        editor.putBoolean(ellipseBtnHighlightedKey, ellipseButton.isHighlighted());
        editor.putInt(polygonBtnCmdIdKey, (int)polygonButton.getTag());
        editor.putBoolean(polygonBtnHighlightedKey, polygonButton.isHighlighted());
        editor.putFloat(lineWidthKey, lineWidth);
        editor.putFloat(hardnessKey, hardness);
        editor.apply();
    }

    /**
     * Returns 0 for any id not listed; _loadProperties treats 0 as "unknown id" and skips the
     * restore. Spray and redo are listed here.
     */
    int _tipTextByCommandId(int cmdId) {
        int tipTextId = 0;
        switch(cmdId) {
            case R.integer.commandid_drawingtool_pencil:
                tipTextId = R.string.main_drawingtool_pencil_tip_text;
                break;
            case R.integer.commandid_drawingtool_rubber:
                tipTextId = R.string.main_drawingtool_rubber_tip_text;
                break;
            case R.integer.commandid_drawingtool_pattern:
                tipTextId = R.string.main_drawingtool_pattern_tip_text;
                break;
            case R.integer.commandid_drawingtool_lineargradient:
                tipTextId = R.string.main_drawingtool_linear_gradient_tip_text;
                break;
            case R.integer.commandid_drawingtool_radialgradient:
                tipTextId = R.string.main_drawingtool_radial_gradient_tip_text;
                break;
            case R.integer.commandid_drawingtool_spray:
                tipTextId = R.string.main_drawingtool_spray_tip_text;
                break;

            case R.integer.commandid_drawingtool_line:
                tipTextId = R.string.main_drawingtool_line_tip_text;
                break;

            case R.integer.commandid_drawingtool_text:
                tipTextId = R.string.main_drawingtool_text_tip_text;
                break;

            case R.integer.commandid_drawingtool_picture:
                tipTextId = R.string.main_drawingtool_picture_tip_text;
                break;

            case R.integer.commandid_drawingtool_rect1:
                tipTextId = R.string.main_drawingtool_rect1_tip_text;
                break;
            case R.integer.commandid_drawingtool_rect2:
                tipTextId = R.string.main_drawingtool_rect2_tip_text;
                break;
            case R.integer.commandid_drawingtool_roundrect1:
                tipTextId = R.string.main_drawingtool_round_rect1_tip_text;
                break;
            case R.integer.commandid_drawingtool_roundrect2:
                tipTextId = R.string.main_drawingtool_round_rect2_tip_text;
                break;

            case R.integer.commandid_drawingtool_ellipse1:
                tipTextId = R.string.main_drawingtool_ellipse1_tip_text;
                break;
            case R.integer.commandid_drawingtool_ellipse2:
                tipTextId = R.string.main_drawingtool_ellipse2_tip_text;
                break;
            case R.integer.commandid_drawingtool_circle1:
                tipTextId = R.string.main_drawingtool_circle1_tip_text;
                break;
            case R.integer.commandid_drawingtool_circle2:
                tipTextId = R.string.main_drawingtool_circle2_tip_text;
                break;

            case R.integer.commandid_drawingtool_triangle1:
                tipTextId = R.string.main_drawingtool_triangle1_tip_text;
                break;
            case R.integer.commandid_drawingtool_triangle2:
                tipTextId = R.string.main_drawingtool_triangle2_tip_text;
                break;
            case R.integer.commandid_drawingtool_rhombus1:
                tipTextId = R.string.main_drawingtool_rhombus1_tip_text;
                break;
            case R.integer.commandid_drawingtool_rhombus2:
                tipTextId = R.string.main_drawingtool_rhombus2_tip_text;
                break;
            case R.integer.commandid_drawingtool_pentagon1:
                tipTextId = R.string.main_drawingtool_pentagon1_tip_text;
                break;
            case R.integer.commandid_drawingtool_pentagon2:
                tipTextId = R.string.main_drawingtool_pentagon2_tip_text;
                break;
            case R.integer.commandid_drawingtool_pentagram1:
                tipTextId = R.string.main_drawingtool_pentagram1_tip_text;
                break;
            case R.integer.commandid_drawingtool_pentagram2:
                tipTextId = R.string.main_drawingtool_pentagram2_tip_text;
                break;
            case R.integer.commandid_drawingtool_heart1:
                tipTextId = R.string.main_drawingtool_heart1_tip_text;
                break;
            case R.integer.commandid_drawingtool_heart2:
                tipTextId = R.string.main_drawingtool_heart2_tip_text;
                break;

            case R.integer.commandid_drawingtool_linewidth:
                tipTextId = R.string.main_drawingtool_line_width_tip_text;
                break;
            case R.integer.commandid_drawingtool_hardness:
                tipTextId = R.string.main_drawingtool_hardness_tip_text;
                break;
            case R.integer.commandid_drawingtool_undo:
                tipTextId = R.string.main_drawingtool_undo_tip_text;
                break;
            case R.integer.commandid_drawingtool_redo:
                tipTextId = R.string.main_drawingtool_redo_tip_text;
                break;
            case R.integer.commandid_drawingtool_clear:
                tipTextId = R.string.main_drawingtool_clear_tip_text;
                break;
            case R.integer.commandid_drawingtool_savetoalbum:
                tipTextId = R.string.main_drawingtool_saveto_album_tip_text;
                break;

            default:
                break;
        }

        return tipTextId;
    }

    /**
     * Returns 0 for unlisted ids. Spray is not listed here, so a saved spray id fails the nonzero
     * check in _loadProperties.
     */
    int _imageIdByCommandId(int cmdId) {
        int imageId = 0;
        switch(cmdId) {
            case R.integer.commandid_drawingtool_pencil:
                imageId = R.drawable.pencil;
                break;
            case R.integer.commandid_drawingtool_rubber:
                imageId = R.drawable.rubber;
                break;
            case R.integer.commandid_drawingtool_pattern:
                imageId = R.drawable.pattern;
                break;
            case R.integer.commandid_drawingtool_lineargradient:
                imageId = R.drawable.lineargradient;
                break;
            case R.integer.commandid_drawingtool_radialgradient:
                imageId = R.drawable.radialgradient;
                break;

            case R.integer.commandid_drawingtool_line:
                imageId = R.drawable.line;
                break;

            case R.integer.commandid_drawingtool_text:
                imageId = R.drawable.text;
                break;

            case R.integer.commandid_drawingtool_picture:
                imageId = R.drawable.picture;
                break;

            case R.integer.commandid_drawingtool_rect1:
                imageId = R.drawable.rect1;
                break;
            case R.integer.commandid_drawingtool_rect2:
                imageId = R.drawable.rect2;
                break;
            case R.integer.commandid_drawingtool_roundrect1:
                imageId = R.drawable.roundrect1;
                break;
            case R.integer.commandid_drawingtool_roundrect2:
                imageId = R.drawable.roundrect2;
                break;

            case R.integer.commandid_drawingtool_ellipse1:
                imageId = R.drawable.ellipse1;
                break;
            case R.integer.commandid_drawingtool_ellipse2:
                imageId = R.drawable.ellipse2;
                break;
            case R.integer.commandid_drawingtool_circle1:
                imageId = R.drawable.circle1;
                break;
            case R.integer.commandid_drawingtool_circle2:
                imageId = R.drawable.circle2;
                break;

            case R.integer.commandid_drawingtool_triangle1:
                imageId = R.drawable.triangle1;
                break;
            case R.integer.commandid_drawingtool_triangle2:
                imageId = R.drawable.triangle2;
                break;
            case R.integer.commandid_drawingtool_rhombus1:
                imageId = R.drawable.rhombus1;
                break;
            case R.integer.commandid_drawingtool_rhombus2:
                imageId = R.drawable.rhombus2;
                break;
            case R.integer.commandid_drawingtool_pentagon1:
                imageId = R.drawable.pentagon1;
                break;
            case R.integer.commandid_drawingtool_pentagon2:
                imageId = R.drawable.pentagon2;
                break;
            case R.integer.commandid_drawingtool_pentagram1:
                imageId = R.drawable.pentagram1;
                break;
            case R.integer.commandid_drawingtool_pentagram2:
                imageId = R.drawable.pentagram2;
                break;
            case R.integer.commandid_drawingtool_heart1:
                imageId = R.drawable.heart1;
                break;
            case R.integer.commandid_drawingtool_heart2:
                imageId = R.drawable.heart2;
                break;

            case R.integer.commandid_drawingtool_linewidth:
                imageId = R.drawable.linewidth;
                break;
            case R.integer.commandid_drawingtool_hardness:
                imageId = R.drawable.hardness;
                break;
            case R.integer.commandid_drawingtool_undo:
                imageId = R.drawable.undo;
                break;
            case R.integer.commandid_drawingtool_redo:
                imageId = R.drawable.redo;
                break;
            case R.integer.commandid_drawingtool_clear:
                imageId = R.drawable.clear;
                break;
            case R.integer.commandid_drawingtool_savetoalbum:
                imageId = R.drawable.save;
                break;

            default:
                break;
        }

        return imageId;
    }

    /**
     * Gives the highlighted image for the same ids as _imageIdByCommandId, again returning 0 for
     * unlisted ids.
     */
    int _image2IdByCommandId(int cmdId) {
        int imageId = 0;
        switch(cmdId) {
            case R.integer.commandid_drawingtool_pencil:
                imageId = R.drawable.pencil_;
                break;
            case R.integer.commandid_drawingtool_rubber:
                imageId = R.drawable.rubber_;
                break;
            case R.integer.commandid_drawingtool_pattern:
                imageId = R.drawable.pattern_;
                break;
            case R.integer.commandid_drawingtool_lineargradient:
                imageId = R.drawable.lineargradient_;
                break;
            case R.integer.commandid_drawingtool_radialgradient:
                imageId = R.drawable.radialgradient_;
                break;

            case R.integer.commandid_drawingtool_line:
                imageId = R.drawable.line_;
                break;

            case R.integer.commandid_drawingtool_text:
                imageId = R.drawable.text_;
                break;

            case R.integer.commandid_drawingtool_picture:
                imageId = R.drawable.picture_;
                break;

            case R.integer.commandid_drawingtool_rect1:
                imageId = R.drawable.rect1_;
                break;
            case R.integer.commandid_drawingtool_rect2:
                imageId = R.drawable.rect2_;
                break;
            case R.integer.commandid_drawingtool_roundrect1:
                imageId = R.drawable.roundrect1_;
                break;
            case R.integer.commandid_drawingtool_roundrect2:
                imageId = R.drawable.roundrect2_;
                break;

            case R.integer.commandid_drawingtool_ellipse1:
                imageId = R.drawable.ellipse1_;
                break;
            case R.integer.commandid_drawingtool_ellipse2:
                imageId = R.drawable.ellipse2_;
                break;
            case R.integer.commandid_drawingtool_circle1:
                imageId = R.drawable.circle1_;
                break;
            case R.integer.commandid_drawingtool_circle2:
                imageId = R.drawable.circle2_;
                break;

            case R.integer.commandid_drawingtool_triangle1:
                imageId = R.drawable.triangle1_;
                break;
            case R.integer.commandid_drawingtool_triangle2:
                imageId = R.drawable.triangle2_;
                break;
            case R.integer.commandid_drawingtool_rhombus1:
                imageId = R.drawable.rhombus1_;
                break;
            case R.integer.commandid_drawingtool_rhombus2:
                imageId = R.drawable.rhombus2_;
                break;
            case R.integer.commandid_drawingtool_pentagon1:
                imageId = R.drawable.pentagon1_;
                break;
            case R.integer.commandid_drawingtool_pentagon2:
                imageId = R.drawable.pentagon2_;
                break;
            case R.integer.commandid_drawingtool_pentagram1:
                imageId = R.drawable.pentagram1_;
                break;
            case R.integer.commandid_drawingtool_pentagram2:
                imageId = R.drawable.pentagram2_;
                break;
            case R.integer.commandid_drawingtool_heart1:
                imageId = R.drawable.heart1_;
                break;
            case R.integer.commandid_drawingtool_heart2:
                imageId = R.drawable.heart2_;
                break;

            case R.integer.commandid_drawingtool_linewidth:
                imageId = R.drawable.linewidth_;
                break;
            case R.integer.commandid_drawingtool_hardness:
                imageId = R.drawable.hardness_;
                break;
            case R.integer.commandid_drawingtool_undo:
                imageId = R.drawable.undo_;
                break;
            case R.integer.commandid_drawingtool_redo:
                imageId = R.drawable.redo_;
                break;
            case R.integer.commandid_drawingtool_clear:
                imageId = R.drawable.clear_;
                break;
            case R.integer.commandid_drawingtool_savetoalbum:
                imageId = R.drawable.save_;
                break;

            default:
                break;
        }

        return imageId;
    }

    /**
     * Only TooltipButton children are touched, so the panel background and any other child views
     * are left as they are.
     */
    void _resetAllButtonsHighlightedState() {
        for (int i=0; i<getChildCount(); ++i) {
            View view = getChildAt(i);
            if (view instanceof TooltipButton) {
                TooltipButton btn = (TooltipButton)view;
                if (btn.isHighlighted())
                    btn.setHighlighted(false);
            }
        }
    }

    /**
     * Each grid entry is four ints in this order: command id, normal image, highlighted image,
     * tooltip text. popupGridViewCommandIdDidSelect later asks the grid for these same three
     * resources by command id.
     */
    int[] _gridByCommandId(int cmdId) {
        return new int[] { cmdId, _imageIdByCommandId(cmdId), _image2IdByCommandId(cmdId), _tipTextByCommandId(cmdId) };
    }

    /**
     * Holds the same ids that _onPopup maps to the pencil grid, so a variant chosen here reopens
     * this same grid later.
     */
    List<int[]> _buildPencilGridSelectionList() {
        List<int[]> gridList = new ArrayList<>();
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_pencil));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_rubber));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_pattern));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_lineargradient));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_radialgradient));

        return gridList;
    }

    /**
     * Must match the rect cases in _onPopup so that any variant chosen here still opens this grid.
     */
    List<int[]> _buildRectGridSelectionList() {
        List<int[]> gridList = new ArrayList<>();
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_rect1));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_rect2));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_roundrect1));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_roundrect2));

        return gridList;
    }

    /**
     * Must match the ellipse cases in _onPopup so that any variant chosen here still opens this
     * grid.
     */
    List<int[]> _buildEllipseGridSelectionList() {
        List<int[]> gridList = new ArrayList<>();
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_ellipse1));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_ellipse2));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_circle1));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_circle2));

        return gridList;
    }

    /**
     * Holds the ten shapes that _onPopup sends to the polygon grid; pentagram1 is the polygon
     * button's default tag.
     */
    List<int[]> _buildPolygonGridSelectionList() {
        List<int[]> gridList = new ArrayList<>();
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_triangle1));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_triangle2));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_rhombus1));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_rhombus2));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_pentagon1));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_pentagon2));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_pentagram1));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_pentagram2));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_heart1));
        gridList.add(_gridByCommandId(R.integer.commandid_drawingtool_heart2));

        return gridList;
    }
}
