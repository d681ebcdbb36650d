package com.belrofen.sdk.constants;

/**
 * Thrown when a game cannot be run in the game space; the message says why.
 */
public class ClientException extends RuntimeException {
    public ClientException(String message) {
        super(message);
    }
}
