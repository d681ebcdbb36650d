/*
 * Shared Android view model base bound to the Application, adding no members of its own.
 */
package com.selvavia.core.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

}
