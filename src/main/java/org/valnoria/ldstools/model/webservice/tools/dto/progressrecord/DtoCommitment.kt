/*
 * Holds one commitment entry; each field is nullable and defaults to null, and only id is
 * read-only.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.progressrecord

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoCommitment(
    val id: String? = null,
    var invitationDate: PartialDate? = null,
    var title: String? = null
)
