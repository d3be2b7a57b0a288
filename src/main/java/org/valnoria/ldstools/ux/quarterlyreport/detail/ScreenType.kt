/*
 * Lists two screen layout kinds, PAGER and REPORT_AND_INDIVIDUALS.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

enum class ScreenType {
    PAGER,
    REPORT_AND_INDIVIDUALS,
}
