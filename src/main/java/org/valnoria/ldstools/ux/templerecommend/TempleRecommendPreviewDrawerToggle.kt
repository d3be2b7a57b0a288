/*
 * Singleton callback taking a Boolean that ignores the value passed and does nothing.
 */
package org.valnoria.ldstools.ux.templerecommend

internal object TempleRecommendPreviewDrawerToggle : Function1<Boolean, Unit> {
    override fun invoke(
        value: Boolean,
    ) {
    }
}
