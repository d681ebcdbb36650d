package com.selvavia.shell.main

import android.app.Activity
import android.os.Bundle
import com.selvavia.core.scheme.SchemeManager

/** The entry of selvavia:// links, from outside and from the app's own pages: SchemeManager opens what the link names. */
class SchemeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.let { SchemeManager.default().handle(this, it) }
        finish()
    }
}
