/*
 * Gson maps the short JSON keys onto these fields, and each unit can hold child units of the same
 * type, so the response forms a tree.
 */
package org.valnoria.ldstools.webservice.missionary

import com.google.gson.annotations.SerializedName

class DtoMissionaryUnit {
    @SerializedName("n")
    var unitName: String? = null

    @SerializedName("t")
    var unitType: String? = null

    @SerializedName("i")
    var missionaryUnitId: Int? = 0

    @SerializedName("u")
    var ldsUnitId: Int? = 0

    @SerializedName("c")
    var unitList: List<DtoMissionaryUnit>? = ArrayList()

    var o: String? = null

    var disabled: Boolean? = false
}
