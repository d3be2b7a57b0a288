/*
 * Turns a directory household record into a Household entity. It trims names, defaults missing
 * coordinates to 0.0, and derives the phone lookup and sortable couple-name values.
 * createHousehold is the only entry point. It reads the head and spouse DTOs only when the couple
 * name comes out empty.
 */
package org.valnoria.ldstools.webservice.directory.memberdetails

import org.apache.commons.lang3.StringUtils
import org.valnoria.ldstools.domain.household.Household
import org.valnoria.ldstools.util.PhoneNumberUtil

class DtoHousehold {
    var coupleName: String? = null
    var householdName: String? = null
    var ldsHeadOfHouseholdIndividualId: Long? = 0L
    var desc1: String? = null
    var desc2: String? = null
    var desc3: String? = null
    var desc4: String? = null
    var state: String? = null
    var postalCode: String? = null
    var phone: String? = null
    var emailAddress: String? = null
    var headOfHouse: DtoIndividual? = null
    var spouse: DtoIndividual? = null
    var children: List<DtoIndividual>? = listOf()
    var longitude: Double? = 0.0
    var latitude: Double? = 0.0

    fun createHousehold(): Household {
        return Household().apply {
            // Trimming with it <= ' ' removes leading and trailing spaces and control characters.
            // A null becomes empty, so the isEmpty check below can run.
            name = householdName?.trim { it <= ' ' } ?: ""
            coupleName = this@DtoHousehold.coupleName?.trim { it <= ' ' } ?: ""
            lat = this@DtoHousehold.latitude ?: 0.0
            lng = this@DtoHousehold.longitude ?: 0.0
            address1 = desc1
            address2 = desc2
            address3 = desc3
            address4 = desc4
            state = this@DtoHousehold.state
            postal = postalCode
            email = emailAddress
            phone = this@DtoHousehold.phone
            phoneLookup = PhoneNumberUtil.buildSearchablePhoneNumber(this@DtoHousehold.phone)

            // This coupleName is the Household's own, already trimmed, so a blank or missing name
            // falls back to a person's name.
            if (coupleName.isEmpty()) {
                coupleName = createAlternativeCoupleName()
            }
            // The sort key has accents stripped and is uppercased, so Álvarez sorts as ALVAREZ.
            coupleNameOrderable = StringUtils.stripAccents(coupleName).toUpperCase()
        }
    }

    private fun createAlternativeCoupleName(): String {
        // The head's preferredName already falls back to their fullName. householdName is used
        // untrimmed here.
        return headOfHouse?.preferredName ?: spouse?.preferredName ?: householdName ?: ""
    }
}
