package com.belrofen.sdk.constants;

/**
 * Thrown when a game cannot be run in the game space; the message says why.
 */
public class ProcessException extends RuntimeException {
    public ProcessException(String message) {
        super(message);
    }
}
