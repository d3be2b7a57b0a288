/*
 * Looks up the stored sync etag for a unit's brothers or sisters ministering data and returns its
 * value and date as a network Etag.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.core.data.sync.EtagType
import org.valnoria.ldstools.model.network.Etag

internal suspend fun MinisteringLocalSource.loadOrgsEtag(type: MinisteringType, unitNumber: Long): Etag? {
    val etagType = when (type) {
        // An unknown type has no etag kind, so no lookup is made.
        MinisteringType.UNKNOWN -> return null
        MinisteringType.BROTHERS -> EtagType.MINISTERING_BROTHERS
        MinisteringType.SISTERS -> EtagType.MINISTERING_SISTERS
    }
    val dao = memberDatabaseWrapper.getDatabase().syncEtagDao()
    // A missing row for this type and unit also gives null.
    val etag = dao.findEtag(etagType, unitNumber) ?: return null
    return Etag(value = etag.etag, date = etag.date)
}
