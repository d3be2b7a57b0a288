/*
 * Writes the sort chosen at construction into a preferences snapshot as the enum constant's name,
 * so stored values depend on constant names.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.prefs.ClassMemberSort

internal class UpdateClassMemberSort(private val sort: ClassMemberSort) {
    suspend operator fun invoke(preferences: MutablePreferences) = preferences.set(
        key = DevicePreferenceDataSource.Key.CLASS_MEMBER_SORT,
        value = sort.name
    )
}
