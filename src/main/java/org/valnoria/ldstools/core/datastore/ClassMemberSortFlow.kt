/*
 * Adapts a Preferences flow into a ClassMemberSort flow. Each collect starts one upstream
 * collection and routes every snapshot through ClassMemberSortCollector.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldstools.prefs.ClassMemberSort

class ClassMemberSortFlow(private val upstream: Flow<Preferences>) : Flow<ClassMemberSort> {
    override suspend fun collect(collector: FlowCollector<ClassMemberSort>) {
        upstream.collect(ClassMemberSortCollector(collector))
    }
}
