/*
 * Implements the zero-argument function type as a singleton; invoking it returns at once.
 */
package org.valnoria.ldstools.ux.members.move.address

/**
 * A second callback that does nothing, passed in another action slot of the form.
 */
internal object NewAddressFormPreviewMapEditClick : () -> Unit {
    override fun invoke() {}
}
