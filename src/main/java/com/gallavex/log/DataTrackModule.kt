package com.gallavex.log

import android.content.Context

/**
 * The game-side analytics module: remembers the context it was first set up with (LoghubHelper keeps
 * its log file there).
 */
class DataTrackModule private constructor(val mainModuleContext: Context) {

    companion object {
        private var module: DataTrackModule? = null

        /** Only the first call counts; later calls keep the first context. */
        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            if (module == null) {
                module = DataTrackModule(context.applicationContext ?: context)
            }
        }

        @JvmStatic
        fun getDataTrackModule(): DataTrackModule? = module
    }
}
