/*
 * Holds one individual's summary together with the unit name and optional callings text.
 */
package org.valnoria.ldstools.database.member.individual

data class QuickInfoWithCallings(
    val individualUuid: String,
    val individualId: Long,
    val unitNumber: Long,
    val unitName: String,
    val displayName: String,
    val sortName: String,
    val callings: String?
)
