package com.brasatec.android.sdk.notifications;

public final class Manifest {
    
    public static final class permission {
        /**
         * Same string as com.fenviza.androidbadger.Manifest.permission.C2D_MESSAGE; keep both
         * equal.
         */
        public static final String C2D_MESSAGE = "com.fenviza.fancycats.mi.permission.C2D_MESSAGE";
    }
}
