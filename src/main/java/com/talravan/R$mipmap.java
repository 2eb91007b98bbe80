package com.talravan;

/**
 * Mipmap IDs carry type byte 0x13, so this is a different resource from R$drawable.talravan_logo
 * despite the shared name.
 */
public final class R$mipmap {
    public static int talravan_logo = 2131755008;
}
