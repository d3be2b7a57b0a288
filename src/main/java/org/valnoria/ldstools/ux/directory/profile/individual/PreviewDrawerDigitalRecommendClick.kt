/*
 * Stateless singleton callback; invoke returns Unit and does no work.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

/**
 * Empty action for previews; calling it changes nothing.
 */
private object PreviewDrawerDigitalRecommendClick : () -> Unit {
    override fun invoke() = Unit
}
