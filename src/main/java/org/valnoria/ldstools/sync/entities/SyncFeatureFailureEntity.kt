/*
 * Holds a FeatureType, a proxy flag and a unit number; it is not a data class, so equality is by
 * reference.
 */
package org.valnoria.ldstools.sync.entities

import org.valroro.membertools.shared.sync.data.FeatureType

class SyncFeatureFailureEntity(
    val feature: FeatureType,
    val proxy: Boolean,
    val unitNumber: Long
)
