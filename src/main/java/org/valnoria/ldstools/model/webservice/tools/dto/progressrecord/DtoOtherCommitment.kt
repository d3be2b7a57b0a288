/*
 * Holds one other commitment; sortOrder is a nullable Int and may be absent.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.progressrecord

data class DtoOtherCommitment(
    var id: String? = null,
    var interested: Boolean? = null,
    var sortOrder: Int? = null,
    var title: String? = null
)
