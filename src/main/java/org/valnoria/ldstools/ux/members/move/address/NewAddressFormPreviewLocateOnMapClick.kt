/*
 * Implements the zero-argument function type as a singleton, so every use shares one instance.
 */
package org.valnoria.ldstools.ux.members.move.address

/**
 * Callback for the preview that does nothing, so the form renders without side effects.
 */
internal object NewAddressFormPreviewLocateOnMapClick : () -> Unit {
    override fun invoke() {}
}
