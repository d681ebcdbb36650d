// Stand-in for Clash for Android's profile directories (com.github.kr328.clash.service.util): pendingDir
// holds profiles being edited, importedDir the committed ones (one sub-directory per profile UUID).
package com.github.kr328.clash.service.util

import android.content.Context
import java.io.File

val Context.pendingDir: File
    get() = filesDir.resolve("pending")

val Context.importedDir: File
    get() = filesDir.resolve("imported")
