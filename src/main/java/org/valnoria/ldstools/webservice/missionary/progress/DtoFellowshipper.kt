/*
 * Gson DTO for one fellowshipper in a contact's list. It maps snake_case JSON keys, and its ids
 * default to zero when absent.
 */
package org.valnoria.ldstools.webservice.missionary.progress

import com.google.gson.annotations.SerializedName

class DtoFellowshipper {

    @SerializedName(value = "person_id")
    var id: Long? = 0

    @SerializedName(value = "person_name")
    var name: String? = null

    @SerializedName(value = "cmis_id")
    var individualLdsId: Long? = 0L

}
