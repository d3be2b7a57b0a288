/*
 * Per-screen settings: home holds a highlight flag, search its enabled modes.
 */
package org.valnoria.ldstools.ux.home.tile

import org.valnoria.ldstools.ux.home.Mode

sealed class ScreenSettings {
    data class Home(val highlight: Boolean) : ScreenSettings()
    data class Search(val enabledModes: List<Mode>) : ScreenSettings()
}
