/*
 * Holds a participant's address: country id and name are required, all other parts may be null.
 */
package org.valnoria.ldstools.database.finance.entities.participant

data class ParticipantAddress(
    val countryId: Long,
    val country: String,
    val street1: String?,
    val street2: String?,
    val state: String?,
    val stateId: Long?,
    val county: String?,
    val city: String?,
    val postalCode: String?,
    val formatted: String?,
)
