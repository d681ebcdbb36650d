package com.belrofen.sdk.constants;

/**
 * Thrown when a game cannot be run in the game space; the message says why.
 */
public class ServiceException extends RuntimeException {
    public ServiceException(String message) {
        super(message);
    }
}
