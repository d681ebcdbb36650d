/*
 * A checked exception signalling too many redirects while probing a URL.
 */
package com.lg.ndownload;

public class RedirectException extends Exception {
    public RedirectException(String message) {
        super(message);
    }
}
