/*
 * Stand-in for the R class of an outside package that cannot be had here. It holds only the
 * attr fields that MovableDrawingToolsView reads, where it uses them as button image ids, so each
 * is the id of the app's placeholder drawable named after it.
 */
package com.twitchadc.azirmid.todo;

public final class R {
    public static final class attr {
        public static final int dropdownListPreferredItemHeight = com.mobivio.android.cutecut.R.drawable.dropdown_list_preferred_item_height;
        public static final int editTextBackground = com.mobivio.android.cutecut.R.drawable.edit_text_background;
        public static final int editTextColor = com.mobivio.android.cutecut.R.drawable.edit_text_color;
        public static final int editTextStyle = com.mobivio.android.cutecut.R.drawable.edit_text_style;
        public static final int elevation = com.mobivio.android.cutecut.R.drawable.elevation;
        public static final int layout_constraintWidth_min = com.mobivio.android.cutecut.R.drawable.layout_constraint_width_min;
        public static final int layout_constraintWidth_percent = com.mobivio.android.cutecut.R.drawable.layout_constraint_width_percent;
        public static final int layout_editor_absoluteX = com.mobivio.android.cutecut.R.drawable.layout_editor_absolute_x;
        public static final int listDividerAlertDialog = com.mobivio.android.cutecut.R.drawable.list_divider_alert_dialog;
        public static final int listItemLayout = com.mobivio.android.cutecut.R.drawable.list_item_layout;
        public static final int listLayout = com.mobivio.android.cutecut.R.drawable.list_layout;
        public static final int listMenuViewStyle = com.mobivio.android.cutecut.R.drawable.list_menu_view_style;
        public static final int listPopupWindowStyle = com.mobivio.android.cutecut.R.drawable.list_popup_window_style;
        public static final int listPreferredItemHeight = com.mobivio.android.cutecut.R.drawable.list_preferred_item_height;
        public static final int paddingBottomNoButtons = com.mobivio.android.cutecut.R.drawable.padding_bottom_no_buttons;
        public static final int paddingEnd = com.mobivio.android.cutecut.R.drawable.padding_end;
        public static final int paddingStart = com.mobivio.android.cutecut.R.drawable.padding_start;
        public static final int paddingTopNoTitle = com.mobivio.android.cutecut.R.drawable.padding_top_no_title;
        public static final int panelBackground = com.mobivio.android.cutecut.R.drawable.panel_background;
        public static final int panelMenuListTheme = com.mobivio.android.cutecut.R.drawable.panel_menu_list_theme;
        public static final int subtitleTextStyle = com.mobivio.android.cutecut.R.drawable.subtitle_text_style;
        public static final int suggestionRowLayout = com.mobivio.android.cutecut.R.drawable.suggestion_row_layout;
        public static final int switchMinWidth = com.mobivio.android.cutecut.R.drawable.switch_min_width;
        public static final int switchPadding = com.mobivio.android.cutecut.R.drawable.switch_padding;
        public static final int switchStyle = com.mobivio.android.cutecut.R.drawable.switch_style;
        public static final int switchTextAppearance = com.mobivio.android.cutecut.R.drawable.switch_text_appearance;
        public static final int textAllCaps = com.mobivio.android.cutecut.R.drawable.text_all_caps;
        public static final int textAppearanceLargePopupMenu = com.mobivio.android.cutecut.R.drawable.text_appearance_large_popup_menu;
        public static final int textAppearanceListItem = com.mobivio.android.cutecut.R.drawable.text_appearance_list_item;
        public static final int textAppearanceListItemSecondary = com.mobivio.android.cutecut.R.drawable.text_appearance_list_item_secondary;
        public static final int textAppearanceListItemSmall = com.mobivio.android.cutecut.R.drawable.text_appearance_list_item_small;
        public static final int textAppearancePopupMenuHeader = com.mobivio.android.cutecut.R.drawable.text_appearance_popup_menu_header;
        public static final int textAppearanceSmallPopupMenu = com.mobivio.android.cutecut.R.drawable.text_appearance_small_popup_menu;
        public static final int textColorAlertDialogListItem = com.mobivio.android.cutecut.R.drawable.text_color_alert_dialog_list_item;
        public static final int titleMarginEnd = com.mobivio.android.cutecut.R.drawable.title_margin_end;
        public static final int titleMarginStart = com.mobivio.android.cutecut.R.drawable.title_margin_start;
        public static final int titleTextAppearance = com.mobivio.android.cutecut.R.drawable.title_text_appearance;
        public static final int titleTextColor = com.mobivio.android.cutecut.R.drawable.title_text_color;
        public static final int titleTextStyle = com.mobivio.android.cutecut.R.drawable.title_text_style;
        public static final int toolbarNavigationButtonStyle = com.mobivio.android.cutecut.R.drawable.toolbar_navigation_button_style;
        public static final int toolbarStyle = com.mobivio.android.cutecut.R.drawable.toolbar_style;
        public static final int tooltipForegroundColor = com.mobivio.android.cutecut.R.drawable.tooltip_foreground_color;
        public static final int windowFixedWidthMajor = com.mobivio.android.cutecut.R.drawable.window_fixed_width_major;
        public static final int windowFixedWidthMinor = com.mobivio.android.cutecut.R.drawable.window_fixed_width_minor;
        public static final int windowMinWidthMajor = com.mobivio.android.cutecut.R.drawable.window_min_width_major;
        public static final int windowMinWidthMinor = com.mobivio.android.cutecut.R.drawable.window_min_width_minor;
    }
}
