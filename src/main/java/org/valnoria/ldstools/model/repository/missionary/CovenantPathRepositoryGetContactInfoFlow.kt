/*
 * Gathers phones, emails, one optional location and social profiles into a single contact info
 * value.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathLocation
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathEmail
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathPhone
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathSocialProfile
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathContactInfo

/**
 * The lists pass through unchanged; a null location leaves address, lat and lng all null, while a
 * present location supplies all three from itself.
 */
internal fun buildContactInfo(
    phones: List<CovenantPathPhone>,
    emails: List<CovenantPathEmail>,
    location: CovenantPathLocation?,
    socialProfiles: List<CovenantPathSocialProfile>,
): CovenantPathContactInfo = CovenantPathContactInfo(
    phones = phones,
    emails = emails,
    address = location?.address,
    lat = location?.lat,
    lng = location?.lng,
    socialMedia = socialProfiles,
)
