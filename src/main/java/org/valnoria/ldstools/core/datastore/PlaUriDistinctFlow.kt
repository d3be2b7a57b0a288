/*
 * Exposes a Preferences flow as a flow of line-of-authority Uris for a single office.
 */
package org.valnoria.ldstools.core.datastore

import android.net.Uri

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.valroro.membertools.shared.sync.data.PriesthoodOffice

class PlaUriDistinctFlow(
    private val flow: Flow<Preferences>,
    private val office: PriesthoodOffice,
) : Flow<Uri?> {
    override suspend fun collect(collector: FlowCollector<Uri?>) {
        // Each collect call subscribes to the source again and maps every snapshot through a fresh
        // PlaUriDistinctCollector.
        flow.collect(PlaUriDistinctCollector(collector, office))
    }
}
