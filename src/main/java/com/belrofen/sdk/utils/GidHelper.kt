/*
 * Reads a stored identifier from the first line of a file under external storage, trying two
 * relative paths in a fixed order.
 */
package com.belrofen.sdk.utils

import android.os.Environment
import java.io.File

class GidHelper {
    companion object {
        @JvmField val BASE_PATH = Environment.getExternalStorageDirectory().absolutePath
        @JvmField val SYSTEM_DATA_PATH = "system/a4e63bcacf6c172ad84f9f4523c/gid.dat"
        @JvmField val LG_FILES = "lg_files/a4e63bcacf6c172ad84f9f4523c/gid.dat"

        @JvmStatic
        fun getLocalGid(): String {
            var fileContent = ""
            for (fileName in arrayOf(LG_FILES, SYSTEM_DATA_PATH)) {
                // After one path yields a non-empty first line, later paths are skipped. A
                // missing, unreadable or empty file gives "" and the next path is tried, so "" is
                // returned if both fail.
                if (fileContent == "") {
                    fileContent = try {
                        File(BASE_PATH, fileName).readLines().first()
                    }catch (_:Exception){
                        ""
                    }
                }
            }
            return fileContent
        }
    }
}
