/*
 * Lists the color schemes the app theme can be drawn from.
 */
package org.valnoria.ldstools.model.repository.tools

enum class AppThemeColors {
    DEFAULT,
    GENERATED_M3,
    DYNAMIC,
}
