/*
 * Wraps the refreshing StateFlow as a plain (Boolean) -> Unit that overwrites its value.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.MutableStateFlow

internal class IsRefreshingSetter(
    private val isRefreshing: MutableStateFlow<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(isRefreshingValue: Boolean) {
        // A StateFlow does not re-emit a value equal to its current one.
        isRefreshing.value = isRefreshingValue
    }
}
