/*
 * Declares the storage contract for mission eras and returned missionaries, covering bulk
 * replacement from sync DTOs, single-record lookups, observable Flows and date-based queries.
 * Callers reach data either as a one-shot suspend read or as a Flow to collect, so screens can
 * follow changes while sync code writes through the bulk methods.
 */
package org.valnoria.ldstools.repo.missionary

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoMissionEra
import org.valroro.membertools.shared.sync.dto.DtoReturnedMissionary
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEra
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEmailEntity
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryPhoneEntity

interface ReturnedMissionaryRepository {

    //region CommandMissionEra

    suspend fun hasMissions(): Boolean
    /**
     * The proxy flag is passed through to the implementation, which decides how it limits or marks
     * the deletion.
     */
    suspend fun deleteAllMissionEras(proxy: Boolean)
    /**
     * This takes a proxy flag, whereas the returned-missionary save takes none.
     */
    suspend fun processAndSaveMissionEras(dtos: List<DtoMissionEra>, proxy: Boolean)

    /**
     * The element is nullable, so collectors must handle a missing era.
     */
    fun getMissionFlow(missionEraUuid: MissionEraUuid): Flow<MissionEra?>

    /**
     * Returns null when the implementation finds no era for the given missionary.
     */
    suspend fun getMissionForReturnedMissionary(missionaryUuid: ReturnedMissionaryUuid): MissionEra?

    //end-region

    //region CommandReturnedMissionary

    suspend fun deleteAllReturnedMissionaries(proxy: Boolean)
    /**
     * Takes raw DTOs, which the implementation converts to entities before storing.
     */
    suspend fun processAndSaveReturnedMissionaries(dtos: List<DtoReturnedMissionary>)
    /**
     * The nullable Int lets the implementation report "no answer" apart from zero.
     */
    suspend fun getNewReturnedMissionariesCount(date: LocalDate): Int?
    suspend fun getReturnedMissionary(missionaryUuid: ReturnedMissionaryUuid): ReturnedMissionaryEntity?
    fun getReturnedMissionaryFlow(missionEraUuid: MissionEraUuid, returnedMissionaryUuid: ReturnedMissionaryUuid): Flow<ReturnedMissionaryEntity?>
    /**
     * Three outcomes: true, false, or null, which callers must not treat as false.
     */
    suspend fun isReturnedMissionaryProxy(missionaryUuid: ReturnedMissionaryUuid): Boolean?

    fun getEmailsFlow(
        missionEraUuid: MissionEraUuid,
        returnedMissionaryUuid: ReturnedMissionaryUuid
    ): Flow<List<ReturnedMissionaryEmailEntity>>

    /**
     * Both UUIDs are required, so the lookup is scoped to one era as well as one missionary.
     */
    fun getPhonesFlow(
        missionEraUuid: MissionEraUuid,
        returnedMissionaryUuid: ReturnedMissionaryUuid
    ): Flow<List<ReturnedMissionaryPhoneEntity>>
    //endregion

    //region QueryMissionEra

    suspend fun getMissionErasWithNewReturnedMissionaries(date: LocalDate): List<MissionEra>

    //end-region

    //region QueryReturnedMissionary

    suspend fun getNewestReturnedMissionaryOptInDate(): PartialDate?
    suspend fun getNewReturnedMissionary(date: LocalDate): ReturnedMissionaryEntity?

    //endregion
}
