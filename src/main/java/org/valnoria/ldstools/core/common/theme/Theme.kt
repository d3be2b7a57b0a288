/*
 * Enumerates the app theme choices LIGHT, DARK and DEFAULT.
 */
package org.valnoria.ldstools.core.common.theme

enum class Theme {
    LIGHT,
    DARK,
    DEFAULT,
}
