/*
 * Gson model pairing a lesson code with the principles taught under it.
 */
package org.valnoria.ldstools.webservice.missionary.teachingsummary

import com.google.gson.annotations.SerializedName

class DtoTeachingSummary
{
    @SerializedName("lesson_code")
    var lessonCode: String? = null

    @SerializedName("principles")
    var dtoPrinciples: List<DtoPrinciple> = ArrayList()
}
