/*
 * Reads callings (positions) from the member database and builds reactive lists of members with
 * and without callings for the currently selected report unit. Both list flows take the same path:
 * the current report unit number preference is looked up as a church unit row, that unit picks a
 * position DAO query, and the query result is combined with the device setting for downloading
 * directory photos. transformLatest cancels the previous inner query whenever the unit number or
 * unit row changes, so only results for the latest unit are emitted.
 */
package org.valnoria.ldstools.model.repository.position

import android.app.Application
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.database.member.entities.position.PositionEntity
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType
import org.valnoria.ldstools.database.missionary.entities.missionary.toPosition
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.model.data.position.MemberWithCallingPhoto
import org.valnoria.ldstools.model.data.position.MemberWithoutCallingPhoto
import org.valnoria.ldstools.model.data.position.MembersWithCallingsSection
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.repo.member.position.MemberWithoutCalling

@Reusable
class PositionRepository @Inject constructor(
    private val application: Application,
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
) {
    /**
     * Returns the individual's positions from the member database, with the position of a SERVING
     * missionary of the same uuid appended last; for example, two callings plus a serving
     * missionary give three entries.
     */
    suspend fun findCallingsForIndividual(individualUuid: String): List<PositionEntity> = coroutineScope {
        val positions = memberDatabaseWrapper.getDatabase().positionDao().findPositionsForIndividualUuid(individualUuid)
        // A currently serving missionary is listed as an additional position
        val missionary = missionaryDatabaseWrapper.getDatabase().missionaryDao()
            .findByUuidAndType(individualUuid, SourceType.SERVING)
        // The plus operator builds a new list, so the DAO result itself is not changed.
        if (missionary != null) positions + missionary.toPosition(application) else positions
    }

    /**
     * A null sex means no sex filter; a stake unit is queried by parent unit number and its rows
     * are marked to show their unit.
     */
    fun findMembersWithoutCallingForSexFlow(sex: Sex?): Flow<List<MemberWithoutCallingPhoto>> {
        return memberDatabaseWrapper.getDatabase().let { database ->
            combine(
                userPreferenceDataSource.currentReportUnitNumberFlow
                    .transformLatest { emitAll(database.churchUnitDao().findByUnitNumberFlow(it)) }
                    .transformLatest {
                        val unit = it
                        emitAll(
                            if (unit == null) flowOf(emptyList()) else {
                                // Four cases: stake without sex uses the parent-unit query, stake
                                // with sex adds the sex filter, a non-stake unit without sex uses
                                // the unit query, and otherwise unit plus sex; for example, a
                                // non-stake unit with a sex given reaches the else branch.
                                val query: Flow<List<MemberWithoutCalling>> = when {
                                    unit.isStakeUnit && sex == null -> memberDatabaseWrapper.getDatabase()
                                        .positionDao().findMembersWithoutCallingForParentUnitFlow(unit.unitNumber)
                                    // Sex is non-null here, because the stake-and-null case is
                                    // matched by the branch above.
                                    unit.isStakeUnit -> memberDatabaseWrapper.getDatabase()
                                        .positionDao()
                                        .findMembersWithoutCallingForParentUnitAndSexFlow(unit.unitNumber, sex)
                                    sex == null -> memberDatabaseWrapper.getDatabase()
                                        .positionDao().findMembersWithoutCallingForUnitFlow(unit.unitNumber)
                                    else -> memberDatabaseWrapper.getDatabase()
                                        .positionDao().findMembersWithoutCallingForUnitAndSexFlow(unit.unitNumber, sex)
                                }.onEach {
                                    // Each emitted row is changed in place before it leaves the
                                    // flow, so showUnit is true only when the unit is a stake.
                                    it.forEach {
                                        it.showUnit = unit.isStakeUnit
                                    }
                                }
                                query
                            },
                        )
                    },
                devicePreferenceDataSource.downloadDirectoryPhotosFlow
            ) { list, downloadPhotos ->
                list.map {
                    // combine re-emits whenever either the member list or the photo download
                    // setting changes, and each row is wrapped with the latest setting.
                    MemberWithoutCallingPhoto(it, downloadPhotos)
                }
            }
        }
    }
    
    /**
     * The section picks the query, by unit number only: three sections choose a sort order and
     * NOT_SET_APART filters instead; there is no sex or stake handling here.
     */
    fun findMembersWithCallingForSectionFlow(
        section: MembersWithCallingsSection,
    ): Flow<List<MemberWithCallingPhoto>> {
        return memberDatabaseWrapper.getDatabase().let { db ->
            combine(
                userPreferenceDataSource.currentReportUnitNumberFlow
                    .transformLatest { emitAll(db.churchUnitDao().findByUnitNumberFlow(it)) }
                    .transformLatest {
                        val unit = it
                        emitAll(
                            if (unit == null) flowOf(emptyList()) else {
                                when (section) {
                                    MembersWithCallingsSection.NAME -> db.positionDao()
                                        .findMembersWithCallingForUnitOrderByNameFlow(unit.unitNumber)
                                    MembersWithCallingsSection.ORGANIZATION -> db.positionDao()
                                        .findMembersWithCallingForUnitOrderByOrgFlow(unit.unitNumber)
                                    MembersWithCallingsSection.DURATION -> db.positionDao()
                                        .findMembersWithCallingForUnitOrderByDurationFlow(unit.unitNumber)
                                    MembersWithCallingsSection.NOT_SET_APART -> db.positionDao()
                                        .findMembersWithCallingForUnitAndNotSetApartFlow(unit.unitNumber)
                                }
                            },
                        )
                    },
                devicePreferenceDataSource.downloadDirectoryPhotosFlow,
            ) { list, downloadPhotos ->
                list.map {
                    // Each row is wrapped with the current photo download setting, as in the
                    // members-without-calling flow.
                    MemberWithCallingPhoto(it, downloadPhotos)
                }
            }
        }
    }
}
