/*
 * Holds one ordinance record; every property has a default, so an instance can be built without
 * arguments.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.household

import org.valnoria.ldstools.model.data.OrdinanceType
import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoOrdinance(
    var date: PartialDate? = null,
    var officiator: String = "",
    var temple: String? = null,
    var type: OrdinanceType = OrdinanceType.UNKNOWN,
)
