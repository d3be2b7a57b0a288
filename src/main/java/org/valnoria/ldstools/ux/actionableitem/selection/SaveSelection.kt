/*
 * Passes a chosen item list to the view model's actionableListItemsMenuUtil, together with the
 * model's visible action, list source, title and subtitle. A back-stack pop action for the same
 * NavController goes in as the last argument.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import android.content.Context
import androidx.navigation.NavController
import org.valnoria.ldstools.repo.member.ActionableItem

suspend fun ActionableItemSelectionViewModel.saveSelection(
    context: Context,
    navController: NavController,
    list: List<ActionableItem>
) {
    actionableListItemsMenuUtil.actionSelected(
        context,
        navController,
        visibleAction,
        listSource,
        list,
        title,
        subtitle,
        PopBackStackAction(navController)
    )
}
