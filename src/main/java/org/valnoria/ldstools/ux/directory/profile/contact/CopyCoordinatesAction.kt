/*
 * Context-taking callback that copies formatted coordinates as text, then dismisses the menu.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.util.MapUtil

internal class CopyCoordinatesAction(
    private val copy: (Context, String) -> Unit,
    private val coordinates: Coordinates,
    private val onMenuDismissed: () -> Unit,
) : (Context) -> Unit {
    override operator fun invoke(context: Context) {
        copy(context, MapUtil.formatCoordinates(coordinates))
        // Dismissal runs after copy; if copy throws, the menu stays open.
        onMenuDismissed()
    }
}
