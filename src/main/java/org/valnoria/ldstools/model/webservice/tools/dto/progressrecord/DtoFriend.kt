/*
 * Holds one friend's contact details, with email and phone lists from the report package; every
 * field defaults to null.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.progressrecord

import org.valnoria.ldstools.model.webservice.tools.dto.report.DtoMprEmail
import org.valnoria.ldstools.model.webservice.tools.dto.report.DtoMprPhone

data class DtoFriend(
    var displayName: String? = null,
    var id: String? = null,
    var memberUuid: String? = null,
    var emails: List<DtoMprEmail>? = null,
    var phones: List<DtoMprPhone>? = null,
    var removed: Boolean? = null,
    var sortName: String? = null
)
