/*
 * Holds a FeatureType, a proxy flag and a unit number; equality is by reference, with no behavior
 * added.
 */
package org.valnoria.ldstools.sync.entities

import org.valroro.membertools.shared.sync.data.FeatureType

class SyncFileFailureEntity(
    val feature: FeatureType,
    val proxy: Boolean,
    val unitNumber: Long
)
