/*
 * Gives each ministering group its report title, its household label and the feature type tied to
 * recording its interviews; UNKNOWN uses the generic unknown string and feature.
 */
package org.valnoria.ldstools.core.data.ministering

import androidx.annotation.StringRes
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.data.R

enum class MinisteringType(
    @StringRes val reportTitle: Int,
    @StringRes val assignmentType: Int,
    val editFeature: FeatureType
) {
    UNKNOWN(R.string.unknown, R.string.unknown, FeatureType.UNKNOWN),
    BROTHERS(R.string.report_home_teaching, R.string.ht_households, FeatureType.RECORD_MINISTERING_BROTHERS_INTERVIEWS),
    SISTERS(R.string.report_visiting_teaching, R.string.vt_households, FeatureType.RECORD_MINISTERING_SISTERS_INTERVIEWS),
}
