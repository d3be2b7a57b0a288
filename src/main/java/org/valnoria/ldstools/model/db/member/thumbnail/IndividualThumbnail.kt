/*
 * Pairs a unit number with an individual id for thumbnail lookups.
 */
package org.valnoria.ldstools.model.db.member.thumbnail

data class IndividualThumbnail(
    val unitNumber: Long,
    val individualId: Long,
)
