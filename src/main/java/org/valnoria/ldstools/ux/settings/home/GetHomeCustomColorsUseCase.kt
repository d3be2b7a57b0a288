package org.valnoria.ldstools.ux.settings.home

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase

// Formats the RGB part of a color as six upper-case hex digits
internal fun colorLongToHexString(color: Long): String {
    // Each channel is masked to one byte and padded to two digits, so 0x0A0B0C gives "0A0B0C";
    // alpha bits are ignored.
    val red = "%02x".format(color shr 16 and 0xFF).toUpperCase(Locale.current)
    val green = "%02x".format(color shr 8 and 0xFF).toUpperCase(Locale.current)
    val blue = "%02x".format(color and 0xFF).toUpperCase(Locale.current)
    return "$red$green$blue"
}

/**
 * ushr keeps the sign bit from leaking into the alpha byte; 0x80 alpha gives about 0.502.
 */
internal fun colorLongToAlphaFloat(color: Long) = ((color.ushr(24) and 0xFF) / 255.0).toFloat()
