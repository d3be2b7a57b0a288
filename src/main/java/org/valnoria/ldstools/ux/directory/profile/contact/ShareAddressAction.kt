/*
 * Hands a map item and the caller's Context to an injected share function, then dismisses the
 * menu.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import org.valnoria.ldstools.model.data.map.ToolsMapItem

class ShareAddressAction internal constructor(
    private val share: (context: Context, mapItem: ToolsMapItem) -> Unit,
    private val mapItem: ToolsMapItem,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // The whole map item is passed, not just its address, so the share function decides what
        // text to build.
        share(context, mapItem)
        onMenuDismissed()
    }
}
