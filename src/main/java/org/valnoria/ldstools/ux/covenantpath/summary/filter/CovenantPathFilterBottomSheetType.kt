/*
 * Five constants, one per kind of filter or sort bottom sheet.
 */
package org.valnoria.ldstools.ux.covenantpath.summary.filter

enum class CovenantPathFilterBottomSheetType {
    GENERAL,
    GENDER,
    AGE,
    SORT,
    ORGANIZATION,
}
