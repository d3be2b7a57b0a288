/*
 * Groups covenant path progress for display. Lesson records come as plain records, while
 * self-reliance, friend and ministering records each carry their own image flow. Callbacks handle
 * taps by String, by CovenantPathType or for help.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord

internal data class CovenantPathProgressUiState(
    val lessonsFlow: StateFlow<List<DisplayCovenantPathRecord>>,
    val selfRelianceFlow: StateFlow<List<DisplayCovenantPathRecordPhoto>>,
    val friendsFlow: StateFlow<List<DisplayCovenantPathRecordPhoto>>,
    val ministeringFlow: StateFlow<List<DisplayCovenantPathRecordPhoto>>,
    val onSelfRelianceClicked: (String) -> Unit,
    val onButtonClicked: (CovenantPathType) -> Unit,
    val onHelpClicked: () -> Unit,
    val onTempleHelpClicked: () -> Unit,
)
