package org.valnoria.ldstools.model.component

/**
 * A data transfer object of two lines of text with a start margin.
 */
data class TwoLineWithStartMargin(
    val first: CharSequence,
    val second: CharSequence
)
