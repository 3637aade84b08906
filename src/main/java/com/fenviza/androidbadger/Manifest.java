package com.fenviza.androidbadger;

public final class Manifest {

    public static final class permission {
        /**
         * Same string as the brasatec notifications Manifest constant; keep both equal.
         */
        public static final String C2D_MESSAGE = "com.fenviza.fancycats.mi.permission.C2D_MESSAGE";
    }
}
