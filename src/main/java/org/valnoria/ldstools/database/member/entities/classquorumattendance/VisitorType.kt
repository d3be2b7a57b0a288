/*
 * Lists the visitor categories; each constant carries the string resource id of its display label.
 */
package org.valnoria.ldstools.database.member.entities.classquorumattendance

import org.valnoria.ldstools.core.data.R

enum class VisitorType(val label: Int) {
    CHILDREN(R.string.unit_stat_children),
    YOUNG_WOMEN(R.string.unit_stat_young_women),
    YOUNG_MEN(R.string.unit_stat_young_men),
    WOMEN(R.string.unit_stat_women),
    MEN(R.string.unit_stat_men)
}
