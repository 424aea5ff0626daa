// Stand-in written for this app: stands for Play Integrity's IntegrityServiceException (a request without a nonce fails with it).
package com.google.android.play.core.integrity;

public class IntegrityServiceException extends Exception {
    IntegrityServiceException() {
        super("no nonce");
    }
}
