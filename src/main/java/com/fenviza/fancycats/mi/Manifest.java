/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.fenviza.fancycats.mi;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.fenviza.fancycats.mi.permission.C2D_MESSAGE";
  }
}
