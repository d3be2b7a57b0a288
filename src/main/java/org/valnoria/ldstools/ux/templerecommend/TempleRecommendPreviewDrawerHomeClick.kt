/*
 * Does nothing when invoked; being an object, it is one shared, stateless () -> Unit.
 */
package org.valnoria.ldstools.ux.templerecommend

/**
 * Empty no-argument drawer callback; shares the single object instance everywhere.
 */
internal object TempleRecommendPreviewDrawerHomeClick : Function0<Unit> {
    override fun invoke() {
    }
}
