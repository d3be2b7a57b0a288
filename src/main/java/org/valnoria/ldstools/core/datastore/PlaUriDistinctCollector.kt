/*
 * Turns each preferences snapshot into the line-of-authority Uri saved for one priesthood office,
 * emitting null when that office has no entry. PlaUriDistinctFlow feeds its source through this
 * collector.
 */
package org.valnoria.ldstools.core.datastore

import android.net.Uri

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

import org.valroro.membertools.shared.sync.data.PriesthoodOffice

class PlaUriDistinctCollector<T>(
    private val downstream: FlowCollector<Uri?>,
    private val office: PriesthoodOffice,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes the upstream emits MutablePreferences, whatever T is declared as.
        val preferences = value as MutablePreferences
        // Line of authority uri is stored per priesthood office
        downstream.emit(preferences[stringPreferencesKey("lineOfAuthority-${office.name}")]?.let { Uri.parse(it) })
    }
}
