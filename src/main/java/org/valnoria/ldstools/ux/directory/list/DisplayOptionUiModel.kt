/*
 * Pairs one display option with whether it is currently switched on.
 */
package org.valnoria.ldstools.ux.directory.list

data class DisplayOptionUiModel(val option: DisplayOptions, val checked: Boolean)
