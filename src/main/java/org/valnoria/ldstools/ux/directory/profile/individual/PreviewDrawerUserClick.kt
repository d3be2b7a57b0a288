/*
 * Stateless singleton callback; invoke returns Unit and does no work.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

/**
 * Separate empty action for another required callback in previews.
 */
private object PreviewDrawerUserClick : () -> Unit {
    override fun invoke() = Unit
}
