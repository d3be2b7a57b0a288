/*
 * Builds a display string for a marriage by joining its location and country, with the country
 * wrapped in parentheses.
 */
package org.valnoria.ldstools.domain.marriage

import org.apache.commons.lang3.StringUtils

class Marriage : MarriageBaseRecord() {

    /**
     * Example: location "Provo" and country "USA" give "Provo (USA)"; an empty or null country
     * gives the location alone, or "" when the location is null.
     */
    val locationAndCountry: String
        get() {
            if (StringUtils.isEmpty(country)) {
                // only location
                return if (location == null) "" else location!!
            }

            return if (StringUtils.isEmpty(location)) {
                // only country
                formattedCountry
            } else {
                // both country and location
                "$location $formattedCountry"
            }
        }

    private val formattedCountry: String
        get() {
            return if (StringUtils.isEmpty(country)) "" else "($country)"
        }
}
