/*
 * User data parsed from getFriends, getPublicUserById and suggested friends; fields absent from
 * the JSON stay null.
 */
package im.getsocial.sdk.generated.thrifty;

import java.util.List;
import java.util.Map;

public class THPublicUser {
    public String id;
    public String displayName;
    public String avatarUrl;
    public List<THIdentity> identities;
    public Map<String, String> publicProperties;
    public Map<String, String> internalPublicProperties;
}
