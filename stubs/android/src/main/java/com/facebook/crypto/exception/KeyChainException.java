// Small replacement written for this app: stands for Conceal's KeyChainException (the key can't be had).
package com.facebook.crypto.exception;

public class KeyChainException extends Exception {
    public KeyChainException(String message) {
        super(message);
    }
}
