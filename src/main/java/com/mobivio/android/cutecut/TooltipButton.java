/*
 * An ImageView used as a toolbar button that swaps between a normal and a highlighted image
 * resource, with a guard that lets callers drop clicks that come too fast. A long press either
 * shows the content description as a Toast or, once a popup listener is registered, hands the
 * press to that listener. getPositionInView sums margins up the parent chain so a popup can be
 * anchored at the button.
 */
package com.mobivio.android.cutecut;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * An image button with a normal and a highlighted image. A long press shows its tooltip, or,
 * once a popup ability is added, tells the popup listener instead.
 */
public class TooltipButton extends ImageView
{
    public interface TooltipButtonOnPopupListener
    {
        void tooltipButtonOnPopup(TooltipButton tooltipButton);
    }

    /**
     * A click that comes sooner than this after the last valid one is not valid.
     */
    private static final long VALID_CLICK_INTERVAL = 500;

    private int normalImageId;
    private int highlightedImageId;
    private boolean highlighted;
    private boolean tooltipEnabled = true;
    /**
     * Starting at minus the interval makes the first isOneValidClick succeed at any uptime of zero
     * or more.
     */
    private long lastValidClickTime = -VALID_CLICK_INTERVAL;
    private int popupDirection = -1;
    private TooltipButtonOnPopupListener popupListener;

    public TooltipButton(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (popupListener != null)
                    popupListener.tooltipButtonOnPopup(TooltipButton.this);
                else if (tooltipEnabled)
                    Toast.makeText(getContext(), getContentDescription(), Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so no click follows it when the finger
                // lifts.
                return true;
            }
        });
    }

    public void setNormalImageResource(int imageId) {
        normalImageId = imageId;
        _updateImage();
    }

    public void setHighlightedImageResource(int imageId) {
        highlightedImageId = imageId;
        _updateImage();
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        _updateImage();
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * The tooltip is kept as the content description.
     */
    public void setTooltip(String tooltip) {
        setContentDescription(tooltip);
    }

    public void setTooltipEnabled(boolean tooltipEnabled) {
        this.tooltipEnabled = tooltipEnabled;
    }

    /**
     * Only accepted clicks move lastValidClickTime, so the window is measured from the last valid
     * click. Example: valid at 1000 ms, a call at 1300 is refused and a call at 1500 is accepted,
     * since 500 is not below the interval.
     */
    public boolean isOneValidClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastValidClickTime < VALID_CLICK_INTERVAL)
            return false;
        lastValidClickTime = now;
        return true;
    }

    /**
     * A long press then calls listener.tooltipButtonOnPopup instead of showing the tooltip.
     */
    public void addPopupAblilityOnDirction(int direction, TooltipButtonOnPopupListener listener) {
        popupDirection = direction;
        popupListener = listener;
    }

    /**
     * The direction given to addPopupAblilityOnDirction, or -1 without one.
     */
    public int popupAbilityOnDirection() {
        return popupDirection;
    }

    /**
     * The top-left corner inside the ancestor, from the frames (margins) of this view and of the
     * views between, so it is right as soon as a frame is set, before the next layout pass.
     */
    public Util.Point getPositionInView(View ancestor) {
        Util.Point pos = new Util.Point();
        // ancestor must be on this view's parent chain and every view before it must have
        // MarginLayoutParams; the ancestor's own margins are not added. Example: a button at
        // margin (4w, 0) in a panel at margin (10, 20) gives (10 + 4w, 20).
        for (View view = this; view != ancestor; view = (View) view.getParent()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            pos.x += params.leftMargin;
            pos.y += params.topMargin;
        }
        return pos;
    }

    void _updateImage() {
        // Every setter routes here, so the shown image always matches the highlighted flag and the
        // latest ids.
        setImageResource(highlighted ? highlightedImageId : normalImageId);
    }
}
