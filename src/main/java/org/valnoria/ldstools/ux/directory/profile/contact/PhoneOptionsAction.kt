/*
 * Opens a menu dialog listing the given phones so the user can pick one for a single Support mode.
 * On invoke each phone becomes an option whose click calls that phone's onClick with the fixed
 * support value. The resulting state goes to sendDialog, and dismissal is routed to dismissDialog.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogItem
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogUiState

internal class PhoneOptionsAction(
    private val phones: List<PhoneUiModel>,
    private val sendDialog: (DialogUiState<*>?) -> Unit,
    private val support: Support,
    private val dismissDialog: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        sendDialog(
            MenuOptionsDialogUiState(
                title = PhoneChooseTitle,
                options = phones.map { phone ->
                    MenuOptionsDialogItem(
                        label = PhoneOptionLabel(phone),
                        onClick = PhoneOptionClick(phone, support),
                    )
                },
                onDismiss = PhoneDismissAction(dismissDialog),
            )
        )
    }
}
