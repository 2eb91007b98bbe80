/*
 * Maps color names to integer IDs that Android resolves to a color value for the current
 * configuration, for example through ContextCompat.getColor.
 */
package com.talravan;

public final class R$color {
    public static int black = 2131099681;
    public static int colorPrimary = 2131099700;
    public static int colorPrimaryDark = 2131099701;
    /**
     * The six dev_ colors take consecutive IDs from 2131099754 to 2131099759.
     */
    public static int dev_green = 2131099754;
    public static int dev_highlight = 2131099755;
    public static int dev_json_key = 2131099756;
    public static int dev_json_primitive = 2131099757;
    public static int dev_json_string = 2131099758;
    public static int dev_red = 2131099759;
    public static int intermediate_light_gray = 2131099787;
    public static int light_gray = 2131099788;
    public static int push_notif_background = 2131100457;
    public static int shop_selected_background = 2131100471;
    public static int shop_unselected_background = 2131100472;
    public static int translucent = 2131100482;
    public static int white = 2131100485;
}
