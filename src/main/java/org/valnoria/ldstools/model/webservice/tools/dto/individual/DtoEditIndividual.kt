/*
 * Holds an individual's edited phone, email and privacy, keyed by its uuid and household uuid.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.individual

import org.valnoria.ldstools.model.webservice.tools.dto.household.DtoPrivacy

data class DtoEditIndividual(
    val uuid: String,
    val householdUuid: String,
    val phone: String?,
    val email: String?,
    val privacy: DtoPrivacy,
)
