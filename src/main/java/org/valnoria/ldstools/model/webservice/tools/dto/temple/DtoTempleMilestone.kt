/*
 * Mutable record pairing a milestone type, defaulting to UNKNOWN, with a possibly null partial
 * date.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.temple

import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.temple.TempleMilestoneType

data class DtoTempleMilestone(
    var date: PartialDate? = null,
    var type: TempleMilestoneType = TempleMilestoneType.UNKNOWN,
)
