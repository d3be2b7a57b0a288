/*
 * Builds, tracks and sends requests that move members of a household out, keeping each request as
 * a local record with its selected members and what server lookups found. The record is created
 * with every household member selected, then edited through the async setters, which run on the
 * application scope with the IO dispatcher so they finish even if the caller goes away.
 * processMoveRecordAddressContactInfoAsync saves the destination and then resolves it over the
 * network into found households, addresses and serving units. Submitting hands the record to a
 * background worker. The worker calls postMoveOut, whose result either completes the record,
 * stores an error on it, or asks for a retry; the flows read the same records so screens follow
 * every step.
 */
package org.valnoria.ldstools.model.repository.record

import com.google.android.gms.maps.model.LatLng
import java.util.UUID
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import androidx.work.WorkInfo
import dagger.Reusable
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transform
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabase
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabaseWrapper
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundUnit
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.TargetHouseholdLookupData
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.RecordMemberInfoPreferenceDataSource
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.model.repository.notification.NotificationRepository
import org.valnoria.ldstools.model.repository.record.data.GeocodeResponse
import org.valnoria.ldstools.model.repository.record.data.HouseholdSearchResponse
import org.valnoria.ldstools.model.repository.record.data.MoveOutResponse
import org.valnoria.ldstools.model.repository.record.data.UnitSearchResponse
import org.valnoria.ldstools.model.security.AuditManager
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual
import org.valnoria.ldstools.ux.members.move.address.AddressData
import org.valnoria.ldstools.work.WorkScheduler
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.dto.DtoMoveOutUpdate
import org.valroro.membertools.shared.sync.dto.DtoUnitLookup
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.asMoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundIndividual
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundMailingAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutRecord
import org.valnoria.ldstools.domain.recordmemberinfo.moveout.MoveOutRecordSummaryData
import org.valnoria.ldstools.model.webservice.tools.map.toMoveAddress

/**
 * A missing member list gives an empty list. Inside it, a member without a uuid, display name or
 * head flag is skipped, and if the household itself has no uuid or family name every member is
 * skipped. An age group or sex name that does not match the enum becomes null instead of failing
 * the conversion.
 */
internal fun DtoHousehold.toMoveOutFoundIndividuals(id: String): List<MoveOutFoundIndividual> {
    val dtoMembers = members ?: return emptyList()
    return dtoMembers
        .mapNotNull { dtoHouseholdMember ->
            MoveOutFoundIndividual(
                moveOutId = id,
                householdUuid = uuid ?: return@mapNotNull null,
                individualUuid = dtoHouseholdMember.uuid ?: return@mapNotNull null,
                displayName = dtoHouseholdMember.displayName ?: return@mapNotNull null,
                familyName = familyName ?: return@mapNotNull null,
                head = dtoHouseholdMember.head ?: return@mapNotNull null,
                ageGroup = dtoHouseholdMember.ageGroup?.let {
                    try {
                        AgeGroup.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                },
                birthDate = dtoHouseholdMember.birthDate,
                mrn = dtoHouseholdMember.mrn,
                sex = dtoHouseholdMember.sex?.let {
                    try {
                        Sex.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                },
                outOfUnit = dtoHouseholdMember.outOfUnit == true,
            )
        }
}

/**
 * Each call makes a fresh random address id, so converting the same address twice gives two rows;
 * null when the address cannot be turned into a move address.
 */
internal fun DtoAddress.toMoveOutFoundAddress(id: String): MoveOutFoundAddress? {
    val now = UUID.randomUUID().toString()
    return MoveOutFoundAddress(
        moveOutId = id,
        addressId = now,
        address = toMoveAddress()?.asMoveAddress() ?: return null,
    )
}

/**
 * Same as the residential version: a new random id per call, and null when the address does not
 * convert.
 */
internal fun DtoAddress.toMoveOutFoundMailingAddress(id: String): MoveOutFoundMailingAddress? {
    val now = UUID.randomUUID().toString()
    return MoveOutFoundMailingAddress(
        moveOutId = id,
        addressId = now,
        address = toMoveAddress()?.asMoveAddress() ?: return null,
    )
}

/**
 * A coordinate of exactly 0.0 counts as missing, so lat 0.0 with lng 12.5 gives null, as does a
 * null on either side.
 */
internal fun Household.getLatLng(): LatLng? = lat
    ?.let { lat -> lng?.let { lng -> lat to lng } }
    ?.takeIf { it.first != 0.0 && it.second != 0.0 }
    ?.let { (lat, lng) -> LatLng(lat, lng) }

/**
 * Builds the request body by destination. A known address with no saved address gives null, which
 * postMoveOut treats as a failure. An unchanging address sends no address with bypassStandardize
 * true. Joining a household sends no address, only the target fields from the record and its
 * lookup data. The unit is sent in all three cases.
 */
internal fun MoveOutRecord.toMoveOutDto(
    individualIds: List<String>,
): DtoMoveOutUpdate? {
    return when (destinationType) {
        DestinationType.ADDRESS_KNOWN -> {
            DtoMoveOutUpdate(
                address = address?.toDtoAddress() ?: return null,
                bypassStandardize = addressVerified.nullIfFalse(),
                date = date,
                mailingAddress = mailingAddress?.toDtoAddress(),
                memberUuids = individualIds,
                targetBirthDate = null,
                targetCountryId = null,
                targetHouseholdUuid = null,
                targetMrn = null,
                targetName = null,
                targetSex = null,
                unit = targetUnit,
            )
        }

        DestinationType.ADDRESS_UNCHANGING -> {
            DtoMoveOutUpdate(
                address = null,
                bypassStandardize = true,
                date = date,
                mailingAddress = null,
                memberUuids = individualIds,
                targetBirthDate = null,
                targetCountryId = null,
                targetHouseholdUuid = null,
                targetMrn = null,
                targetName = null,
                targetSex = null,
                unit = targetUnit,
            )
        }

        DestinationType.JOIN_HOUSEHOLD -> {
            DtoMoveOutUpdate(
                address = null,
                date = date,
                mailingAddress = null,
                memberUuids = individualIds,
                targetBirthDate = targetLookupData?.birthDate,
                targetCountryId = targetLookupData?.countryId,
                targetHouseholdUuid = targetHouseholdUuid,
                targetMrn = targetMrn,
                targetName = targetLookupData?.name,
                targetSex = targetLookupData?.sex,
                unit = targetUnit,
            )
        }
    }
}

// Only sent when a target unit number or name is known
private inline val MoveOutRecord.targetUnit: DtoUnitLookup?
    get() = if (targetUnitNumber == null && targetUnitName == null) null
    else DtoUnitLookup(
        unitNumber = targetUnitNumber,
        name = targetUnitName,
    )

/**
 * Copies the summary fields one to one; workerState is left null here and filled in by
 * moveOutRecordDraftsFlow.
 */
internal fun MoveOutRecordSummaryData.toMoveOutRecordSummary(): MoveOutRecordSummary {
    return MoveOutRecordSummary(
        id = id,
        date = date,
        householdUuid = householdUuid,
        title = title,
        subtitleCount = subtitleCount,
        address = address,
        workerId = workerId,
        error = error,
        completed = completed,
    )
}

/**
 * Works over two databases: members are read from the member database, and requests and their
 * found results live in the record database.
 */
@Reusable
class MoveOutRecordRepository @Inject constructor(
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val recordMemberInfoDatabaseWrapper: RecordMemberInfoDatabaseWrapper,
    private val recordMemberInfoRemoteSource: RecordMemberInfoRemoteSource,
    private val recordMemberInfoPreferenceDataSource: RecordMemberInfoPreferenceDataSource,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val notificationRepository: NotificationRepository,
    internal val workScheduler: WorkScheduler,
    internal val auditManager: AuditManager,
    private val json: Json,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Asked of the wrapper on each use and never cached here, like the DAO below.
     */
    private val database get() = recordMemberInfoDatabaseWrapper.database
    private val moveOutDao get() = database.moveOutDao()

    val showOfflineMessageFlow: Flow<Boolean> get() = recordMemberInfoPreferenceDataSource.showMoveOfflineNoticeFlow

    /**
     * Only ever sets the flag to false, so once dismissed the offline notice stays hidden; it runs
     * on the application scope so the write outlives the caller.
     */
    fun setShowOfflineMessageAsync() = appScope.launch { recordMemberInfoPreferenceDataSource.setShowMoveOfflineNotice(false) }

    /**
     * Every move-out request with the state of its worker, found by the request's worker id; a
     * request without a running worker keeps a null state.
     */
    internal val moveOutRecordDraftsFlow: Flow<List<MoveOutRecordSummary>>
        get() = moveOutDao.findMoveOutSummariesFlow()
            .combine(workScheduler.getWorkerInfosByTagFlow("MoveOutWorker.TAG")) { summaries, workInfos ->
                val workerInfosByIds = associateWorkersById(workInfos)
                // Summaries are mapped first and then given their worker state in place, keyed by
                // worker id; a summary whose worker id is null or not among the workers keeps a
                // null state.
                summaries.map { it.toMoveOutRecordSummary() }
                    .onEach { it.workerState = workerInfosByIds[it.workerId]?.state }
            }

    fun getMoveOutRecordFlow(id: String): Flow<MoveOutRecord?> = moveOutDao.findMoveOutRecordFlow(id)

    suspend fun getMoveOutRecord(id: String): MoveOutRecord? = moveOutDao.findMoveOutRecordFlow(id).first()

    /**
     * Without a worker id the flow gives one null and ends, so callers can collect it the same way
     * either way.
     */
    fun getWorkerStatusFlow(workerId: String?): Flow<WorkInfo?> =
        workerId?.let { workScheduler.getWorkerInfoFlow(it) } ?: flowOf(null)

    // The selected members of the household, as the member database shows them
    fun getMoveOutRecordPeopleFlow(id: String): Flow<List<DisplayIndividual>?> = getMoveOutRecordFlow(id)
        .flatMapLatest { record -> flow { moveOutRecordPeopleTransform(this, record, database, id) } }
        .flatMapLatest { pair -> flow { memberPeopleTransform(this, pair, memberDatabaseWrapper.database) } }

    /**
     * Takes only the current list; a null list gives an empty one.
     */
    suspend fun getMoveOutRecordPeople(id: String): List<DisplayIndividual> = getMoveOutRecordPeopleFlow(id).first().orEmpty()

    fun getMoveOutTargetHouseholdFlow(id: String): Flow<MoveOutTargetHousehold?> =
        getMoveOutRecordFlow(id).mapLatest { moveOutTargetHouseholdBuilder(it, database) }

    suspend fun getMoveOutIndividuals(id: String): List<String> = moveOutDao.findAllIndividualIdsForMoveOutRecord(id)

    suspend fun getFoundUnits(id: String): List<MoveOutFoundUnit> = moveOutDao.findAllFoundUnitsForRecord(id)

    /**
     * The individuals found for the request, one list per household.
     */
    fun getHouseholdsForMoveOutRequestFlow(id: String): Flow<List<List<MoveOutFoundIndividual>>> =
        moveOutDao.findFoundIndividualsForMoveOutIdFlow(id).mapLatest { individuals -> individuals.groupBy { it.householdUuid }.values.toList() }

    fun getFoundAddressesFlow(id: String) = moveOutDao.findMoveOutFoundAddressesFlow(id)

    fun getFoundMailingAddressesFlow(id: String) = moveOutDao.findMoveOutFoundMailingAddressesFlow(id)

    suspend fun hasMultipleMailingAddresses(id: String): Boolean = moveOutDao.hasMailingAddressesIgnoreHash(id)

    /**
     * Re-runs the search whenever the current unit number or the photo setting changes, and
     * flatMapLatest cancels a search still running for older values.
     */
    fun searchIndividualsForCurrentMoveOutUnitFlow(name: String): Flow<List<DisplayIndividualPhoto>?> =
        recordMemberInfoPreferenceDataSource.currentMoveOutUnitNumberFlow
            .combine(devicePreferenceDataSource.downloadDirectoryPhotosFlow) { unitNumber, photosEnabled ->
                memberDatabaseWrapper.database.churchUnitDao().findByUnitNumber(unitNumber) to photosEnabled
            }
            .flatMapLatest { pair -> flow { emitIndividualsForUnit(pair, name, memberDatabaseWrapper.database) } }

    /**
     * Starts a request for the household, with all its members selected; returns the new id.
     */
    fun createMoveOutRecordAsync(unitNumber: Long, householdUuid: String): Deferred<String> = appScope.async(ioDispatcher) {
        // The id is made before the title is worked out because getTitleAndSubtitleCount takes it.
        val id = UUID.randomUUID().toString()
        // Every member of the household is selected at the start.
        val familyUuids = memberDatabaseWrapper.database.individualDao().findAllUuidsForHousehold(householdUuid)
        // The household uuid is passed in because the record is not stored yet, so the title
        // lookup cannot read it from the database.
        val (title, subtitleCount) = getTitleAndSubtitleCount(id, familyUuids, database, householdUuid)
        // A new request starts as a known-address move dated today, with nothing verified, no
        // worker and no error.
        val record = MoveOutRecord(
            id = id,
            unitNumber = unitNumber,
            date = LocalDate.now().toKotlinLocalDate(),
            householdUuid = householdUuid,
            destinationType = DestinationType.ADDRESS_KNOWN,
            title = title,
            subtitleCount = subtitleCount.toInt(),
            address = null,
            addressHash = null,
            addressVerified = false,
            mailingAddress = null,
            mailingAddressHash = null,
            mailingAddressVerified = false,
            targetMrn = null,
            targetLookupData = null,
            targetLookupHash = null,
            targetHouseholdUuid = null,
            targetUnitNumber = null,
            targetUnitName = null,
            workerId = null,
            error = null,
            completed = false,
        )
        // The record and its member ids are stored together; the id is returned only after this.
        insertMoveOutRecordWithIndividualIds(database, record, familyUuids)
        id
    }

    /**
     * The title is the name of the first selected member (heads come first); the count is how many
     * others go with them.
     */
    internal suspend fun getTitleAndSubtitleCount(
        id: String,
        individualIds: Collection<String>,
        db: RecordMemberInfoDatabase,
        householdUuid: String? = null,
    ): Pair<String, Number> {
        // Without a household uuid the request must already exist, since its household is read
        // from the stored record.
        val uuid = householdUuid ?: db.moveOutDao().findMoveOutRecord(id).householdUuid
        // Only the selected ids that are in that household are looked up, so ids from another
        // household are not counted.
        val people = memberDatabaseWrapper.database.individualDao().findAllDisplayForHouseholdAndUuidsFlow(uuid, individualIds.toList()).first()
            .sortedByDescending { it.head }
        // With three selected members where Ann is the head, this gives ("Ann", 2); with none
        // found it gives ("", 0), never a negative count.
        return people.firstOrNull()?.displayName.orEmpty() to (people.size - 1).coerceAtLeast(0)
    }

    fun setMoveOutSelectedIndividualsAsync(id: String, individualIds: Collection<String>) = appScope.async(ioDispatcher) {
        setMoveOutSelectedIndividuals(database, id, individualIds, this@MoveOutRecordRepository)
    }

    fun updateMoveOutRecordTargetHouseholdUuidAsync(id: String, householdUuid: String) = appScope.async(ioDispatcher) {
        // True only when a row was updated, so false means no request has that id.
        moveOutDao.updateTargetHousehold(id, householdUuid) > 0
    }

    // A unit that is not listed is sent by what the user typed: a number or a name
    fun updateTargetUnitAsync(id: String, unit: MoveOutFoundUnit, unitNameOrNumber: String?) = appScope.async(ioDispatcher) {
        // A request that no longer exists ends this without any change.
        val record = getMoveOutRecord(id) ?: return@async
        // A unit number of 0 marks a unit that is not in the found list, so the typed text is used
        // instead.
        val listed = unit.unitNumber != 0L
        // Typing "1234" stores number 1234 and no name; typing "North Ward" stores no number and
        // the name as typed; blank text stores neither.
        moveOutDao.updateRecord(
            record.copy(
                targetUnitNumber = if (listed) unit.unitNumber else unitNameOrNumber?.trim()?.toLongOrNull(),
                targetUnitName = if (listed) unit.name else unitNameOrNumber?.takeIf { it.isNotBlank() && it.trim().toLongOrNull() == null },
            )
        )
    }

    fun updateMoveOutRecordAddressContactInfoAsync(
        id: String,
        destinationType: DestinationType,
        address: Country?,
        addressData: AddressData?,
        addressFromMap: Boolean,
        mailingAddress: Country?,
        mailingAddressData: AddressData?,
        targetMrn: String?,
        targetName: String?,
        targetBirthdate: LocalDate?,
        targetSex: Sex?,
        targetCountry: Country?,
        targetUnitNumber: Long?,
        targetUnitName: String?,
    ) = appScope.async(ioDispatcher) {
        // Kept separate from the processing call so the destination can be saved without any
        // network lookup.
        saveAddressContactInfo(
            id, destinationType, address, addressData, addressFromMap, mailingAddress, mailingAddressData,
            targetMrn, targetName, targetBirthdate, targetSex, targetCountry, targetUnitNumber, targetUnitName,
        )
    }

    // Returns the saved record, or null when the request no longer exists
    private suspend fun saveAddressContactInfo(
        id: String,
        destinationType: DestinationType,
        country: Country?,
        addressData: AddressData?,
        addressFromMap: Boolean,
        mailingCountry: Country?,
        mailingAddressData: AddressData?,
        targetMrn: String?,
        targetName: String?,
        targetBirthdate: LocalDate?,
        targetSex: Sex?,
        targetCountry: Country?,
        targetUnitNumber: Long?,
        targetUnitName: String?,
    ): MoveOutRecord? {
        // The stored record is read first so the new hashes can be compared with the saved ones.
        val record = getMoveOutRecord(id) ?: return null
        val address = addressData?.toMoveAddress(country, json)
        // An empty mailing form is stored as no mailing address at all.
        val mailingAddress = mailingAddressData?.takeIf { !it.isEmpty }?.toMoveAddress(mailingCountry, json)
        // Lookup data needs both a name and a birth date; with either missing only the membership
        // number is kept for the search.
        val lookupData = if (targetName != null && targetBirthdate != null) {
            TargetHouseholdLookupData(targetName, targetBirthdate.toKotlinLocalDate(), targetCountry?.id, targetCountry?.name, targetSex, targetUnitNumber, targetUnitName)
        } else null
        // The hashes are stored next to each value so the next save can tell whether the user
        // changed it.
        val addressHash = address?.hashCode()?.toString()
        val mailingAddressHash = mailingAddress?.hashCode()?.toString()
        // The membership number and lookup data are hashed together, so changing either one counts
        // as a new target.
        val lookupHash = (targetMrn to lookupData).hashCode().toString()
        // An unchanged address keeps its verified flag, and a pick from the map also verifies it;
        // a changed address is verified only when it came from the map. A mailing address keeps
        // its flag only if it is unchanged.
        val updatedRecord = record.copy(
            destinationType = destinationType,
            address = address,
            addressHash = addressHash,
            addressVerified = if (addressHash == record.addressHash) record.addressVerified || addressFromMap else addressFromMap,
            mailingAddress = mailingAddress,
            mailingAddressHash = mailingAddressHash,
            mailingAddressVerified = mailingAddressHash == record.mailingAddressHash && record.mailingAddressVerified,
            targetMrn = targetMrn,
            targetLookupData = lookupData,
            targetLookupHash = lookupHash,
            targetHouseholdUuid = if (lookupHash == record.targetLookupHash) record.targetHouseholdUuid else null,
        )
        // The three same-or-changed flags let the helper decide which earlier found results still
        // hold.
        updateMoveOutRecordAddressContactInfo(
            database, updatedRecord, addressHash == record.addressHash, id,
            mailingAddressHash == record.mailingAddressHash, lookupHash == record.targetLookupHash,
        )
        return updatedRecord
    }

    /**
     * Saves the destination, then looks it up: the household to join by its member, or the
     * address with the geocoder (one match is taken, several are kept to choose from) and the
     * units that serve it.
     */
    internal fun processMoveRecordAddressContactInfoAsync(
        id: String,
        destinationType: DestinationType,
        address: Country?,
        addressData: AddressData?,
        addressFromMap: Boolean,
        mailingAddress: Country?,
        mailingAddressData: AddressData?,
        targetMrn: String?,
        targetName: String?,
        targetBirthdate: LocalDate?,
        targetSex: Sex?,
        targetCountry: Country?,
        targetUnitNumber: Long?,
        targetUnitName: String?,
    ): Deferred<MoveOutDestinationResult> = appScope.async(ioDispatcher) {
        // If the request is gone there is nothing to look up.
        val record = saveAddressContactInfo(
            id, destinationType, address, addressData, addressFromMap, mailingAddress, mailingAddressData,
            targetMrn, targetName, targetBirthdate, targetSex, targetCountry, targetUnitNumber, targetUnitName,
        ) ?: return@async MoveOutDestinationResult.NoRequest
        // A unit with no proxy value is treated as not a proxy here; postMoveOut fails instead in
        // that case.
        val proxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(record.unitNumber) ?: false
        when (destinationType) {
            // Joining a household needs no address work, so its search result is the whole answer.
            DestinationType.JOIN_HOUSEHOLD -> return@async searchTargetHousehold(record, proxy)
            DestinationType.ADDRESS_UNCHANGING -> {
                // With the address unchanged, units are looked up from the household's current
                // location; a household without a usable location finds no units yet still reports
                // Single.
                val household = memberDatabaseWrapper.database.householdDao().findByUuidFlow(record.householdUuid).first()
                return@async if (lookUpUnits(id, household?.getLatLng()) == UnitLookup.NoNetwork) {
                    MoveOutDestinationResult.ResidentialAddress.NoNetwork
                } else {
                    MoveOutDestinationResult.ResidentialAddress.Single
                }
            }
            // A known address goes on to the address checks below.
            DestinationType.ADDRESS_KNOWN -> Unit
        }
        // An address without a street and city cannot be geocoded, so it is reported as missing.
        var moveAddress = record.address?.takeIf { it.street1.isNotBlank() && it.city.isNotBlank() }
            ?: return@async MoveOutDestinationResult.ResidentialAddress.Missing
        // Geocoding is skipped once the address is verified, either from the map or by an earlier
        // pick.
        if (!record.addressVerified) {
            val found = when (val response = recordMemberInfoRemoteSource.geocodeAddress(moveAddress.formatted)) {
                is GeocodeResponse.Success -> response.locations.mapNotNull { location ->
                    // The found place keeps its coordinates, so the units that serve it can be looked up
                    val coordinates = location.coordinates?.takeIf { it.lat != null && it.long != null }
                    location.address?.toMoveAddress(coordinates?.lat, coordinates?.long)
                        ?.let { MoveOutFoundAddress(moveOutId = id, addressId = UUID.randomUUID().toString(), address = it) }
                }
                GeocodeResponse.Error.NoNetwork -> return@async MoveOutDestinationResult.ResidentialAddress.NoNetwork
                else -> emptyList()
            }
            // Several matches replace the earlier choices and stop here so the user can pick one.
            if (found.size > 1) {
                moveOutDao.deleteAllFoundAddressesForRecordId(id)
                moveOutDao.insertAllFoundAddresses(found)
                return@async MoveOutDestinationResult.ResidentialAddress.Multiple
            }
            // One match replaces the typed address and marks it verified; no match keeps the typed
            // address unverified and goes on.
            found.firstOrNull()?.let { moveAddress = it.address; updateMoveOutRecordAddress(id, it.address) }
        }
        // Units are looked up only when none are stored yet for this request.
        if (moveOutDao.findAllFoundUnitsForRecord(id).isEmpty()) {
            // Coordinates are used only when both are present; otherwise lookUpUnits finds no
            // unit.
            val latLng = moveAddress.lat?.let { lat -> moveAddress.lng?.let { lng -> LatLng(lat, lng) } }
            if (lookUpUnits(id, latLng) == UnitLookup.NoNetwork) return@async MoveOutDestinationResult.ResidentialAddress.NoNetwork
        }
        // The record is read again because the residential address may have just been replaced;
        // without a mailing address the work ends here.
        val mailing = getMoveOutRecord(id)?.mailingAddress ?: return@async MoveOutDestinationResult.ResidentialAddress.Single
        // The flag comes from the record as saved at the start of this call.
        if (record.mailingAddressVerified) return@async MoveOutDestinationResult.MailingAddress.Single
        val foundMailing = when (val response = recordMemberInfoRemoteSource.geocodeAddress(mailing.formatted)) {
            is GeocodeResponse.Success -> response.locations.mapNotNull { it.address?.toMoveOutFoundMailingAddress(id) }
            GeocodeResponse.Error.NoNetwork -> return@async MoveOutDestinationResult.MailingAddress.NoNetwork
            else -> emptyList()
        }
        // Mailing matches follow the same rule as residential ones: several are stored for a
        // choice, one is adopted, none leaves the address as typed.
        if (foundMailing.size > 1) {
            moveOutDao.deleteAllFoundMailingAddressesForRecordId(id)
            moveOutDao.insertAllFoundMailingAddresses(foundMailing)
            return@async MoveOutDestinationResult.MailingAddress.Multiple
        }
        foundMailing.firstOrNull()?.let { updateMoveOutRecordMailingAddress(id, it.address) }
        MoveOutDestinationResult.MailingAddress.Single
    }

    /**
     * Tells a lookup that finished, even with no units, apart from one that had no network.
     */
    private enum class UnitLookup { Done, NoNetwork }

    // The units that serve the place, nearest first; without a place no unit is found
    private suspend fun lookUpUnits(id: String, latLng: LatLng?): UnitLookup {
        // A null place skips the request, so the when gets null and ends with an empty list.
        val units = when (val response = latLng?.let { recordMemberInfoRemoteSource.lookUpUnitsForLatLng(it) }) {
            is UnitSearchResponse.Success -> response.units
            UnitSearchResponse.Error.NoNetwork -> return UnitLookup.NoNetwork
            else -> emptyList()
        }
        // The list position becomes the unit's order, so the server's order is kept; units whose
        // id is not a number are dropped.
        saveFoundMoveOutUnits(database, id, units.mapIndexedNotNull { index, location ->
            location.id?.toLongOrNull()?.let { unitNumber -> MoveOutFoundUnit(id, unitNumber, location.name.orEmpty(), index) }
        })
        // Done is returned even when no units were saved.
        return UnitLookup.Done
    }

    /**
     * Proxy units search differently on the server, so the flag is passed along with every lookup
     * field.
     */
    private suspend fun searchTargetHousehold(record: MoveOutRecord, proxy: Boolean): MoveOutDestinationResult {
        val lookup = record.targetLookupData
        val response = recordMemberInfoRemoteSource.searchHouseholds(
            proxy, record.targetMrn, lookup?.name, lookup?.birthDate?.toJavaLocalDate(), lookup?.sex, lookup?.countryId?.toInt(), lookup?.unitNumber,
        )
        // No network and the blocking errors (invalid membership number, no results, no
        // permission) get their own results; any other failure lets the user go on.
        return when (response) {
            HouseholdSearchResponse.Error.NoNetwork -> MoveOutDestinationResult.JoinHousehold.NoNetwork
            HouseholdSearchResponse.Error.NoPermission -> MoveOutDestinationResult.NoPermission
            HouseholdSearchResponse.Error.Device,
            HouseholdSearchResponse.Error.Server,
            HouseholdSearchResponse.Error.Unknown -> MoveOutDestinationResult.JoinHousehold.NonStoppingError
            is HouseholdSearchResponse.Error.Request -> when (response.type) {
                RecordValidationType.INVALID_MRN -> MoveOutDestinationResult.JoinHousehold.InvalidMrn
                RecordValidationType.NOT_FOUND -> MoveOutDestinationResult.JoinHousehold.NoResults
                RecordValidationType.NO_PERMISSION -> MoveOutDestinationResult.NoPermission
                else -> MoveOutDestinationResult.JoinHousehold.NonStoppingError
            }
            is HouseholdSearchResponse.Success -> {
                // Households without a uuid are dropped before saving and counting, which is what
                // lets the single-match case below read the uuid with !!.
                val households = response.households.filter { it.uuid != null }
                saveFoundMoveOutHouseholds(database, record.id, households.flatMap { it.toMoveOutFoundIndividuals(record.id) })
                // With exactly one household it is chosen at once; with several the user picks
                // from the saved list.
                when (households.size) {
                    0 -> MoveOutDestinationResult.JoinHousehold.NoResults
                    1 -> {
                        moveOutDao.updateTargetHousehold(record.id, households.first().uuid!!)
                        MoveOutDestinationResult.JoinHousehold.Single
                    }
                    else -> MoveOutDestinationResult.JoinHousehold.Multiple
                }
            }
        }
    }

    fun updateMoveOutRecordAddressAsync(id: String, address: DbAddress) = appScope.async(ioDispatcher) {
        updateMoveOutRecordAddress(id, address)
    }

    fun updateMoveOutRecordMailingAddressAsync(id: String, address: DbAddress) = appScope.async(ioDispatcher) {
        updateMoveOutRecordMailingAddress(id, address)
    }

    // A chosen (geocoded) address counts as verified
    private suspend fun updateMoveOutRecordAddress(id: String, address: DbAddress) {
        // A missing request is left alone.
        val record = getMoveOutRecord(id) ?: return
        val hash = address.asMoveAddress().hashCode().toString()
        // The last flag tells the helper whether the chosen address is the same one already saved.
        updateMoveOutRecordAddress(database, record.copy(addressVerified = true), address, hash, id, hash == record.addressHash)
    }

    private suspend fun updateMoveOutRecordMailingAddress(id: String, address: DbAddress) {
        val record = getMoveOutRecord(id) ?: return
        // Unlike the residential address, no same-address flag is passed here.
        updateMoveOutRecordMailingAddress(database, record.copy(mailingAddressVerified = true), address, address.asMoveAddress().hashCode().toString(), id)
    }

    /**
     * Resolves true only if the scheduler runs the callback and the submit inside it succeeds;
     * otherwise it stays false.
     */
    fun submitMoveOutRequestAsync(id: String): Deferred<Boolean> = appScope.async(ioDispatcher) {
        var submitted = false
        workScheduler.scheduleMoveOutWorker(id) { workerId -> submitMoveOutRequest(id, workerId).also { submitted = it } }
        submitted
    }

    fun cancelMoveWorkerAsync(id: String, workerId: String?): Deferred<Boolean> = appScope.async(ioDispatcher) {
        cancelMoveWorkerAsync(workerId, id)
    }

    /**
     * Cancels the record's worker and deletes the request; with [applyLocalChangesAndSync] a
     * completed move also brings the members' data up to date.
     */
    fun discardMoveOutRequestAsync(id: String, applyLocalChangesAndSync: Boolean = true): Deferred<Boolean> = appScope.async(ioDispatcher) {
        // The record is read before it is deleted so its worker id and completed state are still
        // known.
        val record = getMoveOutRecord(id)
        cancelMoveWorkerAsync(record?.workerId, id)
        // True only when a row was removed.
        val deleted = moveOutDao.deleteMoveOutRequest(id) > 0
        // A completed move changed server data, so a sync is scheduled to bring the local members
        // up to date.
        if (applyLocalChangesAndSync && record?.completed == true) workScheduler.scheduleSync()
        deleted
    }

    /**
     * Drafts without a worker id are skipped, and so are requests holding an error outside the
     * pending set, since those need the user first.
     */
    fun verifyMovesAreScheduledAsync() = appScope.launch(ioDispatcher) {
        // Pending requests whose worker is gone get a new one
        moveOutDao.findAllPendingMoveOuts().forEach { record ->
            val workerId = record.workerId ?: return@forEach
            if (record.error != null && record.error !in RecordValidationType.pending) return@forEach
            // A new worker is scheduled only when the scheduler no longer knows the saved worker
            // id.
            workScheduler.getWorkerInfo(workerId) ?: workScheduler.scheduleMoveOutWorker(record.id) { MoveOutRecordWorkerIdUpdate(database, record)(it) }
        }
    }

    suspend fun cleanMoveRequestsForDate(date: LocalDate) {
        moveOutDao.deleteAllMoveRequestsOlderThanDate(date)
    }

    suspend fun rescheduleNoTokenWorkers() {
        rescheduleNoTokenWorkersAction(this, database)
    }

    suspend fun updateMoveRecordOutError(id: String, error: RecordValidationType) {
        moveOutDao.updateError(id, error)
    }

    /**
     * Sends the request. Errors the user must see are stored on the record (with what the server
     * found instead) and end the work; passing failures ask for a retry.
     */
    suspend fun postMoveOut(id: String, currentAttempt: Int): RecordResult = withContext(ioDispatcher) {
        // Missing record, unknown proxy state or a body that cannot be built all fail without a
        // retry.
        val record = getMoveOutRecord(id) ?: return@withContext RecordResult.Failure
        val proxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(record.unitNumber) ?: return@withContext RecordResult.Failure
        val dto = record.toMoveOutDto(moveOutDao.findAllIndividualIdsForMoveOutRecord(id)) ?: return@withContext RecordResult.Failure
        // Success marks the request completed, tells the user and schedules a sync.
        val error = when (val response = recordMemberInfoRemoteSource.postMoveOut(dto, proxy, currentAttempt)) {
            is MoveOutResponse.Success -> {
                moveOutDao.updateCompleted(id)
                notificationRepository.createMoveOutNotification(id = id, title = record.title, proxy = proxy)
                workScheduler.scheduleSync()
                return@withContext RecordResult.Success
            }
            // Passing failures leave the record as it is and ask the worker to run again.
            MoveOutResponse.Error.NoNetwork,
            MoveOutResponse.Error.Server,
            MoveOutResponse.Error.Unknown,
            MoveOutResponse.Error.Device -> return@withContext RecordResult.Retry
            // Refusals are turned into a validation type that is stored on the record below.
            MoveOutResponse.Error.NoToken -> RecordValidationType.NO_TOKEN
            MoveOutResponse.Error.AlreadyMoved -> RecordValidationType.ALREADY_MOVED
            MoveOutResponse.Error.NoPermission -> RecordValidationType.NO_PERMISSION
            is MoveOutResponse.Error.Request -> {
                saveFoundMoveOutHouseholds(database, id, response.foundHouseholds.orEmpty().flatMap { it.toMoveOutFoundIndividuals(id) })
                response.address?.toMoveOutFoundAddress(id)?.let { saveFoundMoveOutAddress(database, id, it) }
                response.mailingAddress?.toMoveOutFoundMailingAddress(id)?.let { saveFoundMoveOutMailingAddress(database, id, it) }
                response.type
            }
        }
        // The error is stored before any notice so the record's status already shows it.
        moveOutDao.updateError(id, error)
        // Without a token the request waits for one, so the user is not told of a failure yet
        if (error != RecordValidationType.NO_TOKEN) {
            notificationRepository.createMoveOutNotification(id = id, title = record.title, proxy = proxy, type = error)
        }
        RecordResult.Failure
    }
}
