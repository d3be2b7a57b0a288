/*
 * Gives a moved-in record an optional map coordinate.
 */
@file:JvmName("MovedInReportViewModelKt")

package org.valnoria.ldstools.ux.members.movereport.movedin

import com.google.android.gms.maps.model.LatLng
import org.valnoria.ldstools.repo.member.membermovedin.MovedInRecord

val MovedInRecord.latLng: LatLng?
    get() {
        // Local copies let the null checks smart-cast both values.
        val lat = lat
        val lng = lng
        return if (lat != null && lng != null) LatLng(lat, lng) else null
    }
