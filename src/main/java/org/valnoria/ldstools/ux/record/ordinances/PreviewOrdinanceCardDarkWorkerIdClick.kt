/*
 * One shared instance, created once and reused by every reference.
 */
package org.valnoria.ldstools.ux.record.ordinances

/**
 * A no-op action, so preview clicks do nothing.
 */
private object PreviewOrdinanceCardDarkWorkerIdClick : () -> Unit {
    override fun invoke() {}
}
