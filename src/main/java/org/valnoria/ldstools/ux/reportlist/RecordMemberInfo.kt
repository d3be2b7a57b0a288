/*
 * Lists the record entries shown in the reports list, each with its title string resource.
 */
package org.valnoria.ldstools.ux.reportlist

import org.valnoria.ldstools.R

enum class RecordMemberInfo(
    val titleId: Int
) {
    ORDINANCES(R.string.record_ordinances),
    MOVE_RECORDS(R.string.move_records_in_and_out)
}
