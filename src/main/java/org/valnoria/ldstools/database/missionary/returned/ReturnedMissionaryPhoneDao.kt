/*
 * Declares the contract for storing returned-missionary phone rows, singly or in bulk, and for
 * observing, as a Flow, all phone rows for one mission era and person.
 */
package org.valnoria.ldstools.database.missionary.returned

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryPhoneEntity

interface ReturnedMissionaryPhoneDao {

    suspend fun insert(vararg entity: ReturnedMissionaryPhoneEntity)

    suspend fun insertAll(entities: Collection<ReturnedMissionaryPhoneEntity>)

    fun findAllByMissionUuidAndIndividualUuidFlow(missionEraUuid: MissionEraUuid, returnedMissionaryUuid: ReturnedMissionaryUuid): Flow<List<ReturnedMissionaryPhoneEntity>>
}
