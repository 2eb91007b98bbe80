/*
 * Integer IDs of dimension resources, read through Resources methods such as
 * getDimensionPixelSize.
 */
package com.talravan;

public final class R$dimen {
    public static int default_big = 2131165316;
    public static int onboarding_top_guideline_max = 2131166097;
    public static int onboarding_top_guideline_min = 2131166098;
    public static int toolbarHeightSize = 2131166150;
}
