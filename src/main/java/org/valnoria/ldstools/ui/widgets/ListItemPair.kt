/*
 * Plain holder for a title, an optional subtitle, and mutable enabled, id and type values that
 * start at false and -1.
 */
package org.valnoria.ldstools.ui.widgets

open class ListItemPair(val title: CharSequence, val subTitle: CharSequence?) {
    var isEnabled: Boolean = false
    var itemId: Long = -1L
    var itemType = -1
}
