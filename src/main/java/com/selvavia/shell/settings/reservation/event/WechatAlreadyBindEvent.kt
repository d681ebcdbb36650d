/*
 * Event whose payload is a union ID string, passed through ViewModelEvent.
 */
package com.selvavia.shell.settings.reservation.event

import com.selvavia.core.viewmodel.event.ViewModelEvent

class WechatAlreadyBindEvent(unionId: String) : ViewModelEvent<String>(unionId)
