/*
 * Mutable holder for an individual's contact and privacy edits; every field has a default, so it
 * can start empty and be filled later.
 */
package org.valnoria.ldstools.model.data.individual

import org.valnoria.ldstools.model.db.member.individual.IndividualPrivacy

data class EditIndividual(
    var uuid: String = "",
    var householdUuid: String = "",
    var unitNumber: Long = 0,
    var phone: String? = null,
    var email: String? = null,
    var privacy: IndividualPrivacy = IndividualPrivacy(),
)
