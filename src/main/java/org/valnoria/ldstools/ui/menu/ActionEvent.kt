/*
 * Carries one list action request: the action, its list source, the items, and an optional title
 * and subtitle.
 */
package org.valnoria.ldstools.ui.menu

import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.repo.member.ActionableItem

data class ActionEvent(
    val action: VisibleAction,
    val listSource: ListSource,
    val actionableItemList: List<ActionableItem>,
    val title: String? = null,
    val subtitle: String? = null,
)
