/*
 * Serializable geocode match details, with Gson mapping the PascalCase JSON keys, plus a typed
 * view of the match type.
 */
package org.valnoria.ldstools.webservice.map

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DtoGeoCodeProperties : Serializable {

    @SerializedName("MatchType")
    var matchType: String? = null

    @SerializedName("MatchTypeAccuracy")
    var matchTypeAccuracy: String? = null

    @SerializedName("MatchSource")
    var matchSource: String? = null

    @SerializedName("Extent")
    var extent: List<Double>? = null

    @SerializedName("CandidateScore")
    var candidateScore: Int? = null

    /**
     * Yields UNKNOWN both when matchType is null and when findByValue returns null for it.
     */
    fun getGeoCodeMatchType(): GeoCodeMatchType =
        matchType?.let { GeoCodeMatchType.findByValue(it) } ?: GeoCodeMatchType.UNKNOWN

}
