/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.zenbevio.channel.sdk.editor.xiaomi;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.fenviza.fancycats.mi.permission.C2D_MESSAGE";
    }
}
