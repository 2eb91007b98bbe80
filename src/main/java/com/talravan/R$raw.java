/*
 * Integer IDs of raw resources. Resources.openRawResource returns each one as an unparsed byte
 * stream, so any format such as animation data is read by whatever code consumes the stream.
 */
package com.talravan;

public final class R$raw {
    public static int carousel_animation = 2131886080;
    public static int launch = 2131886086;
    public static int lottie_action_charm = 2131886088;
    public static int lottie_boost_reminder = 2131886090;
    public static int lottie_boost_stars = 2131886091;
    public static int lottie_magicmode_activate = 2131886093;
    /**
     * The names number the magicmode status entries 1 to 3, and their IDs, 2131886094 to
     * 2131886096, run in the same order.
     */
    public static int lottie_magicmode_status_1 = 2131886094;
    public static int lottie_magicmode_status_2 = 2131886095;
    public static int lottie_magicmode_status_3 = 2131886096;
    public static int lottie_rating_adventurous = 2131886097;
    public static int lottie_rating_original = 2131886098;
    public static int lottie_rating_scamp = 2131886099;
    public static int lottie_rating_soft = 2131886100;
    public static int lottie_rating_writing = 2131886101;
    public static int lottie_reward_charms = 2131886102;
    public static int lottie_reward_magic_boost = 2131886103;
    public static int lottie_reward_stars = 2131886105;
    /**
     * The shop_boost and shop_charms sets each hold four entries numbered 1 to 4, with consecutive
     * IDs starting at 2131886107 and 2131886111.
     */
    public static int lottie_shop_boost_1 = 2131886107;
    public static int lottie_shop_boost_2 = 2131886108;
    public static int lottie_shop_boost_3 = 2131886109;
    public static int lottie_shop_boost_4 = 2131886110;
    public static int lottie_shop_charms_1 = 2131886111;
    public static int lottie_shop_charms_2 = 2131886112;
    public static int lottie_shop_charms_3 = 2131886113;
    public static int lottie_shop_charms_4 = 2131886114;
    public static int lottie_toolbar_stars = 2131886117;
    /**
     * The push sound and the two thread message sounds close the list with IDs 2131886118 to
     * 2131886120.
     */
    public static int sound_push = 2131886118;
    public static int thread_message_error = 2131886119;
    public static int thread_message_send = 2131886120;
}
