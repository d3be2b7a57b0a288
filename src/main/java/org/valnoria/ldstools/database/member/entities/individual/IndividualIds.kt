/*
 * Pairs an individual's uuid with its unit number; data-class equality compares both fields.
 */
package org.valnoria.ldstools.database.member.entities.individual

data class IndividualIds(
    val unitNumber: Long,
    val uuid: String,
)
