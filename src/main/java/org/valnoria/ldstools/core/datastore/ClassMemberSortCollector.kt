/*
 * Maps each preferences snapshot from upstream to a ClassMemberSort by reading the stored enum
 * name, and emits exactly one sort value downstream per snapshot.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.prefs.ClassMemberSort

class ClassMemberSortCollector<T>(private val downstream: FlowCollector<ClassMemberSort>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every upstream value must be MutablePreferences, because any other type makes this cast
        // throw ClassCastException.
        val prefs = value as MutablePreferences
        val classMemberSortPref = prefs[DevicePreferenceDataSource.Key.CLASS_MEMBER_SORT]

        // Unknown or missing stored values fall back to sorting by name
        val sort = classMemberSortPref?.let {
            try {
                ClassMemberSort.valueOf(it)
            } catch (ex: IllegalArgumentException) {
                ClassMemberSort.NAME
            }
        } ?: ClassMemberSort.NAME

        downstream.emit(sort)
    }
}
