/*
 * Gson DTO for a contact's missionaries, holding an area id and their names.
 */
package org.valnoria.ldstools.webservice.missionary.progress

import com.google.gson.annotations.SerializedName

class DtoMissionaries {
    @SerializedName(value = "area_id")
    var areaId: String? = null
    var names: List<String>? = ArrayList()
}
