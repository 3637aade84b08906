/*
 * Parsed from the authenticateSdk result; its sessionId becomes the CommunicationLayer session,
 * and boxed fields stay null when absent.
 */
package im.getsocial.sdk.generated.thrifty;

public class THSdkAuthResponse {
    public String sessionId;
    public Long serverTime;
    public THPrivateUser user;
    public THAppPlatformProperties appPlatformProperties;
    public Boolean firstSession;
}
