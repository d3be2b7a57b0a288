/*
 * Supplies a () -> Unit click handler, visible only in this file.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

/**
 * A no-argument handler whose body is empty.
 */
private object DetailsPreviewCovenantPathClickNoOp : () -> Unit {
    override fun invoke() {}
}
