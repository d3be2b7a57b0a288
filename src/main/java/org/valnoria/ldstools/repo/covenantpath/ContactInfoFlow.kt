/*
 * Assembles a contact-info value from friends, dated prayers, leaders and an optional location.
 */
package org.valnoria.ldstools.repo.covenantpath

import java.time.LocalDate
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathLocation
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathContactInfo
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathCovenantFriendInfo
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathLeaderInfo

/**
 * A null location leaves address, lat and lng all null. Otherwise the location is split into those
 * three fields.
 */
private fun contactInfo(
    friends: List<CovenantPathCovenantFriendInfo>,
    prayers: List<Pair<LocalDate, String>>,
    location: CovenantPathLocation?,
    leaders: List<CovenantPathLeaderInfo>,
) = CovenantPathContactInfo(
    friends = friends,
    prayers = prayers,
    address = location?.address,
    lat = location?.lat,
    lng = location?.lng,
    leaders = leaders,
)
