package org.valnoria.ldstools.ux.tithing.declaration.detail

import android.net.Uri
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

/**
 * One member card of the household detail: the member as shown plus the chips that edit its
 * tithing status and declarer.
 */
data class DisplayDeclarationMemberEntry(
    val photoRef: Uri?,
    val memberEntityId: IndividualUuid,
    val unitNumber: UnitNumber,
    val displayName: String,
    val birthDate: PartialDate?,
    val sex: Sex?,
    val tithingStatusChips: List<FilterChipState>,
    val declaredByChips: List<FilterChipState>,
)
