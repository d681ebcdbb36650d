/*
 * Event that carries a Long value through ViewModelEvent.
 */
package com.selvavia.shell.login.event

import com.selvavia.core.viewmodel.event.ViewModelEvent

class CountDownEvent(value: Long) : ViewModelEvent<Long>(value)
