/*
 * UTF-8 URL encoding and decoding helpers for strings and route arguments.
 */
package org.valnoria.ldstools

import java.net.URLDecoder
import java.net.URLEncoder
import org.valnoria.mobile.navigation.RouteUtil

fun RouteUtil.decodeArg(value: String?): CharSequence? {
    // A null argument passes through as null.
    return value?.urlDecode()
}

fun String.urlDecode(): String = URLDecoder.decode(this, "utf-8")
fun String.urlEncode(): String = URLEncoder.encode(this, "utf-8")
