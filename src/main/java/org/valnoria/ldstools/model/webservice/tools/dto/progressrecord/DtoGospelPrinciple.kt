/*
 * Records whether a principle was taught and whether the member was present.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.progressrecord

data class DtoGospelPrinciple(
    var id: String? = null,
    var memberPresent: Boolean? = null,
    var taught: Boolean? = null,
    var title: String? = null
)
