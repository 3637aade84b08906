/*
 * Three public String fields, listed in the identities of THPublicUser and THPrivateUser.
 */
package im.getsocial.sdk.generated.thrifty;

public class THIdentity {
    public String provider;
    public String providerId;
    public String accessToken;
}
