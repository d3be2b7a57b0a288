package org.valnoria.ldstools.domain.sync

import android.content.Context

/**
 * Takes a Context so callers can start navigation from outside a screen.
 */
interface SyncNavigator {

    /**
     * Navigates to the Sync Screen
     */
    fun navigate(context: Context)
}
