/*
 * Mutable holder for editing one individual's privacy; ids default to empty and the unit to zero.
 */
package org.valnoria.ldstools.repo.member.individual

data class EditIndividual(
    var uuid: String = "",
    var householdUuid: String = "",
    var unitNumber: Long = 0,
    var privacy: IndividualPrivacyImpl = IndividualPrivacyImpl(),
)
