/*
 * Integer IDs of font resources, loaded for example through ResourcesCompat.getFont.
 */
package com.talravan;

public final class R$font {
    public static int atacama_extra_light = 2131296256;
    public static int saol_display_regular = 2131296259;
    public static int sweet_sans_pro_regular = 2131296260;
}
