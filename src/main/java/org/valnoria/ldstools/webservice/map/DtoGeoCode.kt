/*
 * Serializable geocode result whose two address properties rebuild the text on every read through
 * buildAddress and differ only in the separator they pass.
 */
package org.valnoria.ldstools.webservice.map

import java.io.Serializable

import org.valnoria.ldstools.ui.ext.appendWithPrefix

class DtoGeoCode : Serializable {

    var name: String? = null

    var address: DtoGeoCodeAddress? = null

    var coordinates: List<Double>? = null

    var properties: DtoGeoCodeProperties? = null

    val formattedAddress: CharSequence
        get() = buildAddress(false)

    val formattedAddressSingleLine: CharSequence
        get() = buildAddress(true)

    private fun buildAddress(singleLine: Boolean): StringBuilder {
        val separator = if (singleLine) " " else "\n"
        // Parts go in the order street, city, state, zip, country. State always gets the prefix ",
        // " and zip a space, while city and country get the chosen separator.
        return StringBuilder()
            .appendWithPrefix("", address?.street)
            .appendWithPrefix(separator, address?.city)
            .appendWithPrefix(", ", address?.state)
            .appendWithPrefix(" ", address?.zip)
            .appendWithPrefix(separator, address?.country)
    }

}
