/*
 * Pairs two lines of text as an immutable value holder.
 */
package org.valnoria.ldstools.model.component

data class TwoLine(
    val first: CharSequence,
    val second: CharSequence
)
