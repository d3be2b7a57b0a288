/*
 * Bundles the features to show with the callback run when one is clicked.
 */
package org.valnoria.ldstools.ux.temple.detail

data class TempleFeatures(
    val features: List<TempleFeature>,
    val onFeatureClick: (TempleFeature) -> Unit,
)
