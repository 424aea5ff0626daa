/*
 * Holds one login value process-wide so it can be handed from one screen to another exactly once.
 */
package au.com.zalrevan.ehca.utils;

import java.util.concurrent.atomic.AtomicReference;

public class LoginManager {

    private static AtomicReference<String> temporaryLoginReference = new AtomicReference<>();


    public static void setTemporaryLogin(String login) {
        temporaryLoginReference.set(login);
    }

    public static String getAndClearTemporaryLogin() {
        // Atomically returns the stored value and empties the slot, so a second call gets null
        // until a new login is set.
        return temporaryLoginReference.getAndSet(null);
    }

}
