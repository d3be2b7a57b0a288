/*
 * Pairs a help menu entry with the action it runs, given an activity.
 */
package org.valnoria.ldstools.ux.help

import android.app.Activity
import org.valnoria.ldstools.model.data.help.HelpMenuItem

data class HelpUiModel(
    val menuItem: HelpMenuItem,
    val action: (Activity) -> Unit,
)
