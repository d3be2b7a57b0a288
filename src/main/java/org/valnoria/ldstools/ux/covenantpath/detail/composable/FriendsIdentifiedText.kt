/*
 * Shows how many friends were identified. Zero uses a dedicated string and any other count uses
 * plural resources, where the count is passed twice: once to pick the plural form and once as the
 * format argument.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun FriendsIdentifiedText(friendsIdentified: Int) {
    if (friendsIdentified == 0) {
        Text(stringResource(R.string.friends_identified_zero))
    } else {
        Text(
            LocalContext.current.resources.getQuantityString(
                R.plurals.friends_identified,
                friendsIdentified,
                friendsIdentified
            )
        )
    }
}
