/*
 * Holds an individual photo's deletion and upload flags, with no unit number; version defaults to
 * construction time.
 */
package org.valnoria.ldstools.database.member.entities.individual

import java.time.OffsetDateTime

data class IndividualPhoto(
    val uuid: String = "",
    val deleted: Boolean = false,
    val uploaded: Boolean = false,
    val uploading: Boolean = false,
    val version: OffsetDateTime = OffsetDateTime.now(),
)
