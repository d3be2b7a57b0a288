/*
 * Renders a speed-dial floating button whose menu offers taking a photo or choosing a file as
 * supporting documentation. The caller owns the expanded state and both activity result launchers,
 * so results come back through the callbacks it registered. Choosing an item starts the matching
 * launcher and then calls toggleExpand.
 */
package org.valnoria.ldstools.ui.finance

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.AddAttachment
import org.valnoria.ldstools.ui.widget.SpeedDial
import org.valnoria.ldstools.ui.widget.SpeedDialMenuItem

@Composable
fun ReceiptSpeedDial(
    expanded: Boolean,
    takePhotoLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    getContentLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    getPhotoUri: () -> Uri?,
    toggleExpand: () -> Unit,
) {

    // remember keeps the same list across recompositions. The content values 1 and 2 are the keys
    // the click handler switches on, so they must match its when branches.
    val menuItems = remember {
        listOf(
            SpeedDialMenuItem.VectorMenuItem(
                content = 1,
                imageVector = Icons.Filled.PhotoCamera,
                titleRes = R.string.take_a_picture,
            ),
            SpeedDialMenuItem.VectorMenuItem(
                content = 2,
                imageVector = Icons.Filled.Folder,
                titleRes = R.string.choose_a_file,
            ),
        )
    }

    SpeedDial(
        expanded = expanded,
        menuItems = menuItems,
        onFabClick = toggleExpand,
        onMenuItemClick = {
            when (it.content) {
                1 -> {
                    // A null photo Uri returns from the whole click lambda. The camera is not
                    // launched and toggleExpand is skipped, so the menu stays as it was.
                    val photoUri = getPhotoUri() ?: return@SpeedDial
                    takePhotoLauncher.launch(photoUri)
                }

                // The MIME filter allows any image type or a PDF.
                2 -> getContentLauncher.launch(arrayOf("image/*", "application/pdf"))
            }
            toggleExpand()
        },
        rootFabIcon = {
            if (expanded) {
                // Shows a close icon while the menu is expanded and the add-attachment icon while
                // it is collapsed.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(id = R.string.nav_app_bar_close_description),
                )
            } else {
                Icon(
                    imageVector = AppIcons.Filled.AddAttachment,
                    contentDescription = stringResource(R.string.add_supporting_documentation),
                )
            }
        }
    )
}
