/*
 * Builds a composable label from the fraction string resource, filling in the selected count and
 * the size of the model's actionable item list; for example, 3 selected of 10 items passes 3 and
 * 10.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

class GetListFractionLabel(
    private val selectedCount: Int,
    private val model: ActionableItemSelectionViewModel
) : @Composable () -> String {
    @Composable
    override fun invoke(): String = stringResource(R.string.fraction, selectedCount, model.actionableItemList.size)
}
