/*
 * Builds the app bar menu for a covenant path record: a notifications icon that is always present,
 * and possibly an overflow entry to remove a returning member. Taps are routed to the callbacks
 * the class holds rather than handled here.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.NotificationsOff

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

private class MenuItemsFunction(
    private val type: CovenantPathType,
    private val removeReturningMemberClicked: () ->  Unit,
    private val sendBottomSheet: (PostSave?) -> Unit,
) {
    /**
     * The result holds one or two items, with the notification icon always first.
     */
    suspend operator fun invoke(
        notificationsEnabled: Boolean,
        info: CovenantPathEditInfo,
        canRemove: Boolean,
    ): List<AppBarMenuItem> = buildList {
        // The icon shows the current notification state, and tapping it opens the bottom sheet
        // with no PostSave value.
        add(
            AppBarMenuItem.Icon(
                imageVector = if (notificationsEnabled) Icons.Filled.NotificationsActive else Icons.Filled.NotificationsOff,
                text = MenuItemsNotificationsFunction(notificationsEnabled),
                action = { sendBottomSheet(null) },
            )
        )

        // Removal is only offered for returning members the user may edit
        if (type == CovenantPathType.RETURNING_MEMBERS && info.editRecord && canRemove) {
            // If the type differs or either flag is false, the list keeps only the notification
            // icon.
            add(
                AppBarMenuItem.OverflowItem(
                    name = MenuItemsOverflowFunction(),
                    onClick = { removeReturningMemberClicked() },
                )
            )
        }
    }
}
