package com.belrofen.sdk.constants;

/**
 * Thrown when a game cannot be run in the game space; the message says why.
 */
public class BridgeException extends RuntimeException {
    public BridgeException(String message) {
        super(message);
    }
}
