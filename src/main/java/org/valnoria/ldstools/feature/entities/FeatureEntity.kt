/*
 * Carries a feature name with its unit, org UUID and three boolean flags.
 */
package org.valnoria.ldstools.feature.entities

class FeatureEntity(
    val feature: String,
    val unitNumber: Long,
    val orgUuid: String,
    val compiled: Boolean,
    val files: Boolean,
    val proxy: Boolean
)
