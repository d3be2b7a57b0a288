/*
 * Holds an optional signature and two optional leader strings; any of them may be null.
 */
package org.valnoria.ldstools.repo.temple.store

data class TempleRecommendCertification(
    val signature: String?,
    val userLeader: String?,
    val otherLeader: String?,
)
