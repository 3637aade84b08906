/*
 * Plain holder of public fields; sessionProperties nests a THSuperProperties.
 */
package im.getsocial.sdk.generated.thrifty;

public class THSdkAuthRequest {
    public String userId;
    public String appId;
    public String password;
    public THSuperProperties sessionProperties;
}
