/*
 * Chooses the select-all menu label: when every item is already selected, the label offers select
 * none instead.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

fun SelectAllLabel(allSelected: Boolean): @Composable () -> String = {
    stringResource(if (allSelected) R.string.menu_select_none else R.string.menu_select_all)
}
