/*
 * Base type for single-value events sent through EventViewModel's LiveData channels.
 */
package com.selvavia.core.viewmodel.event

abstract class ViewModelEvent<T>(val value: T)
