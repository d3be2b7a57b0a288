/*
 * Data class of three names plus an optional partial date and flag.
 */
package org.valnoria.ldstools.model.data.position

import org.valnoria.ldstools.model.data.date.PartialDate

data class MemberPosition(
    val name: String,
    val unitName: String,
    val organizationName: String,
    val sustained: PartialDate?,
    val setApart: Boolean?,
)
