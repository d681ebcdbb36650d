/*
 * Event that carries a Boolean bind flag through ViewModelEvent.
 */
package com.selvavia.shell.login.event

import com.selvavia.core.viewmodel.event.ViewModelEvent

class BindQQEvent(bind: Boolean) : ViewModelEvent<Boolean>(bind)
