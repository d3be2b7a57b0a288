/*
 * Lists the light, dark and default theme choices, each paired with the string resource that
 * labels it.
 */
package org.valnoria.ldstools.model.repository.tools

import org.valnoria.ldstools.R

enum class Theme(val displayId: Int) {
    LIGHT(R.string.theme_system_light),
    DARK(R.string.theme_system_dark),
    DEFAULT(R.string.theme_system_default),
}
