/*
 * Opens a menu dialog listing a contact's emails so the user can pick one. On invoke it builds a
 * MenuOptionsDialogUiState with one option per entry in contactInfo.emails. Each option is
 * labelled with that email's address and runs that email's own click callback. The state is then
 * passed to sendDialog.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogItem
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogUiState

internal class EmailOptionsAction(
    private val contactInfo: ContactInfoUiModel,
    private val sendDialog: (DialogUiState<*>?) -> Unit,
    private val dismissDialog: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        sendDialog(
            MenuOptionsDialogUiState(
                title = EmailChooseTitle,
                options = contactInfo.emails.map { email ->
                    MenuOptionsDialogItem(
                        label = EmailOptionLabel(email),
                        onClick = EmailOptionClick(email),
                    )
                },
                onDismiss = EmailDismissAction(dismissDialog),
            )
        )
    }
}
