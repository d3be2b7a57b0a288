/*
 * Carries what one activation entry shows: who it is, their unit, name and recommend number, and
 * an optional profile image request builder.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.compose.runtime.Composable
import android.content.Context
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

data class ActivateEntryUiModel(
    val uuid: IndividualUuid,
    val unitNumber: UnitNumber,
    val name: String,
    val recommendNumber: RecommendNumber,
    val imageRequestBuilder: ProfileImageRequestBuilder?,
    val supportingText: @Composable (Context) -> String,
)
