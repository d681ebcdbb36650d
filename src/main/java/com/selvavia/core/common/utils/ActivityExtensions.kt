package com.selvavia.core.common.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/** Tells one activity instance from another (two instances of a class differ). */
fun Activity.getUniqueId(): String = System.identityHashCode(this).toString()

/** The simple class name of the fragment on top of the activity, "" when there is none. */
fun Activity.getContentFragmentName(): String =
    (this as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.lastOrNull { it.isAdded && !it.isHidden }?.javaClass?.simpleName.orEmpty()
