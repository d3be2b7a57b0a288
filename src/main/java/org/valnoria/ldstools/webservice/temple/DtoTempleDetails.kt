/*
 * Gathers one temple's contact data, key dates, status and amenity flags, plus its dedications and
 * closures as nested lists. Date fields go through DateTimeLongConverter; numeric ids start at 0
 * and flags at false, while strings start null.
 */
package org.valnoria.ldstools.webservice.temple

import com.google.gson.annotations.JsonAdapter
import org.joda.time.DateTime
import org.valnoria.ldstools.webservice.util.DateTimeLongConverter

class DtoTempleDetails {
    var abbrev: String? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var announcementDate: DateTime? = null
    var email: String? = null
    var faxPhone: String? = null
    @JsonAdapter(DateTimeLongConverter::class)
    var groundbreakingDate: DateTime? = null
    var location: String? = null
    var mailingAddress: String? = null
    var name: String? = null
    var officePhone: String? = null
    var physicalAddress: String? = null
    var status: DtoStatus? = null
    var orgId: Long? = 0L
    var unitNumber: Long? = 0L
    var clothingRentalAvailable: Boolean? = false
    var cafeteriaAvailable: Boolean? = false
    var vendingOnlyAvailable: Boolean? = false
    var patronHousingAvailable: Boolean? = false
    var distributionCenterAvailable: Boolean? = false
    /**
     * Both lists start empty, so a fresh instance never holds null here.
     */
    var dedications: List<DtoDedication> = ArrayList()
    var closures: List<DtoClosure> = ArrayList()
}
