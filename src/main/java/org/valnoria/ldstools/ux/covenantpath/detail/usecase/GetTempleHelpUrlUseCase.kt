/*
 * Picks which family-name-assist URL from ToolsConfig to show for a covenant-path member: the
 * leader URL when the member seems to belong to another household, otherwise the member URL. Each
 * invoke overload looks up the member's info, the signed-in user's UUID from settings, and that
 * user's household within the member's unit. Both fall back to the member URL as soon as either of
 * the first two lookups returns null.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository

class GetTempleHelpUrlUseCase(
    private val covenantPathRepository: CovenantPathRepository,
    private val settingsRepository: SettingsRepository,
    private val toolsConfig: ToolsConfig,
    private val individualRepository: IndividualRepository,
) {
    /**
     * An officer always gets the member URL; for everyone else the choice rests only on comparing
     * the two household UUIDs.
     */
    suspend operator fun invoke(memberUuid: String, isOfficer: Boolean): String =
        if (isOfficer) toolsConfig.familyNameAssistMemberUrl
        else {
            val memberInfo = covenantPathRepository.getMemberInfo(memberUuid)
                ?: return toolsConfig.familyNameAssistMemberUrl
            val selfId = settingsRepository.getUuid()
                ?: return toolsConfig.familyNameAssistMemberUrl
            val memberHouseholdId = memberInfo.householdUuid
            val selfHouseholdId = individualRepository.getHouseholdUuidByIndividualUuid(memberInfo.unitNumber, selfId)
            if (memberHouseholdId == selfHouseholdId)
                toolsConfig.familyNameAssistMemberUrl
            else
                toolsConfig.familyNameAssistLeaderUrl
        }

    /**
     * Takes no officer flag; a null memberUuid returns the member URL before any repository is
     * queried.
     */
    suspend operator fun invoke(memberUuid: String?): String {
        if (memberUuid == null) return toolsConfig.familyNameAssistMemberUrl
        val memberInfo = covenantPathRepository.getMemberInfo(memberUuid)
            ?: return toolsConfig.familyNameAssistMemberUrl
        val selfId = settingsRepository.getUuid()
            ?: return toolsConfig.familyNameAssistMemberUrl
        val memberHouseholdId = memberInfo.householdUuid
        val selfHouseholdId = individualRepository.getHouseholdUuidByIndividualUuid(memberInfo.unitNumber, selfId)
        // Leader URL only when the member is neither the current user nor in the current user's household
        return if (memberHouseholdId != selfHouseholdId && memberInfo.individualUuid != selfId)
            toolsConfig.familyNameAssistLeaderUrl
        else
            toolsConfig.familyNameAssistMemberUrl
    }
}
