/*
 * Holds one relative's display name, uuid and optional birth date, all with defaults.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.household

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoRelative(
    var birthDate: PartialDate? = null,
    var displayName: String = "",
    var uuid: String = "",
)
