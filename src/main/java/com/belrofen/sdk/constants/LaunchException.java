package com.belrofen.sdk.constants;

/**
 * Thrown when a game cannot be run in the game space; the message says why.
 */
public class LaunchException extends RuntimeException {
    public LaunchException(String message) {
        super(message);
    }
}
