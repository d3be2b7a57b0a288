/*
 * Persists a SyncStatus by its enum name and restores it by name lookup.
 */
package org.valnoria.ldstools.model.prefs

import org.valnoria.ldstools.model.sync.SyncStatus
import org.valnoria.mobile.prefs.PreferenceTransformer

internal object SyncStatusTransformer : PreferenceTransformer<SyncStatus>() {

    override fun encode(value: SyncStatus?) = value?.name
    override fun decode(value: String?) =
        try {
            value?.let { SyncStatus.valueOf(it) }
        } catch (e: Exception) {
            null
        }
}
