/*
 * Copies a map item's address through an injected copy function when it is invoked with a Context,
 * then dismisses the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import org.valnoria.ldstools.model.data.map.ToolsMapItem

class CopyAddressAction internal constructor(
    private val copy: (context: Context, text: String) -> Unit,
    private val mapItem: ToolsMapItem,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // A missing address is copied as an empty string rather than skipped, so the menu still
        // closes afterwards.
        copy(context, mapItem.address.orEmpty())
        onMenuDismissed()
    }
}
