/*
 * Bundles a partial date with display-ready text fields; only the alert text may be null.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valroro.membertools.shared.sync.data.date.PartialDate

data class TimeOnReport(
    val time: PartialDate,
    val formattedDuration: String,
    val dateAdded: String,
    val displayName: String,
    val timeOnListAlert: String?,
)
