/*
 * One closure period with nullable start and end dates and a limited-hours flag.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.temple

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoTempleClosure(
    var endDate: PartialDate? = null,
    var limitedHours: Boolean = false,
    var startDate: PartialDate? = null,
)
