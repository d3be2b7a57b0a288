/*
 * Empties every stored preference in the mutable snapshot it is called on.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearPreferences() {
    clear()
}
