package org.valnoria.ldstools.core.common

import android.content.Context
import okio.Path
import okio.Path.Companion.toOkioPath

internal val Context.filesPath: Path
    get() = filesDir.toOkioPath()

val Path.nameWithoutExtension: String
    get() = name.substringBeforeLast(".")
