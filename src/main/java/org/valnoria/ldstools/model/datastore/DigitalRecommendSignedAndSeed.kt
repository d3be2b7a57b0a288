/*
 * Pairs a nullable signed flag with a nullable Long seed.
 */
package org.valnoria.ldstools.model.datastore

data class DigitalRecommendSignedAndSeed(
    val signed: Boolean?,
    val seed: Long?
)
