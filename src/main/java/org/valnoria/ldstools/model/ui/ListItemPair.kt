/*
 * Title and subtitle of a list row, as text or string resource ids.
 */
package org.valnoria.ldstools.model.ui

interface ListItemPair {
    val title: CharSequence?
    val subTitle: CharSequence?
    val titleResId: Int?
    val subTitleResId: Int?
}
