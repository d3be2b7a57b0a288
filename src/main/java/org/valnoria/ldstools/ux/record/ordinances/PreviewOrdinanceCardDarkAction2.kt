package org.valnoria.ldstools.ux.record.ordinances

/**
 * A no-op action, so preview clicks do nothing.
 */
private object PreviewOrdinanceCardDarkAction2 : () -> Unit {
    override fun invoke() {}
}
