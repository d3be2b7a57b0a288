/*
 * Holds one dialog menu row: a numeric id, a title and an optional subtitle.
 */
package org.valnoria.ldstools.ui.adapter

data class DialogMenuItem(
    val id: Long,
    val title: CharSequence,
    val subtitle: CharSequence? = null,
)
