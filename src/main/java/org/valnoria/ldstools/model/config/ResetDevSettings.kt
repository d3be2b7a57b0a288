/*
 * Clears the dev photo and dev maintenance override keys from a preferences edit, leaving the
 * other dev flags as stored.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.resetDevSettings() {
    remove(ToolsConfigImpl.Key.DEV_PHOTO_MAINTENANCE_MODE)
    remove(ToolsConfigImpl.Key.DEV_MAINTENANCE_MODE)
}
