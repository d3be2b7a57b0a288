/*
 * Plain enum of three layout values, with no fields or logic.
 */
package org.valnoria.ldstools.ui.screen

/**
 * How a list screen lays out at the current window size: the list alone, one item's detail alone,
 * or both side by side.
 */
enum class ScreenType {
    LIST,
    DETAIL,
    LIST_DETAIL
}
