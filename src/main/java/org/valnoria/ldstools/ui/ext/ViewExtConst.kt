/*
 * Rotation angles in degrees that rotate180Degrees uses to flip a view.
 */
package org.valnoria.ldstools.ui.ext

object ViewExtConst {
    const val DEGREES_0 = 0
    const val DEGREES_180 = 180
}
