/*
 * Passes each emitted Boolean to lockSearchBar, suspending until the flow completes.
 */
package org.valnoria.ldstools.ux.temple.list

import kotlinx.coroutines.flow.Flow

internal suspend fun AllTemplesListFragment.collectSearchBarLock(flow: Flow<Boolean>) = flow
    .collect { lockSearchBar(it) }
