/*
 * Builds a vertical popup of a title, a rounded value label and a SeekBar, adds it to a host
 * layout through Util.addPopupInLayout, and reports slider movement to a listener. The SeekBar
 * works in whole steps: progress p stands for min + p*step, clamped to max, and
 * _setValueByProgress turns a progress into that value, stores it and refreshes the label. Only
 * one popup instance is involved per call, and dismiss is its single way out, reached by a touch
 * outside it or by the owner.
 */
package com.mobivio.android.cutecut;

import android.app.FragmentManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A titled slider shown in a parent layout. It moves from min to max in steps of step and tells
 * the listener the value while the finger moves and when it lifts.
 */
public class PopupSliderView extends LinearLayout
{
    /**
     * Of these methods this class calls only the two value callbacks and
     * popupSliderViewDidDismissed; the color, shadow offset and fragment manager ones are never
     * called here.
     */
    public interface PopupSliderViewListener
    {
        void popupSliderViewValueChanging(PopupSliderView sliderView, float value);

        void popupSliderViewValueChanged(PopupSliderView sliderView, float value);

        void popupSliderViewColorChanged(PopupSliderView sliderView, int color);

        void popupSliderViewShadowOffsetChanged(PopupSliderView sliderView, Util.Size pixelOffset);

        /**
         * Called once, whichever way the slider closes.
         */
        void popupSliderViewDidDismissed(PopupSliderView sliderView);

        FragmentManager popupSliderViewGetFragmentManager(PopupSliderView sliderView);
    }

    private ViewGroup layout;
    private PopupSliderViewListener listener;
    private TextView valueView;
    /**
     * Holds the value given at creation until the user moves the slider, then always min +
     * progress*step clamped to max.
     */
    private float value;
    private float min;
    private float max;
    private float step;
    private boolean dismissed;

    /**
     * continuous would have the listener hear popupSliderViewValueChanged while the finger moves
     * too; every caller passes false: the value is changed only when the finger lifts.
     */
    public static PopupSliderView popupSliderViewInLayout(Context context, ViewGroup layout, String title, Util.Point pos,
                                                          float value, PopupSliderViewListener listener,
                                                          float min, float max, boolean continuous, float step) {
        final PopupSliderView sliderView = new PopupSliderView(context, layout, title, value, listener, min, max, step);
        float width = context.getResources().getDimensionPixelSize(R.dimen.main_drawing_tool_button_bounds_width);
        Util.Rect frame = new Util.Rect(pos.x, pos.y, 5*width, 2*width);
        Util.addPopupInLayout(layout, sliderView, frame, new Runnable() {
            @Override
            public void run() {
                sliderView.dismiss();
            }
        });
        return sliderView;
    }

    PopupSliderView(Context context, ViewGroup layout, String title, float value, PopupSliderViewListener listener,
                    float min, float max, float step) {
        super(context);
        this.layout = layout;
        this.listener = listener;
        this.value = value;
        this.min = min;
        this.max = max;
        this.step = step;
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.toolarea_back);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        addView(titleView);
        valueView = new TextView(context);
        _showValue();
        addView(valueView);

        SeekBar seekBar = new SeekBar(context);
        // Example: min 0, max 1, step 0.3 gives a max progress of ceil(3.33) = 4, and a start
        // value of 0.5 gives progress round(1.67) = 2; progress 4 maps to 1.2, which
        // _setValueByProgress clamps to 1.
        seekBar.setMax((int)Math.ceil((max - min)/step));
        seekBar.setProgress(Math.round((value - min)/step));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress changes not made by the user are not reported.
                if (fromUser)
                    listener.popupSliderViewValueChanging(PopupSliderView.this, _setValueByProgress(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The final progress is converted again on release instead of reusing the last
                // changing value, so a tap with no drag still reports a value.
                listener.popupSliderViewValueChanged(PopupSliderView.this, _setValueByProgress(seekBar.getProgress()));
            }
        });
        addView(seekBar);
    }

    public void dismiss() {
        if (dismissed)
            return;
        dismissed = true;
        Util.removePopupFromLayout(layout, this);
        listener.popupSliderViewDidDismissed(this);
    }

    public void reposition(Context context, ViewGroup layout, Util.Point pos) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.leftMargin = (int)pos.x;
        params.topMargin = (int)pos.y;
        setLayoutParams(params);
    }

    float _setValueByProgress(int progress) {
        value = Math.min(min + progress*step, max);
        _showValue();
        return value;
    }

    void _showValue() {
        // Rounding is for display only; the stored value keeps full precision. Example: 0.456
        // becomes round(45.6) = 46, shown as 0.46.
        valueView.setText(String.valueOf(Math.round(value*100)/100.0f));
    }
}
