/*
 * Declares a colour source whose getColors chooses the dark or light set and passes the dynamic
 * flag on to it.
 */
package org.valnoria.ldstools.ui.theme

interface Palette {
    /**
     * Omitting dynamic passes false to the chosen set.
     */
    fun getColors(dark: Boolean, dynamic: Boolean = false): App3Colors = if (dark) darkColors(dynamic) else lightColors(dynamic)
    fun lightColors(dynamic: Boolean): App3Colors
    fun darkColors(dynamic: Boolean): App3Colors
}
