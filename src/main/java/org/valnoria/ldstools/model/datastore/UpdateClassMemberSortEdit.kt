/*
 * Preference edit that saves the chosen class member sort order.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.prefs.ClassMemberSort

internal class UpdateClassMemberSortEdit(
    private val sort: ClassMemberSort
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Stores the enum constant name, so renaming a constant leaves earlier saved values
        // unmatched.
        preferences[DevicePreferenceDataSource.Key.CLASS_MEMBER_SORT] = sort.name
    }
}
