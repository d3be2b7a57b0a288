/*
 * Returns data with applyDevSettings applied, or null when data is null.
 */
package org.valnoria.ldstools.model.templerecommend

import org.valnoria.ldstools.model.datastore.RecommendDevSettings

internal fun applyRecommendDevSettings(
    data: TempleRecommendData?,
    settings: RecommendDevSettings,
) = data?.applyDevSettings(settings)
