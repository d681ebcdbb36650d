/*
 * Wraps an Error as a ViewModelEvent for the error channel.
 */
package com.selvavia.core.viewmodel.event

import com.selvavia.shell.data.Error

class ErrorEvent(error: Error) : ViewModelEvent<Error>(error)
