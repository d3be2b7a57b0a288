/*
 * A Boolean callback that ignores its value, for preview wiring.
 */
package org.valnoria.ldstools.ux.customlist.view

internal object CustomListPreviewBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
