/*
 * Records a visit's partial date and whether a member was present, which defaults to false.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.model.data.date.PartialDate

data class DtoMissionaryVisit(
    var date: PartialDate? = null,
    var memberPresent: Boolean = false,
)
