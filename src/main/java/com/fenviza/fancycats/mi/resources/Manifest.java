/*
 * Exposes one custom permission name as a compile-time string constant for code to reference.
 */
package com.fenviza.fancycats.mi.resources;

public final class Manifest {

    public static final class permission {

        public static final java.lang.String C2D_MESSAGE = "com.fenviza.fancycats.mi.permission.C2D_MESSAGE";
    }
}
