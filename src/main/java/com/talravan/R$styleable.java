/*
 * Pairs each custom view's attribute array with index constants. obtainStyledAttributes takes the
 * int[] and returns a TypedArray whose slot i matches element i. CheckboxCustom_scale is 2, so it
 * reads the attribute whose ID, 2130969623, sits third in CheckboxCustom.
 */
package com.talravan;

public final class R$styleable {
    public static int CheckboxCustom_checkedColor = 0;
    public static int CheckboxCustom_is_check_on_launch_activity = 1;
    public static int CheckboxCustom_scale = 2;
    public static int CheckboxCustom_uncheckedColor = 3;
    /**
     * Attribute IDs in each array are in ascending order. The index constants must stay in step
     * with that order, or a lookup reads another attribute's value.
     */
    public static int[] CheckboxCustom = {2130968775, 2130969223, 2130969623, 2130969952};
    public static int MagicSearchEditText_needDefaultSampleText = 0;
    public static int[] MagicSearchEditText = {2130969519};
    public static int[] NestedScrollViewCustom = {2130969215};
    public static int[] RoundedLayout = {2130968942};
    /**
     * RoundedLayout has a single attribute, so corner_radius is index 0 of its one-element array.
     */
    public static int RoundedLayout_corner_radius = 0;
    public static int SpinnerCustom_background_close = 0;
    public static int SpinnerCustom_background_open = 1;
    public static int SpinnerCustom_dropdown_height = 2;
    public static int SpinnerCustom_dropdown_item_height = 3;
    public static int[] SpinnerCustom = {2130968669, 2130968670, 2130969010, 2130969011};
    public static int StateButtonCustom_is_button_on_launch_activity = 0;
    public static int[] StateButtonCustom = {2130969222};
    public static int TextViewCustom_bold_appname = 0;
    public static int TextViewCustom_underline = 1;
    public static int[] TextViewCustom = {2130968707, 2130969953};
    public static int ViewPagerClickableLooping_autoScroll = 0;
    public static int ViewPagerClickableLooping_isInfinite = 1;
    public static int ViewPagerClickableLooping_scrollInterval = 2;
    public static int ViewPagerClickableLooping_viewpagerAspectRatio = 3;
    public static int ViewPagerClickableLooping_wrap_content = 4;
    public static int[] ViewPagerClickableLooping = {2130968648, 2130969217, 2130969630, 2130969969, 2130969990};
}
