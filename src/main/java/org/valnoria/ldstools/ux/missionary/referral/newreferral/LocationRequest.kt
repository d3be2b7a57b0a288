/*
 * Tells a new-location request, which carries no data, apart from an update that must supply both
 * a DtoLocation and its coordinates.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.core.data.map.Coordinates

sealed class LocationRequest(val location: DtoLocation? = null, val latLng: Coordinates? = null) {

    object NewLocation : LocationRequest()
    class UpdateLocation(location: DtoLocation, latLng: Coordinates) : LocationRequest(location, latLng)
}
