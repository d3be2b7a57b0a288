/*
 * Gson maps the JSON key MatchSource onto matchSource here.
 */
package org.valnoria.ldstools.webservice.map

import com.google.gson.annotations.SerializedName

class DtoAutoCompleteProperties {

    @SerializedName("MatchSource")
    var matchSource: String? = null

}
