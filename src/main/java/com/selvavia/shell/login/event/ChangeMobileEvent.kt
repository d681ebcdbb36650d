/*
 * Event that carries a mobile number string through ViewModelEvent.
 */
package com.selvavia.shell.login.event

import com.selvavia.core.viewmodel.event.ViewModelEvent

class ChangeMobileEvent(mobile: String) : ViewModelEvent<String>(mobile)
