/*
 * Bundles an individual's uuid, household uuid, nullable preferred name, phones, emails and
 * privacy settings.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoIndividualUpdate(
    val uuid: String,
    val householdUuid: String,
    val preferredName: String?,
    val phones: List<DtoPhone>,
    val emails: List<DtoEmail>,
    val privacy: DtoIndividualPrivacy,
)
