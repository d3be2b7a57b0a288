package org.valroro.membertools.shared.sync.ext

import okio.Path

/**
 * The file name without its last extension ("a.b.jpg" gives "a.b"; a name without a dot is kept).
 */
val Path.nameWithoutExtension: String
    get() = name.substringBeforeLast(".")
