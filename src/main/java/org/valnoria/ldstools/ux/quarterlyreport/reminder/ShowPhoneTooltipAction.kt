/*
 * Sets the shared MutableState flag to true; HidePhoneTooltipAction sets it back to false.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.compose.runtime.MutableState

class ShowPhoneTooltipAction(private val showPhoneTooltip: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { showPhoneTooltip.value = true }
}
