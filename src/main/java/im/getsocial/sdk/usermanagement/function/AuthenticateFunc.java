/*
 * Turns an AuthRequest into the server's AuthResponse by delegating to the CommunicationLayer
 * taken from the component resolver, adding a FingerprintData that is fixed when the function is
 * created. FingerprintData.read takes one snapshot of Build, the display metrics and the first
 * non-loopback IPv4 address. That same snapshot goes with every later call, so a changed address
 * or screen orientation shows only in a newly created function. Nulls are rejected through
 * Check.Argument in create, in the constructor and in call, before any request is made.
 */
package im.getsocial.sdk.usermanagement.function;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import im.getsocial.airx.Observable;
import im.getsocial.airx.functions.Func1;
import im.getsocial.sdk.core.communication.CommunicationLayer;
import im.getsocial.sdk.core.component.ComponentResolver;
import im.getsocial.sdk.core.component.SharedComponentIdentifiers;
import im.getsocial.sdk.core.util.Check;
import im.getsocial.sdk.usermanagement.entity.AuthRequest;
import im.getsocial.sdk.usermanagement.entity.AuthResponse;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Maps an auth request to an Observable of the server's auth response; the device fingerprint
 * given at creation goes with every request.
 */
public class AuthenticateFunc implements Func1<AuthRequest, Observable<AuthResponse>> {

    private final CommunicationLayer _communicationLayer;
    private final FingerprintData _fingerprintData;

    /**
     * Package-private, so outside code must go through create, which resolves the communication
     * layer.
     */
    AuthenticateFunc(final CommunicationLayer communicationLayer, final FingerprintData fingerprintData) {
        Check.Argument.is(Check.notNull(communicationLayer), "Can not create AuthenticateFunc with null communicationLayer");
        Check.Argument.is(Check.notNull(fingerprintData), "Can not create AuthenticateFunc with null fingerprintData");

        _communicationLayer = communicationLayer;
        _fingerprintData = fingerprintData;
    }

    /**
     * fingerprintData is not checked here; a null is caught by the constructor's check.
     */
    public static AuthenticateFunc create(final ComponentResolver componentResolver, final FingerprintData fingerprintData) {
        Check.Argument.is(Check.notNull(componentResolver), "Can not create AuthenticateFunc with null componentResolver");

        // Looks up the shared communication layer by its identifier; if the resolver yields null,
        // the constructor's check rejects it.
        final CommunicationLayer communicationLayer = componentResolver.<CommunicationLayer>getComponent(SharedComponentIdentifiers.COMMUNICATION_LAYER);
        return new AuthenticateFunc(communicationLayer, fingerprintData);
    }

    @Override
    public Observable<AuthResponse> call(final AuthRequest authRequest) {
        Check.Argument.is(Check.notNull(authRequest), "Can not call AuthenticateFunc with null authRequest");

        // The Observable built by the communication layer is returned unchanged, carrying the
        // stored fingerprint with this request.
        return _communicationLayer.authenticate(authRequest, _fingerprintData);
    }

    /**
     * Facts about the device that the server keeps with the session.
     */
    public static final class FingerprintData {
        private final String _osName;
        private final String _osVersion;
        private final int _screenHeight;
        private final int _screenWidth;
        private final float _density;
        private final String _ipAddress;
        private final String _deviceModel;
        private final String _deviceBrand;

        /**
         * Values are stored as given with no checks; read fills them from the running device.
         */
        public FingerprintData(final String osName, final String osVersion, final int screenHeight, final int screenWidth,
                               final float density, final String ipAddress, final String deviceModel, final String deviceBrand) {
            _osName = osName;
            _osVersion = osVersion;
            _screenHeight = screenHeight;
            _screenWidth = screenWidth;
            _density = density;
            _ipAddress = ipAddress;
            _deviceModel = deviceModel;
            _deviceBrand = deviceBrand;
        }

        /**
         * Reads Build, the display metrics of the context's resources and the first non-loopback
         * IPv4 address of the device ("" when there is none).
         */
        public static FingerprintData read(final Context context) {
            // heightPixels and widthPixels describe the display in its current orientation, so
            // they swap when the device is rotated. density is the display's logical scale factor.
            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // The OS name is always the literal "Android", and the version is Build's user-visible
            // release string.
            return new FingerprintData("Android", Build.VERSION.RELEASE, displayMetrics.heightPixels, displayMetrics.widthPixels,
                    displayMetrics.density, readIpAddress(), Build.MODEL, Build.BRAND);
        }

        /**
         * Returns the text form of the first address that matches, following the order in which
         * interfaces and their addresses are listed. It returns "" when nothing matches or when
         * the interfaces cannot be read.
         */
        private static String readIpAddress() {
            try {
                // Older platforms answer null instead of an empty list.
                final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces == null) {
                    return "";
                }
                // Collections.list copies each Enumeration into a list so that it can be walked
                // with for-each.
                for (NetworkInterface networkInterface : Collections.list(networkInterfaces)) {
                    for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                        // Both tests are needed: an IPv6 address fails the instanceof check, and a
                        // loopback IPv4 address fails the first test.
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            return address.getHostAddress();
                        }
                    }
                }
            } catch (SocketException e) {
                // No interfaces can be read: no address is known.
            }
            return "";
        }

        public String getOsName() {
            return _osName;
        }

        public String getOsVersion() {
            return _osVersion;
        }

        public int getScreenHeight() {
            return _screenHeight;
        }

        public int getScreenWidth() {
            return _screenWidth;
        }

        public float getDensity() {
            return _density;
        }

        public String getIpAddress() {
            return _ipAddress;
        }

        public String getDeviceModel() {
            return _deviceModel;
        }

        public String getDeviceBrand() {
            return _deviceBrand;
        }
    }
}
