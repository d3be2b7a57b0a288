/*
 * Links a participant in a unit to one payment method id.
 */
package org.valnoria.ldstools.database.finance.entities.participant

data class ParticipantPaymentMethod(
    val participantId: String,
    val unitNumber: Long,
    val paymentMethodId: Long,
)
