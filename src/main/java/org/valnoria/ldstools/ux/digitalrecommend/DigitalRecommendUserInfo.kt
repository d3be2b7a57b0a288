/*
 * Immutable bundle of the member's identity details shown with the digital recommend; only the
 * image builder and sex may be null.
 */
package org.valnoria.ldstools.ux.digitalrecommend

import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

data class DigitalRecommendUserInfo(
    val name: String,
    val imageRequestBuilder: ProfileImageRequestBuilder?,
    val sex: Sex?,
    val mrn: String,
    val uuid: String,
    val unitNumber: Long,
    val household: String,
)
