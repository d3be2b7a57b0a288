/*
 * A stateless singleton that does nothing when invoked; it can be passed wherever a () -> Unit is
 * expected.
 */
package org.valnoria.ldstools.ux.templerecommend

/**
 * Empty no-argument drawer callback; safe to invoke any number of times.
 */
internal object TempleRecommendPreviewDrawerDigitalRecommendClick : Function0<Unit> {
    override fun invoke() {
    }
}
