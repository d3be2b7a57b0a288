/*
 * Lists three layouts for the review: list only, details only, or both together.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

internal enum class ScreenType {
    LIST,
    DETAILS,
    LIST_AND_DETAILS,
}
