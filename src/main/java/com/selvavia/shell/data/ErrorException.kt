/*
 * Carries an Error inside a throwable; asError and peekError return it unchanged.
 */
package com.selvavia.shell.data

class ErrorException(val error: Error) : Exception()
