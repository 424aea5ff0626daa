// Small replacement written for this app: stands for Conceal's CryptoInitializationException (the cipher can't be set up).
package com.facebook.crypto.exception;

public class CryptoInitializationException extends Exception {
    public CryptoInitializationException(Throwable cause) {
        super(cause);
    }
}
