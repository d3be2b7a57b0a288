/*
 * Turns each Preferences snapshot into exactly one ClassMemberSort, using the enum constant name
 * stored under the CLASS_MEMBER_SORT key.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.prefs.ClassMemberSort

class ClassMemberSortFlowCollector(private val collector: FlowCollector<ClassMemberSort>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val enumName = value[DevicePreferenceDataSource.Key.CLASS_MEMBER_SORT]
        // Missing or unknown stored names fall back to NAME
        collector.emit(
            enumName?.let {
                try {
                    // enumValueOf needs an exact, case-sensitive constant name. A stored string
                    // that matches no constant throws, and the catch turns that into null so the
                    // elvis below applies.
                    enumValueOf<ClassMemberSort>(enumName)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: ClassMemberSort.NAME
        )
    }
}
