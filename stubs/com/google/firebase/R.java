/*
 * Stand-in for the R class of an outside package that cannot be had here. It holds only the
 * attr fields that MovableDrawingToolsView reads, where it uses them as button image ids, so each
 * is the id of the app's placeholder drawable named after it.
 */
package com.google.firebase;

public final class R {
    public static final class attr {
        public static final int font = com.mobivio.android.cutecut.R.drawable.font;
    }
}
