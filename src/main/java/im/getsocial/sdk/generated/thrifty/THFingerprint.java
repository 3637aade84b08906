/*
 * Plain holder of device data; every field is a String, screen sizes and pixel ratio included.
 */
package im.getsocial.sdk.generated.thrifty;

public class THFingerprint {
    public String osName;
    public String osVersion;
    public String screenHeight;
    public String screenWidth;
    public String devicePixelRatio;
    public String ip;
    public String deviceModel;
    public String deviceBrand;
}
