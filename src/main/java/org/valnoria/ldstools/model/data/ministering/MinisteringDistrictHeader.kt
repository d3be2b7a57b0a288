/*
 * Carries supervisor, quarter and completion counts for a district summary.
 */
package org.valnoria.ldstools.model.data.ministering

import java.time.OffsetDateTime

data class MinisteringDistrictHeader(
    val supervisor: MinisteringSupervisor?,
    val quarter: Int,
    val percent: Int,
    val actual: Int,
    val potential: Int,
    val syncTime: OffsetDateTime?,
) {
    /**
     * Built once at construction, e.g. actual 3 and potential 8 give "3 / 8".
     */
    val fraction = "$actual / $potential"
}
