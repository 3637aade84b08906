package im.getsocial.sdk;

/**
 * Permissions used by the GetSocial SDK.
 */
public final class Manifest {
    public static final class permission {
        /**
         * A fixed literal, not derived from the running application's package name.
         */
        public static final String C2D_MESSAGE = "com.fenviza.fancycats.mi.permission.C2D_MESSAGE";
    }
}
