/*
 * Adapts a stream of Preferences snapshots into ClassMemberSort values. Each collect starts a
 * fresh upstream collection and maps every snapshot through ClassMemberSortFlowCollector.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.prefs.ClassMemberSort

class ClassMemberSortFlow(private val upstream: Flow<Preferences>) : Flow<ClassMemberSort> {
    override suspend fun collect(collector: FlowCollector<ClassMemberSort>) {
        upstream.collect(ClassMemberSortFlowCollector(collector))
    }
}
