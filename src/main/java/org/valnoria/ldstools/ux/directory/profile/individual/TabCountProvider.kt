/*
 * Reports the tab count by reading the shared tab list state on every call, so it follows later
 * changes.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

import androidx.compose.runtime.State

private class TabCountProvider(private val tabs: State<List<ProfileTab>>) : () -> Int {
    override fun invoke(): Int = tabs.value.size
}
