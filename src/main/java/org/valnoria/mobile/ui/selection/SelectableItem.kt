/*
 * Pairs any item with its selection flag; covariance lets subtype items stand in.
 */
package org.valnoria.mobile.ui.selection

data class SelectableItem<out T>(
    val item: T,
    val selected: Boolean
)
