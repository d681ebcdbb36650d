/*
 * Exception that carries an Error, which asError returns unchanged.
 */
package com.network.utils

public class ErrorException(public val error: Error) : Exception() {
}
