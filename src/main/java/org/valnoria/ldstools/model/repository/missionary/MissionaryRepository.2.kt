package org.valnoria.ldstools.model.repository.missionary

import org.valroro.membertools.shared.sync.data.MissionType
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.dto.DtoCompanionship
import org.valroro.membertools.shared.sync.dto.DtoMissionEra
import org.valroro.membertools.shared.sync.dto.DtoMissionary
import org.valnoria.ldstools.database.missionary.entities.leader.MissionLeader
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType

/**
 * Builds a leader row for the era's leader, or null if the era, leader, name, mission name or
 * opt-in is missing. An opt-in, dirty or syncing flag already stored locally wins over the server
 * value.
 */
private fun DtoMissionEra.toMissionLeader(proxy: Boolean, oldData: MissionLeader?): MissionLeader? = MissionLeader(
    missionEraUuid = uuid ?: return null,
    leaderUuid = leader?.uuid ?: return null,
    leaderName = leader?.preferredName ?: return null,
    missionName = mission?.name ?: return null,
    started = serviceStarted,
    ended = serviceEnded,
    optedIn = oldData?.optedIn ?: leader?.optedIn ?: return null,
    proxy = proxy,
    dirty = oldData?.dirty ?: false,
    syncing = oldData?.syncing ?: false,
)

/**
 * Same as toMissionLeader but for the spouse, so one era can yield two rows sharing the same
 * missionEraUuid.
 */
private fun DtoMissionEra.toMissionSpouse(proxy: Boolean, oldData: MissionLeader?): MissionLeader? = MissionLeader(
    missionEraUuid = uuid ?: return null,
    leaderUuid = spouse?.uuid ?: return null,
    leaderName = spouse?.preferredName ?: return null,
    missionName = mission?.name ?: return null,
    started = serviceStarted,
    ended = serviceEnded,
    optedIn = oldData?.optedIn ?: spouse?.optedIn ?: return null,
    proxy = proxy,
    dirty = oldData?.dirty ?: false,
    syncing = oldData?.syncing ?: false,
)

/**
 * Emits one row per missionary per unit number, so a companionship covering three units gives
 * three copies of each missionary. A missionary with a missing uuid, name, or an unknown sex or
 * type is skipped.
 */
private fun DtoCompanionship.mapToMissionaryAssigned(): List<Missionary> {
    val list = mutableListOf<Missionary>()
    // One entry per missionary for each unit the companionship is assigned to
    unitNumbers?.forEach { unitNumber ->
        missionaries?.forEach { dtoMissionary ->
            val missionary = Missionary(
                uuid = dtoMissionary.uuid ?: return@forEach,
                sourceType = SourceType.ASSIGNED,
                companionshipUuid = unitNumber,
                areaUuid = areaId,
                sex = dtoMissionary.sex?.let { try { Sex.valueOf(it) } catch (e: Exception) { null } } ?: return@forEach,
                type = dtoMissionary.type?.let { try { MissionType.valueOf(it) } catch (e: Exception) { null } } ?: return@forEach,
                preferredName = dtoMissionary.preferredName ?: return@forEach,
                sortName = dtoMissionary.sortName ?: dtoMissionary.displayName ?: dtoMissionary.preferredName ?: return@forEach,
                email = dtoMissionary.email,
                phone = dtoMissionary.phone,
                companionshipEmail = email,
                companionshipPhone = phone,
                missionName = mission?.name,
                missionPhone = mission?.phone,
                missionAddress = mission?.address,
                missionUnitNumber = mission?.unitNumber,
                missionEra = true,
            )
            // Each added row is built fresh for its unit number, because companionshipUuid holds
            // that unit.
            list.add(missionary)
        }
    }

    return list
}

/**
 * Returns null when any required field is absent or sex or type names no enum constant; valueOf
 * throws on unknown text, which is caught and treated as missing.
 */
private fun DtoMissionary.mapToMissionaryServing(): Missionary? =
    Missionary(
        uuid = uuid ?: return null,
        sourceType = SourceType.SERVING,
        companionshipUuid = unitNumber ?: return null,
        areaUuid = null,
        sex = sex?.let { try { Sex.valueOf(it) } catch (e: Exception) { null } } ?: return null,
        type = type?.let { try { MissionType.valueOf(it) } catch (e: Exception) { null } } ?: return null,
        preferredName = preferredName ?: return null,
        sortName = sortName ?: displayName ?: preferredName ?: return null,
        email = email,
        phone = phone,
        companionshipEmail = null,
        companionshipPhone = null,
        missionName = mission?.name,
        missionPhone = mission?.phone,
        missionAddress = mission?.address,
        missionUnitNumber = mission?.unitNumber,
        missionEra = true,
    )

/**
 * With no areaId nothing is returned, since the area id serves as the companionship key for
 * referrals.
 */
private fun DtoCompanionship.mapToMissionaryReferral(): List<Missionary> {
    val companionshipUuid = areaId ?: return emptyList()
    return missionaries?.mapNotNull { dtoMissionary ->
        Missionary(
            uuid = dtoMissionary.uuid ?: return@mapNotNull null,
            sourceType = SourceType.REFERRAL,
            companionshipUuid = companionshipUuid,
            areaUuid = areaId,
            sex = dtoMissionary.sex?.let { try { Sex.valueOf(it) } catch (e: Exception) { null } } ?: return@mapNotNull null,
            type = dtoMissionary.type?.let { try { MissionType.valueOf(it) } catch (e: Exception) { null } } ?: return@mapNotNull null,
            preferredName = dtoMissionary.preferredName ?: return@mapNotNull null,
            sortName = dtoMissionary.sortName ?: dtoMissionary.displayName ?: dtoMissionary.preferredName ?: return@mapNotNull null,
            email = dtoMissionary.email,
            phone = dtoMissionary.phone,
            companionshipEmail = email,
            companionshipPhone = phone,
            missionName = mission?.name,
            missionPhone = mission?.phone,
            missionAddress = mission?.address,
            missionUnitNumber = mission?.unitNumber,
            missionEra = true,
        )
    } ?: emptyList()
}
