/*
 * Stores a DrawerEntry by its enum name and reads it back, returning null for null input or for a
 * name that no DrawerEntry constant has.
 */
package org.valnoria.ldstools.model.prefs

import org.valnoria.ldstools.ux.drawer.DrawerEntry
import org.valnoria.mobile.prefs.PreferenceTransformer

object DrawerEntryTransformer : PreferenceTransformer<DrawerEntry>() {
    override fun encode(value: DrawerEntry?): String? {
        return value?.name
    }

    override fun decode(value: String?): DrawerEntry? {
        return try {
            value?.let { DrawerEntry.valueOf(it) }
        } catch (e: Exception) {
            // Ignored
            null
        }
    }
}
