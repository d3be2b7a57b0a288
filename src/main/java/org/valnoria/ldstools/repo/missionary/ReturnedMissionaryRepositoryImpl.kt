/*
 * Turns synced mission-era and returned-missionary DTOs into rows of the Room missionary database,
 * and serves read queries and Flows over those rows. DTOs that lack required fields are dropped
 * without error. Privacy strings that are not recognised fall back to STAKE. Each saved missionary
 * is written with its phones and emails, all keyed by the same era and individual uuid pair. Eras
 * are replaced per proxy flag, and missionaries are replaced per era, with orphaned rows removed
 * afterwards. Every call reads missionaryDatabaseWrapper.database when it runs, so no database
 * reference is kept between calls.
 */
package org.valnoria.ldstools.repo.missionary

import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import javax.inject.Inject
import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.dto.DtoEmail
import org.valroro.membertools.shared.sync.dto.DtoMissionEra
import org.valroro.membertools.shared.sync.dto.DtoPhone
import org.valroro.membertools.shared.sync.dto.DtoReturnedMissionary
import org.valnoria.ldstools.core.data.email.toEmailType
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.core.missionary.asMissionEraUuid
import org.valnoria.ldstools.core.missionary.asReturnedMissionaryUuid
import org.valnoria.ldstools.database.missionary.MissionaryDatabase
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEra
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEmailEntity
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryPhoneEntity

class ReturnedMissionaryRepositoryImpl @Inject constructor(
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
) : ReturnedMissionaryRepository {

    /**
     * Matches on both the era uuid and the individual uuid, the same pair that
     * saveReturnedMissionary writes into the missionary, phone and email rows.
     */
    override fun getReturnedMissionaryFlow(
        missionEraUuid: MissionEraUuid,
        returnedMissionaryUuid: ReturnedMissionaryUuid,
    ): Flow<ReturnedMissionaryEntity?> =
        missionaryDatabaseWrapper.database.returnedMissionaryDao()
            .findByMissionUuidAndIndividualUuidFlow(missionEraUuid, returnedMissionaryUuid)

    override fun getMissionFlow(missionEraUuid: MissionEraUuid): Flow<MissionEra?> =
        missionaryDatabaseWrapper.database.missionEraDao()
            .findByUuidFlow(missionEraUuid)

    /**
     * Replaces every stored era that has the given proxy flag with the mapped DTOs. Eras with the
     * other flag are untouched. An empty or fully filtered list deletes all eras for that flag and
     * inserts nothing. For example, three DTOs where one has no leader uuid save two rows.
     */
    override suspend fun processAndSaveMissionEras(dtos: List<DtoMissionEra>, proxy: Boolean) {
        val eraEntities = dtos.mapNotNull { era ->
            val uuid = era.uuid ?: return@mapNotNull null
            val name = era.mission?.name ?: return@mapNotNull null
            val leaderUuid = era.leader?.uuid ?: return@mapNotNull null
            val spouseUuid = era.spouse?.uuid
            MissionEra(
                uuid = MissionEraUuid(uuid),
                name = name,
                startDate = era.serviceStarted,
                endDate = era.serviceEnded,
                leaderUuid = leaderUuid,
                spouseUuid = spouseUuid,
                proxy = proxy,
            )
        }
        missionaryDatabaseWrapper.database.run {
            // Delete and insert share one transaction, so a failing insert rolls back the delete
            // and no reader sees the flag's eras emptied in between.
            withTransaction {
                missionEraDao().deleteAllByProxy(proxy)
                missionEraDao().insertAll(eraEntities)
            }
        }
    }

    /**
     * Only eras that appear in the DTOs are cleared, so missionaries of other eras survive.
     * Example: DTOs for eras A and B delete every stored missionary of A and B, reinsert the valid
     * DTOs, then prune orphans. An era C that is already stored keeps its rows.
     */
    override suspend fun processAndSaveReturnedMissionaries(dtos: List<DtoReturnedMissionary>) {
        missionaryDatabaseWrapper.database.run {
            withTransaction {

                // delete all returned missionaries for any mission era uuids that came over the network
                dtos.mapNotNull { it.missionEraUuid?.asMissionEraUuid() }.toSet()
                    .run { returnedMissionaryDao().deleteAllReturnedMissionariesForEras(this) }

                // recreate and save all returned missionaries that came over the network into the database
                dtos.forEach { saveReturnedMissionary(it, missionaryDatabase = this) }

                // delete all orphaned entries (not connected to an era)
                returnedMissionaryDao().deleteAllOrphaned()
            }
        }
    }

    /**
     * Removes era rows only; missionary rows that pointed at them are left for a later orphan
     * cleanup.
     */
    override suspend fun deleteAllMissionEras(proxy: Boolean) {
        missionaryDatabaseWrapper.database.missionEraDao().deleteAllByProxy(proxy)
    }

    /**
     * Silently does nothing for a null DTO or one missing era uuid, uuid, display name, preferred
     * name or opt-in date. Each return@run leaves the run block before anything is inserted, so no
     * partial missionary is written. The database defaults to the wrapper's current one; callers
     * inside a transaction pass their own.
     */
    internal suspend fun saveReturnedMissionary(
        returnedMissionary: DtoReturnedMissionary?,
        missionaryDatabase: MissionaryDatabase = missionaryDatabaseWrapper.database,
    ) {
        returnedMissionary?.run {
            ReturnedMissionaryEntity(
                missionEraUuid = missionEraUuid?.asMissionEraUuid() ?: return@run,
                individualUuid = uuid?.asReturnedMissionaryUuid() ?: return@run,
                displayName = displayName ?: return@run,
                preferredName = preferredName ?: return@run,
                sortName = sortName ?: displayName ?: return@run,
                marriedName = familyName,
                optedInDate = optedInDate ?: return@run,
                photoPrivacy = privacy?.photo?.let { runCatching { PrivacyLevel.valueOf(it) }.getOrNull() } ?: PrivacyLevel.STAKE,
                // Photos may be viewed until a photo request is refused (PhotoAuthorizationInterceptor).
                viewPhoto = true,
            ).let { returnedMissionaryEntity ->
                val phoneEntities = phones?.mapNotNull { phone ->
                    mapDtoPhoneToReturnedMissionaryPhoneEntity(
                        phone = phone,
                        missionEraUuid = returnedMissionaryEntity.missionEraUuid,
                        missionaryUuid = returnedMissionaryEntity.individualUuid,
                    )
                } ?: emptyList()

                val emailEntities = emails?.mapNotNull { email ->
                    mapDtoEmailToReturnedMissionaryEmailEntity(
                        email = email,
                        missionEraUuid = returnedMissionaryEntity.missionEraUuid,
                        missionaryUuid = returnedMissionaryEntity.individualUuid,
                    )
                } ?: emptyList()

                // The missionary row is inserted before its phones and emails. These three inserts
                // are atomic only when the caller supplies a transaction.
                missionaryDatabase.run {
                    returnedMissionaryDao().insert(returnedMissionaryEntity)
                    returnedMissionaryPhoneDao().insertAll(phoneEntities)
                    returnedMissionaryEmailDao().insertAll(emailEntities)
                }
            }
        }
    }

    private fun mapDtoPhoneToReturnedMissionaryPhoneEntity(
        phone: DtoPhone,
        missionEraUuid: MissionEraUuid,
        missionaryUuid: ReturnedMissionaryUuid,
    ): ReturnedMissionaryPhoneEntity? {
        // Prefers the E.164 form over the raw number; a phone with neither is dropped. When only
        // the raw number exists, the e164 field below stays null.
        val number = phone.e164 ?: phone.number ?: return null

        // Privacy follows the same STAKE fallback as photos. Unknown or null support entries are
        // dropped from the list, while a null supports list stays null.
        return ReturnedMissionaryPhoneEntity(
            missionEraUuid = missionEraUuid,
            individualUuid = missionaryUuid,
            number = number,
            type = phone.type,
            privacy = phone.privacy?.let { runCatching { PrivacyLevel.valueOf(it) }.getOrNull() } ?: PrivacyLevel.STAKE,
            e164 = phone.e164,
            supports = phone.supports?.mapNotNull { it?.let { runCatching { Support.valueOf(it) }.getOrNull() } },
        )
    }

    private fun mapDtoEmailToReturnedMissionaryEmailEntity(
        email: DtoEmail,
        missionEraUuid: MissionEraUuid,
        missionaryUuid: ReturnedMissionaryUuid,
    ): ReturnedMissionaryEmailEntity? {
        // An email with no address is dropped through the early return inside the constructor
        // arguments.
        return ReturnedMissionaryEmailEntity(
            missionEraUuid = missionEraUuid,
            individualUuid = missionaryUuid,
            email = email.email ?: return null,
            type = email.type?.toEmailType(),
            privacy = email.privacy?.let { runCatching { PrivacyLevel.valueOf(it) }.getOrNull() } ?: PrivacyLevel.STAKE,
        )
    }

    /**
     * Clears missionaries of every era with this proxy flag, then removes orphans. The eras
     * themselves stay. Unlike the save paths, these queries run without a shared transaction.
     */
    override suspend fun deleteAllReturnedMissionaries(proxy: Boolean) {
        missionaryDatabaseWrapper.database.run {
            val missionEraUuids = missionEraDao().findAllIdsByProxy(proxy)
            returnedMissionaryDao().deleteAllReturnedMissionariesForEras(missionEraUuids)
            returnedMissionaryDao().deleteAllOrphaned()
        }
    }

    /**
     * Lookup is by individual uuid alone, unlike the Flow queries, which also take an era uuid.
     */
    override suspend fun getReturnedMissionary(missionaryUuid: ReturnedMissionaryUuid) =
        missionaryDatabaseWrapper.database.returnedMissionaryDao().findByIndividualUuid(missionaryUuid)

    override suspend fun isReturnedMissionaryProxy(missionaryUuid: ReturnedMissionaryUuid) =
        missionaryDatabaseWrapper.database.returnedMissionaryDao().isProxy(missionaryUuid)

    override suspend fun getMissionForReturnedMissionary(missionaryUuid: ReturnedMissionaryUuid) =
        missionaryDatabaseWrapper.database.missionEraDao().findByMissionaryUuid(missionaryUuid)

    override fun getPhonesFlow(
        missionEraUuid: MissionEraUuid,
        returnedMissionaryUuid: ReturnedMissionaryUuid,
    ): Flow<List<ReturnedMissionaryPhoneEntity>> =
        missionaryDatabaseWrapper.database.returnedMissionaryPhoneDao()
            .findAllByMissionUuidAndIndividualUuidFlow(missionEraUuid, returnedMissionaryUuid)

    override fun getEmailsFlow(
        missionEraUuid: MissionEraUuid,
        returnedMissionaryUuid: ReturnedMissionaryUuid,
    ): Flow<List<ReturnedMissionaryEmailEntity>> =
        missionaryDatabaseWrapper.database.returnedMissionaryEmailDao()
            .findAllByMissionUuidAndIndividualUuidFlow(missionEraUuid, returnedMissionaryUuid)

    /**
     * Like the next three queries, this passes the date straight to the DAO, whose comparison
     * against stored opt-in dates decides what counts as new.
     */
    override suspend fun getNewReturnedMissionariesCount(date: LocalDate): Int =
        missionaryDatabaseWrapper.database.returnedMissionaryDao().findCountForNewerOptInDate(date)

    override suspend fun getNewReturnedMissionary(date: LocalDate): ReturnedMissionaryEntity? =
        missionaryDatabaseWrapper.database.returnedMissionaryDao().findFirstByNewerOptInDate(date)

    override suspend fun getMissionErasWithNewReturnedMissionaries(date: LocalDate): List<MissionEra> =
        missionaryDatabaseWrapper.database.missionEraDao().findAllWithNewReturnedMissionariesByDate(date)

    /**
     * Returns the DAO's newest stored opt-in date as a PartialDate.
     */
    override suspend fun getNewestReturnedMissionaryOptInDate(): PartialDate? =
        missionaryDatabaseWrapper.database.returnedMissionaryDao().findNewestOptInDate()

    /**
     * Reports whether the DAO finds any mission era rows, for either proxy flag.
     */
    override suspend fun hasMissions(): Boolean =
        missionaryDatabaseWrapper.database.missionEraDao().hasMissionEras()
}
