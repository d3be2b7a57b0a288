package org.valnoria.ldstools.ux.members.move.address

/**
 * Callback for the preview that does nothing, so the form renders without side effects.
 */
internal object NewAddressFormPreviewNoOpAction1 : () -> Unit {
    override fun invoke() {}
}
