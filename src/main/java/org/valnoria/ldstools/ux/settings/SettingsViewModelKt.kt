/*
 * Maps each Theme to the string resource id of the label shown for it.
 */
package org.valnoria.ldstools.ux.settings

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.theme.Theme

internal fun Theme.getDisplayId(): Int = when (this) {
    Theme.LIGHT -> R.string.theme_system_light
    Theme.DARK -> R.string.theme_system_dark
    Theme.DEFAULT -> R.string.theme_system_default
}
