/*
 * Groups the read-only flows the profile screen collects, one per section, so each section redraws
 * on its own.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEra
import org.valnoria.ldstools.ux.directory.profile.contact.PhotoUiModel

/**
 * Nullable flows let a section skip drawing while its value is null.
 */
class ReturnedMissionaryUiState(
    val nameFlow: StateFlow<String>,
    val isPrivateFlow: StateFlow<Boolean>,
    val photoFlow: StateFlow<PhotoUiModel?>,
    val marriedNameFlow: StateFlow<String>,
    val missionFlow: StateFlow<MissionEra?>,
    val contactInfoFlow: StateFlow<MissionaryContactInfoUiModel?>,
)
