/*
 * Declares another file-private singleton action that ignores every call.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

private object PreviewMenuActionB: () -> Unit {
    override fun invoke() {}
}
