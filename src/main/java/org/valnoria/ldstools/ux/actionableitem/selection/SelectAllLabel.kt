package org.valnoria.ldstools.ux.actionableitem.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

/**
 * Shows the opposite of the current state: "select none" when everything is already selected.
 */
class SelectAllLabel(private val allSelected: Boolean) : @Composable () -> String {
    @Composable
    override fun invoke(): String = stringResource(if (allSelected) R.string.menu_select_none else R.string.menu_select_all)
}
