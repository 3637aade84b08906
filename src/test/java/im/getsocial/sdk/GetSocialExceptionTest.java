/*
 * Pins GetSocialException equality: two exceptions are equal, with equal hash codes, when they
 * share their class and error code, whatever their messages or causes.
 */
package im.getsocial.sdk;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class GetSocialExceptionTest {

    @Test
    public void equalityAndHashUseClassAndErrorCodeOnly() {
        final GetSocialException exception = new GetSocialException(3, "one");
        final GetSocialException sameCode = new GetSocialException(3, "two", new RuntimeException());

        assertEquals(exception, sameCode);
        assertEquals(exception.hashCode(), sameCode.hashCode());
        assertNotEquals(exception, new GetSocialException(4, "one"));
        assertFalse(exception.equals(null));
        // An anonymous subclass has a different runtime class, so it must not be equal even with
        // code 3.
        assertNotEquals(exception, new GetSocialException(3, "one") { });
    }
}
