/*
 * A stateless () -> Unit object whose invoke returns at once without any effect.
 */
package org.valnoria.ldstools.ux.templerecommend

/**
 * Empty no-argument drawer callback; invoking it has no effect at all.
 */
internal object TempleRecommendPreviewDrawerUserClick : Function0<Unit> {
    override fun invoke() {
    }
}
