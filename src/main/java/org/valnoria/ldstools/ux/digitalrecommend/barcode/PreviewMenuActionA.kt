/*
 * Defines a file-private singleton function object whose invocation does nothing.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

private object PreviewMenuActionA: () -> Unit {
    override fun invoke() {}
}
