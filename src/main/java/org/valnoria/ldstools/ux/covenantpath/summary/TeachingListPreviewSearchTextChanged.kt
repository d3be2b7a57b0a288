/*
 * Fits a (String) -> Unit slot; an empty string is ignored like any other.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

/**
 * A no-op text callback for previews. Any string passed in is ignored.
 */
@Suppress("ktlint:standard:filename")
internal object TeachingListPreviewSearchTextChanged : (String) -> Unit {
    override fun invoke(
        text: String,
    ) {
    }
}
