/*
 * Adds map and image helpers to the stored household fields. The coordinates become a LatLng,
 * image state is tested and cleared through the submitted-date id, image id, status and timestamp,
 * and the address lines are joined for display.
 */
package org.valnoria.ldstools.domain.household

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.ImageStatus

class Household : HouseholdBaseRecord(), Serializable {

    /**
     * A zero latitude or longitude counts as no position, so a point exactly on the equator or
     * prime meridian also reports false.
     */
    fun hasLatLng(): Boolean {
        return lat != 0.0 && lng != 0.0
    }

    /**
     * Presence is judged by the submitted-date id, not by imageId, so resetImage must clear both.
     */
    fun hasImage(): Boolean {
        return imageSubmittedDateId != 0
    }

    fun resetImage() {
        imageId = ""
        imageSubmittedDateId = 0
        refreshImageLastUpdate()
        imageStatus = ImageStatus.NO_IMAGE
    }

    fun refreshImageLastUpdate() {
        imageLastUpdate = DateTime()
    }

    val mapPosition: LatLng
        get() = LatLng(lat, lng)

    val fullAddress: String
        get() {
            var fullAddress = ""
            if (!StringUtils.isEmpty(address1)) {
                fullAddress += address1
            }
            // Only address1 goes in with no separator, so an empty address1 with address2 "Main
            // St" yields "\nMain St".
            if (!StringUtils.isEmpty(address2)) {
                fullAddress += "\n" + address2
            }
            if (!StringUtils.isEmpty(address3)) {
                fullAddress += "\n" + address3
            }
            if (!StringUtils.isEmpty(address4)) {
                fullAddress += "\n" + address4
            }
            return fullAddress
        }
}
