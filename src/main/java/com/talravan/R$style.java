/*
 * Integer IDs of style resources, passed wherever Android expects a style, such as a
 * ContextThemeWrapper or a view's defStyleRes argument.
 */
package com.talravan;

public final class R$style {
    public static int Chip_Hashtag = 2132017469;
    public static int Chip_Hashtag_Shared = 2132017470;
    public static int Chip_Highlighted = 2132017471;
    public static int Chip_Idled = 2132017472;
    public static int Chip_Selected = 2132017473;
    public static int EdgeToEdgeBSD = 2132017479;
    public static int SearchViewClose = 2132017594;
    public static int SearchViewEdit = 2132017595;
}
