/*
 * Names which of two bottom sheets is meant: section or report.
 */
package org.valnoria.ldstools.ux.templerecommend

enum class BottomSheet {
    SECTION,
    REPORT
}
