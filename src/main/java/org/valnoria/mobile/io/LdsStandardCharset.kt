/*
 * Holds six Charset instances, each looked up by name once when the object is first initialized.
 * @JvmStatic lets Java callers read them as static getters on the class.
 */
package org.valnoria.mobile.io

import java.nio.charset.Charset

/**
 * Charset constants mirroring [java.nio.charset.StandardCharsets].
 */
object LdsStandardCharset {

    @JvmStatic
    val US_ASCII: Charset = Charset.forName("US-ASCII")
    @JvmStatic
    val ISO_8859_1: Charset = Charset.forName("ISO-8859-1")
    @JvmStatic
    val UTF_8: Charset = Charset.forName("UTF-8")
    @JvmStatic
    val UTF_16BE: Charset = Charset.forName("UTF-16BE")
    @JvmStatic
    val UTF_16LE: Charset = Charset.forName("UTF-16LE")
    @JvmStatic
    val UTF_16: Charset = Charset.forName("UTF-16")
}
