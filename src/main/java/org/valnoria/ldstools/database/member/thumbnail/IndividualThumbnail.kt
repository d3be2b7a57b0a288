/*
 * Carries one row of the individual-to-thumbnail join: unit, individual uuid and proxy flag.
 */
package org.valnoria.ldstools.database.member.thumbnail

public data class IndividualThumbnail(
  public val unitNumber: Long,
  public val uuid: String,
  public val proxy: Boolean,
)
