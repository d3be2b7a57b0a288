/*
 * Shared feature handler that ignores every feature passed to it.
 */
package org.valnoria.ldstools.ux.temple.detail

internal object TempleFeatureNoOpHandler : (TempleFeature) -> Unit {
    override fun invoke(templeFeature: TempleFeature) {
    }
}
