/*
 * Sets the shared MutableState flag to true; HideEmailTooltipAction sets it back to false.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.compose.runtime.MutableState

class ShowEmailTooltipAction(private val showEmailTooltip: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { showEmailTooltip.value = true }
}
