/*
 * Carries whether a loading indicator should show, as a ViewModelEvent.
 */
package com.selvavia.core.viewmodel.event

class LoadingEvent(show: Boolean) : ViewModelEvent<Boolean>(show)
