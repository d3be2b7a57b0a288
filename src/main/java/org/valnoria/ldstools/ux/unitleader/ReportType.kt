/*
 * Lists the kinds of report, each carrying the string resource id used as its display title.
 */
package org.valnoria.ldstools.ux.unitleader

import org.valnoria.ldstools.R

enum class ReportType(val title: Int) {
    UNKNOWN(R.string.unknown),
    MOVED_IN(R.string.report_members_moved_in),
    MOVED_OUT(R.string.report_members_moved_out),
}
