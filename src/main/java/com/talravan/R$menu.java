/*
 * Integer IDs of menu resources, which MenuInflater.inflate expands into Menu items. The six IDs
 * here are consecutive.
 */
package com.talravan;

public final class R$menu {
    public static int menu_picture_gallery = 2131689473;
    public static int menu_profile = 2131689474;
    public static int menu_profile_other = 2131689475;
    public static int menu_signout = 2131689476;
    public static int menu_thread = 2131689477;
    public static int menu_threads = 2131689478;
}
