/*
 * Plain holder pairing a nullable signed flag with a nullable seed.
 */
package org.valnoria.ldstools.model.datastore

data class DigitalRecommendSighedAndSeed(
    val signed: Boolean?,
    val seed: Long?
)
