/*
 * Event with no payload, passing null as its Unit? value.
 */
package com.selvavia.shell.login.event

import com.selvavia.core.viewmodel.event.ViewModelEvent

class ChangeProfileEvent : ViewModelEvent<Unit?>(null)
