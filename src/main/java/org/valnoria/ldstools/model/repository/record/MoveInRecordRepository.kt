/*
 * Carries a move-in request from search through destination to submission, storing each step on a
 * MoveInRecord. The search step saves the input, calls the household search, and stores the
 * households, unit and error that come back. The destination step saves the addresses and geocodes
 * the unverified ones, keeping candidates when there are several. Submission hands the id to the
 * work scheduler, and postMoveIn converts the record with toMoveInDto, sends it and stores the
 * outcome. Most writes read the record fresh from the DAO and write back a copy, and the async
 * methods run in the application scope on the IO dispatcher rather than in the caller's scope.
 */
package org.valnoria.ldstools.model.repository.record

import java.util.UUID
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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.recordmemberinfo.RecordMemberInfoDatabaseWrapper
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.MoveAddress
import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress
import org.valnoria.ldstools.model.data.record.movein.MoveRecordPeople
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.RecordMemberInfoPreferenceDataSource
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.model.repository.notification.NotificationRepository
import org.valnoria.ldstools.model.repository.record.data.GeocodeResponse
import org.valnoria.ldstools.model.repository.record.data.HouseholdSearchResponse
import org.valnoria.ldstools.model.repository.record.data.MoveInResponse
import org.valnoria.ldstools.model.security.AuditManager
import org.valnoria.ldstools.ux.members.move.address.AddressData
import org.valnoria.ldstools.work.WorkScheduler

import kotlinx.datetime.toKotlinLocalDate

import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.dto.DtoAddress
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.dto.DtoHouseholdMember
import org.valroro.membertools.shared.sync.dto.DtoMoveInUpdate
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valroro.membertools.shared.sync.dto.DtoUnitLookup
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.recordmemberinfo.move.DestinationType
import org.valnoria.ldstools.database.recordmemberinfo.entities.move.asMoveAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.HouseholdLookupData
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundMailingAddress
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundUnit
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord
import org.valnoria.ldstools.domain.recordmemberinfo.movein.MoveInRecordSummaryData
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.model.webservice.tools.map.toMoveAddress
import org.valnoria.ldstools.ui.compose.text.MrnFormatter

// Lookup data and the MRN are only sent when no individuals are selected
internal fun MoveInRecord.toMoveInDto(individualIds: List<String>): DtoMoveInUpdate? {
    // The destination type decides which address fields are sent: only ADDRESS_KNOWN sends
    // addresses, and only JOIN_HOUSEHOLD sends a target household.
    return when (destinationType) {
        // Returns null for the whole DTO when the record has no address or its address has a blank
        // street1 or city; bypassStandardize is true only for a verified address, otherwise it is
        // omitted as null.
        DestinationType.ADDRESS_KNOWN -> DtoMoveInUpdate(
            address = address?.toDtoAddress() ?: return null,
            bypassStandardize = addressVerified.nullIfFalse(),
            birthDate = lookupData?.birthDate?.takeIf { !individualIds.isNotEmpty() }?.toKotlinLocalDate(),
            date = date.toKotlinLocalDate(),
            name = lookupData?.name?.takeIf { !individualIds.isNotEmpty() },
            countryId = lookupData?.countryId?.takeIf { !individualIds.isNotEmpty() },
            memberUuids = individualIds.nullIfEmpty(),
            mailingAddress = mailingAddress?.toDtoAddress(),
            mrn = if (individualIds.isNotEmpty()) null else MrnFormatter.formatNullable(mrn),
            priorUnit = lookupData?.getPriorUnitDto().takeIf { !individualIds.isNotEmpty() },
            sex = lookupData?.sex.takeIf { !individualIds.isNotEmpty() },
            targetHouseholdUuid = null,
            unitNumber = unitNumber
        )

        // The address stays as it is, so no address is sent and standardizing is always bypassed.
        DestinationType.ADDRESS_UNCHANGING -> DtoMoveInUpdate(
            address = null,
            bypassStandardize = true,
            birthDate = lookupData?.birthDate?.takeIf { !individualIds.isNotEmpty() }?.toKotlinLocalDate(),
            date = date.toKotlinLocalDate(),
            name = lookupData?.name.takeIf { !individualIds.isNotEmpty() },
            countryId = lookupData?.countryId?.takeIf { !individualIds.isNotEmpty() },
            memberUuids = individualIds.nullIfEmpty(),
            mailingAddress = null,
            mrn = if (individualIds.isNotEmpty()) null else MrnFormatter.formatNullable(mrn),
            priorUnit = lookupData?.getPriorUnitDto().takeIf { !individualIds.isNotEmpty() },
            sex = lookupData?.sex.takeIf { !individualIds.isNotEmpty() },
            targetHouseholdUuid = null,
            unitNumber = unitNumber
        )

        // The member joins an existing household, so targetHouseholdUuid replaces any address;
        // bypassStandardize is not passed here.
        DestinationType.JOIN_HOUSEHOLD -> DtoMoveInUpdate(
            address = null,
            birthDate = lookupData?.birthDate?.takeIf { !individualIds.isNotEmpty() }?.toKotlinLocalDate(),
            date = date.toKotlinLocalDate(),
            name = lookupData?.name.takeIf { !individualIds.isNotEmpty() },
            countryId = lookupData?.countryId?.takeIf { !individualIds.isNotEmpty() },
            memberUuids = individualIds.nullIfEmpty(),
            mailingAddress = null,
            mrn = if (individualIds.isNotEmpty()) null else MrnFormatter.formatNullable(mrn),
            priorUnit = lookupData?.getPriorUnitDto().takeIf { !individualIds.isNotEmpty() },
            sex = lookupData?.sex.takeIf { !individualIds.isNotEmpty() },
            targetHouseholdUuid = targetHouseholdUuid,
            unitNumber = unitNumber
        )
    }
}

/**
 * A prior unit is sent when at least one of its two fields is known; for example, number 123 with
 * no name gives DtoUnitLookup(123, null).
 */
private fun HouseholdLookupData.getPriorUnitDto(): DtoUnitLookup? {
    if (priorUnitName == null && priorUnitNumber == null) return null
    return DtoUnitLookup(priorUnitNumber, priorUnitName)
}

/**
 * Returns null when the server unit lacks a unit number or a name, so callers such as
 * listOfNotNull and mapNotNull drop it.
 */
internal fun DtoUnit.toMoveInFoundUnit(moveInId: String): MoveInFoundUnit? {
    return MoveInFoundUnit(
        moveInId = moveInId,
        unitNumber = unitNumber?.let { it } ?: return null,
        name = name ?: return null,
        email = email,
        phone = phone,
    )
}

/**
 * Flattens one household into rows for its members. A missing household uuid or family name drops
 * every member, and a member missing a uuid, display name or head flag is skipped.
 */
internal fun DtoHousehold.toFoundIndividuals(id: String): List<MoveInFoundIndividual> {
    return members.orEmpty().mapNotNull { individual ->
        MoveInFoundIndividual(
            moveInId = id,
            householdUuid = uuid ?: return@mapNotNull null,
            individualUuid = individual.uuid ?: return@mapNotNull null,
            displayName = individual.displayName ?: return@mapNotNull null,
            familyName = familyName ?: return@mapNotNull null,
            head = individual.head ?: return@mapNotNull null,
            ageGroup = individual.ageGroup?.let { try { AgeGroup.valueOf(it) } catch (e: Exception) { null } },
            birthDate = individual.birthDate,
            mrn = individual.mrn,
            sex = individual.sex?.let { try { Sex.valueOf(it) } catch (e: Exception) { null } },
            outOfUnit = individual.outOfUnit == true
        )
    }
}

/**
 * Unlike the household form, a missing head flag here counts as false instead of dropping the
 * member; the uuid, household uuid and both names are still required.
 */
internal fun DtoHouseholdMember.toMoveInFoundIndividual(moveInId: String): MoveInFoundIndividual? {
    return MoveInFoundIndividual(
        moveInId = moveInId,
        householdUuid = householdUuid ?: return null,
        individualUuid = uuid ?: return null,
        displayName = displayName ?: return null,
        familyName = familyName ?: return null,
        head = head == true,
        ageGroup = ageGroup?.let { try { AgeGroup.valueOf(it) } catch (e: Exception) { null } },
        birthDate = birthDate,
        mrn = mrn,
        sex = sex?.let { try { Sex.valueOf(it) } catch (e: Exception) { null } },
        outOfUnit = outOfUnit == true
    )
}

/**
 * Each call makes a new random address id, so the same server address saved twice gets two
 * different ids; the result is null when the address cannot be converted.
 */
internal fun DtoAddress.toFoundAddress(id: String): MoveInFoundAddress? {
    return MoveInFoundAddress(
        moveInId = id,
        addressId = UUID.randomUUID().toString(),
        address = toMoveAddress()?.asMoveAddress() ?: return null
    )
}

internal fun DtoAddress.toFoundMailingAddress(id: String): MoveInFoundMailingAddress? {
    return MoveInFoundMailingAddress(
        moveInId = id,
        addressId = UUID.randomUUID().toString(),
        address = toMoveAddress()?.asMoveAddress() ?: return null
    )
}

/**
 * The target household is optional and defaults to null, which is how the summary list builds it.
 */
internal fun MoveInRecordSummaryData.toMoveInRecordSummary(
    targetHousehold: DisplayHouseholdWithMembers? = null
) = MoveInRecordSummary(
    id = id,
    date = date,
    familyName = familyName,
    displayName = displayName,
    individualCount = individualCount,
    address = address,
    mrn = mrn,
    lookupName = lookupName,
    targetHouseholdUuid = targetHouseholdUuid,
    workerId = workerId,
    error = error,
    completed = completed,
    targetHousehold = targetHousehold,
)

/**
 * Turns false into null, so an optional DTO field is left out rather than sent as false.
 */
fun Boolean.nullIfFalse(): Boolean? = if (this) true else null

/**
 * Reads and writes move-in records and the data found for them, and turns server and geocoder
 * replies into results for the screens.
 */
@Reusable
class MoveInRecordRepository @Inject constructor(
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    internal val recordMemberInfoDatabaseWrapper: RecordMemberInfoDatabaseWrapper,
    private val recordMemberInfoRemoteSource: RecordMemberInfoRemoteSource,
    private val recordMemberInfoPreferenceDataSource: RecordMemberInfoPreferenceDataSource,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    internal val householdRepository: HouseholdRepository,
    private val featureRepository: FeatureRepository,
    private val notificationRepository: NotificationRepository,
    internal val workScheduler: WorkScheduler,
    internal val auditManager: AuditManager,
    private val json: Json,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * A getter rather than a stored value, so each use asks the wrapper for its current database.
     */
    private val moveInDao get() = recordMemberInfoDatabaseWrapper.database.moveInDao()

    val showOfflineMessageFlow: Flow<Boolean> get() = recordMemberInfoPreferenceDataSource.showMoveOfflineNoticeFlow

    /**
     * Turns the offline notice off; it is launched in the application scope, so the write is not
     * cancelled with the caller.
     */
    fun setShowOfflineMessageAsync() = appScope.launch { recordMemberInfoPreferenceDataSource.setShowMoveOfflineNotice(false) }

    // Each summary carries the state of its worker, so a running transmit shows as such
    internal val moveInRecordSummariesFlow: Flow<List<MoveInRecordSummary>>
        get() = moveInDao.findMoveInSummariesFlow()
            .combine(workScheduler.getWorkerInfosByTagFlow("MoveInWorker.TAG")) { summaries, workInfos ->
                attachWorkerStates(summaries.map { it.toMoveInRecordSummary() }, associateWorkersById(workInfos))
            }

    /**
     * mapLatest drops an unfinished unit lookup when the set of units with the move feature
     * changes.
     */
    val moveUnitsFlow: Flow<List<ChurchUnit>>
        get() = featureRepository.getUnitsByFeatureTypeFlow(FeatureType.RECORD_MOVE)
            .mapLatest { unitNumbers -> memberDatabaseWrapper.database.churchUnitDao().findAllByUnitNumbers(unitNumbers) }

    fun getMoveRecordPermissionsFlow(): Flow<Boolean> = featureRepository.hasAccessFlow(FeatureType.RECORD_MOVE)

    fun getMoveInRecordFlow(id: String): Flow<MoveInRecord?> = moveInDao.findMoveInRecordForIdFlow(id)

    suspend fun getMoveInRecord(id: String): MoveInRecord? = moveInDao.findMoveInRecord(id)

    suspend fun getUnit(unitNumber: Long): ChurchUnit? = memberDatabaseWrapper.database.churchUnitDao().findByUnitNumber(unitNumber)

    suspend fun getMoveInFoundUnit(id: String): MoveInFoundUnit? = moveInDao.findFoundUnitForMoveInId(id)

    suspend fun findSelectedHouseholdForMoveInId(id: String): String? = moveInDao.findHouseholdUuidForMoveInId(id)

    /**
     * With no worker id the flow emits a single null instead of watching a worker.
     */
    fun getWorkerStatusFlow(workerId: String?): Flow<WorkInfo?> =
        workerId?.let { workScheduler.getWorkerInfoFlow(it) } ?: flowOf(null)

    /**
     * flatMapLatest switches to the new household whenever the record's target changes, and emits
     * null when there is no record or no target.
     */
    fun getTargetHouseholdFlow(id: String): Flow<DisplayHouseholdWithMembers?> = getMoveInRecordFlow(id)
        .flatMapLatest { record -> record?.targetHouseholdUuid?.let { householdRepository.getDisplayHouseholdWithMembersFlow(it) } ?: flowOf(null) }

    fun getMoveInRecordPeopleFlow(id: String): Flow<MoveRecordPeople?> = getMoveInRecordFlow(id)
        .mapLatest { recordMemberInfoDatabaseWrapper.database.toMoveRecordPeople(it) }

    suspend fun getMoveInRecordPeople(id: String): MoveRecordPeople? =
        recordMemberInfoDatabaseWrapper.database.toMoveRecordPeople(getMoveInRecord(id))

    fun getHouseholdsForMoveInRequestFlow(id: String): Flow<List<List<MoveInFoundIndividual>>> =
        moveInDao.findAllFoundIndividualsForMoveInIdFlow(id).map { households(it) }

    /**
     * The DAO may return no flow or a list with null entries; both cases end up as an empty or
     * filtered list.
     */
    fun getFoundAddressesFlow(id: String): Flow<List<MoveInFoundAddress>> =
        moveInDao.findMoveInFoundAddressesFlow(id)?.map { it.orEmpty().filterNotNull() } ?: flowOf(emptyList())

    fun getFoundMailingAddressesFlow(id: String): Flow<List<MoveInFoundMailingAddress>> =
        moveInDao.findMoveInFoundMailingAddressesFlow(id)?.map { it.orEmpty().filterNotNull() } ?: flowOf(emptyList())

    suspend fun hasMultipleMailingAddresses(id: String): Boolean = moveInDao.hasMailingAddressesIgnoreHash(id)

    /**
     * The search is run again against each new emission of the record, dropping the previous
     * search.
     */
    fun searchIndividualsForMoveInRecordFlow(id: String, searchText: String): Flow<List<DisplayIndividualPhoto>?> =
        getMoveInRecordFlow(id).flatMapLatest { record -> searchIndividualsForMoveInRecord(searchText, record, memberDatabaseWrapper.database) }

    // The members of the unit (of its wards, for a stake) that match the query
    internal fun findIndividualsForUnitNumberFlow(memberDatabase: MemberDatabase, unitNumber: Long, query: String): Flow<List<DisplayIndividualPhoto>?> =
        memberDatabase.churchUnitDao().findByUnitNumberFlow(unitNumber)
            .combine(devicePreferenceDataSource.downloadDirectoryPhotosFlow) { unit, photosEnabled -> unitWithPhotos(unit, photosEnabled) }
            .transformLatest { emitIndividualsForUnit(it, query, memberDatabase) }

    /**
     * Saves the search input on the record (making the record when it is new), then asks the
     * server for the households that match and keeps what it found for the next steps.
     */
    internal fun searchMoveInRecordsAsync(
        id: String,
        formUnit: Long,
        mrn: String?,
        name: String? = null,
        birthdate: LocalDate? = null,
        sex: org.valroro.membertools.shared.sync.data.Sex? = null,
        country: Country? = null,
        priorHouseholdUnit: Long? = null,
        priorAddress: String? = null,
    ): Deferred<MoveInSearchResult> = appScope.async(ioDispatcher) {
        val db = recordMemberInfoDatabaseWrapper.database
        // Lookup data is kept only when both a name and a birthdate are given; otherwise the
        // search relies on the mrn alone.
        val lookupData = if (name != null && birthdate != null) {
            HouseholdLookupData(name, birthdate, country?.id, country?.name, priorHouseholdUnit, priorAddress, sex)
        } else null
        // A new search resets the target household and the error, and lookupHash is derived from
        // the mrn and lookup data together, so it changes when either changes.
        val record = (getMoveInRecord(id) ?: newMoveInRecord(id, formUnit)).copy(
            unitNumber = formUnit,
            mrn = mrn,
            lookupData = lookupData,
            lookupHash = (mrn to lookupData).hashCode().toString(),
            targetHouseholdUuid = null,
            error = null,
        )
        // The record is saved before the network call, so the input survives a failed search.
        moveInDao.insertMoveInRecord(record)
        // A unit missing from the member database is treated as not a proxy unit.
        val proxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(formUnit) ?: false
        val response = recordMemberInfoRemoteSource.searchHouseholds(proxy, mrn, name, birthdate, sex, country?.id?.toInt(), priorHouseholdUnit)
        when (response) {
            HouseholdSearchResponse.Error.NoNetwork -> MoveInSearchResult.NoNetwork
            HouseholdSearchResponse.Error.NoPermission -> MoveInSearchResult.NoPermission
            HouseholdSearchResponse.Error.Device,
            HouseholdSearchResponse.Error.Server,
            HouseholdSearchResponse.Error.Unknown -> MoveInSearchResult.NonStoppingError
            is HouseholdSearchResponse.Error.Request -> {
                // Validation errors are stored on the record together with any unit the server
                // names, so the screens can show why the search stopped.
                moveInDao.updateError(id, response.type)
                val foundUnit = response.unit?.toMoveInFoundUnit(id)
                db.saveFoundMoveInUnits(id, listOfNotNull(foundUnit))
                when (response.type) {
                    // Both restricted types return the unit found, which may be null when the
                    // server named none or it lacked a number or name.
                    RecordValidationType.RESTRICTED, RecordValidationType.RESTRICTED_LOCAL -> MoveInSearchResult.Restricted(foundUnit)
                    RecordValidationType.INVALID_MRN -> MoveInSearchResult.InvalidMrn
                    RecordValidationType.INVALID_SUBMISSION_UNIT, RecordValidationType.UNIT_UNKNOWN -> MoveInSearchResult.InvalidUnit
                    RecordValidationType.NOT_FOUND -> MoveInSearchResult.NoResults
                    RecordValidationType.NO_PERMISSION -> MoveInSearchResult.NoPermission
                    else -> MoveInSearchResult.NonStoppingError
                }
            }
            is HouseholdSearchResponse.Success -> {
                // Members of every returned household are flattened into one list and stored
                // before being grouped again for the result.
                val found = response.households.flatMap { it.toFoundIndividuals(id) }
                db.saveFoundMoveInHouseholds(id, found)
                val households = households(found)
                // For example, two households give MultipleResults, and one household with three
                // members gives SingleHousehold with its uuid.
                when {
                    households.isEmpty() -> MoveInSearchResult.NoResults
                    households.size > 1 -> MoveInSearchResult.MultipleResults
                    // An mrn names one member: that member is moved alone
                    mrn != null && households.first().size == 1 -> {
                        // With an mrn and a household of one member, that member is selected at
                        // once, so no choice of individuals is needed.
                        db.setMoveInSelectedIndividuals(id, households.first().map { it.individualUuid })
                        MoveInSearchResult.SingleIndividual
                    }
                    else -> MoveInSearchResult.SingleHousehold(households.first().first().householdUuid)
                }
            }
        }
    }

    /**
     * Defaults for a request seen for the first time: today's date, a known address destination,
     * nothing verified and an empty lookup hash.
     */
    private fun newMoveInRecord(id: String, unitNumber: Long) = MoveInRecord(
        id = id,
        unitNumber = unitNumber,
        date = LocalDate.now(),
        destinationType = DestinationType.ADDRESS_KNOWN,
        address = null,
        addressHash = null,
        addressVerified = false,
        mailingAddress = null,
        mailingAddressHash = null,
        mailingAddressVerified = false,
        mrn = null,
        lookupData = null,
        lookupHash = "",
        targetHouseholdUuid = null,
        workerId = null,
        error = null,
        completed = false,
    )

    /**
     * True when a stored record was updated, false when no record has that id.
     */
    fun setTargetHouseholdAsync(moveRequestId: String, householdUuid: String?) = appScope.async(ioDispatcher) {
        moveInDao.updateTargetHouseholdUuid(moveRequestId, householdUuid) > 0
    }

    fun updateMoveInRecordAddressContactInfoAsync(
        id: String,
        destinationType: DestinationType,
        residentialCountry: Country?,
        residentialAddressData: AddressData?,
        residentialAddressFromMap: Boolean,
        mailingCountry: Country?,
        mailingAddressData: AddressData?,
    ) = appScope.async(ioDispatcher) {
        saveAddressContactInfo(id, destinationType, residentialCountry, residentialAddressData, residentialAddressFromMap, mailingCountry, mailingAddressData)
    }

    // Returns the saved record, or null when the request no longer exists
    private suspend fun saveAddressContactInfo(
        id: String,
        destinationType: DestinationType,
        residentialCountry: Country?,
        residentialAddressData: AddressData?,
        residentialAddressFromMap: Boolean,
        mailingCountry: Country?,
        mailingAddressData: AddressData?,
    ): MoveInRecord? {
        // The rest is skipped when the request has been deleted, so the caller gets null.
        val record = getMoveInRecord(id) ?: return null
        val address = residentialAddressData?.toMoveAddress(residentialCountry, json)
        // Mailing data with nothing filled in is saved as no mailing address.
        val mailingAddress = mailingAddressData?.takeIf { !it.isEmpty }?.toMoveAddress(mailingCountry, json)
        val addressHash = address?.hashCode()?.toString()
        val mailingAddressHash = mailingAddress?.hashCode()?.toString()
        // Hashes decide what stays verified: an unchanged residential address keeps its flag (or
        // gains it from the map), a changed one is verified only if it came from the map, and a
        // mailing address stays verified only while its hash is unchanged.
        val updatedRecord = record.copy(
            destinationType = destinationType,
            address = address,
            addressHash = addressHash,
            // A pin dropped on the map is taken as it is, so it needs no geocoding
            addressVerified = if (addressHash == record.addressHash) record.addressVerified || residentialAddressFromMap else residentialAddressFromMap,
            mailingAddress = mailingAddress,
            mailingAddressHash = mailingAddressHash,
            mailingAddressVerified = mailingAddressHash == record.mailingAddressHash && record.mailingAddressVerified,
            targetHouseholdUuid = if (destinationType == DestinationType.JOIN_HOUSEHOLD) record.targetHouseholdUuid else null,
        )
        // The last arguments say whether the residential address is unchanged and which request is
        // saved.
        recordMemberInfoDatabaseWrapper.database.saveMoveInRecordAddressContactInfo(updatedRecord, addressHash == record.addressHash, id)
        // Mailing candidates found for an older mailing address no longer apply, so they are
        // deleted when that address changes.
        if (mailingAddressHash != record.mailingAddressHash) moveInDao.deleteAllFoundMailingAddressesForRecordId(id)
        return updatedRecord
    }

    /**
     * Saves the destination, then checks the addresses with the geocoder: one match is taken in
     * place of what was typed, several are kept for the user to choose from.
     */
    internal fun processMoveInRecordAddressContactInfoAsync(
        id: String,
        destinationType: DestinationType,
        residentialCountry: Country?,
        residentialAddressData: AddressData?,
        residentialAddressFromMap: Boolean,
        mailingCountry: Country?,
        mailingAddressData: AddressData?,
    ): Deferred<MoveInDestinationResult> = appScope.async(ioDispatcher) {
        val record = saveAddressContactInfo(id, destinationType, residentialCountry, residentialAddressData, residentialAddressFromMap, mailingCountry, mailingAddressData)
            ?: return@async MoveInDestinationResult.NoRequest
        // Only a known address needs geocoding; the other destinations end here after saving.
        when (destinationType) {
            DestinationType.JOIN_HOUSEHOLD -> return@async MoveInDestinationResult.JoinHousehold
            DestinationType.ADDRESS_UNCHANGING -> return@async MoveInDestinationResult.ResidentialAddress.Single
            DestinationType.ADDRESS_KNOWN -> Unit
        }
        // A residential address without a street or city is reported as missing before any network
        // call.
        val address = record.address?.takeIf { it.street1.isNotBlank() && it.city.isNotBlank() }
            ?: return@async MoveInDestinationResult.ResidentialAddress.Missing
        // A verified address is not sent to the geocoder again.
        if (!record.addressVerified) {
            // Geocoder errors other than no network are treated as no match, so the typed address
            // is kept unverified and the flow goes on.
            val found = when (val response = recordMemberInfoRemoteSource.geocodeAddress(address.formatted)) {
                is GeocodeResponse.Success -> response.locations.mapNotNull { it.address?.toFoundAddress(id) }
                GeocodeResponse.Error.NoNetwork -> return@async MoveInDestinationResult.ResidentialAddress.NoNetwork
                else -> emptyList()
            }
            // Several matches replace the stored candidates and end the step, so the mailing
            // address is not checked until one is chosen.
            if (found.size > 1) {
                moveInDao.deleteAllFoundAddressesForRecordId(id)
                moveInDao.insertAllFoundAddresses(found)
                return@async MoveInDestinationResult.ResidentialAddress.Multiple
            }
            // A single match replaces the typed address and marks it verified; zero matches leave
            // the record as saved.
            found.firstOrNull()?.let { updateMoveInRecordAddress(id, it.address) }
        }
        // With no mailing address, the result reports only the residential outcome.
        val mailingAddress = record.mailingAddress ?: return@async MoveInDestinationResult.ResidentialAddress.Single
        // A mailing address verified earlier is not geocoded again.
        if (record.mailingAddressVerified) return@async MoveInDestinationResult.MailingAddress.Single
        val foundMailing = when (val response = recordMemberInfoRemoteSource.geocodeAddress(mailingAddress.formatted)) {
            is GeocodeResponse.Success -> response.locations.mapNotNull { it.address?.toFoundMailingAddress(id) }
            GeocodeResponse.Error.NoNetwork -> return@async MoveInDestinationResult.MailingAddress.NoNetwork
            else -> emptyList()
        }
        if (foundMailing.size > 1) {
            moveInDao.deleteAllFoundMailingAddressesForRecordId(id)
            moveInDao.insertAllFoundMailingAddresses(foundMailing)
            return@async MoveInDestinationResult.MailingAddress.Multiple
        }
        // The mailing address follows the same rules as the residential one: several matches are
        // stored for choosing, one is taken as verified.
        foundMailing.firstOrNull()?.let { updateMoveInRecordMailingAddress(id, it.address) }
        MoveInDestinationResult.MailingAddress.Single
    }

    fun updateMoveInRecordAddressAsync(id: String, address: DbAddress) = appScope.async(ioDispatcher) {
        updateMoveInRecordAddress(id, address)
    }

    fun updateMoveInRecordMailingAddressAsync(id: String, address: DbAddress) = appScope.async(ioDispatcher) {
        updateMoveInRecordMailingAddress(id, address)
    }

    // A chosen (geocoded) address counts as verified
    private suspend fun updateMoveInRecordAddress(id: String, address: DbAddress) {
        // Does nothing when the request no longer exists.
        val record = getMoveInRecord(id) ?: return
        val moveAddress = address.asMoveAddress()
        // The hash is recomputed from the chosen address, so a later save of the same address
        // keeps it verified.
        moveInDao.updateRecord(record.copy(address = moveAddress, addressHash = moveAddress.hashCode().toString(), addressVerified = true))
        // Candidates are cleared once one has been taken.
        moveInDao.deleteAllFoundAddressesForRecordId(id)
    }

    private suspend fun updateMoveInRecordMailingAddress(id: String, address: DbAddress) {
        val record = getMoveInRecord(id) ?: return
        val moveAddress = address.asMoveAddress()
        // Same steps as the residential update, applied to the mailing fields and candidates.
        moveInDao.updateRecord(record.copy(mailingAddress = moveAddress, mailingAddressHash = moveAddress.hashCode().toString(), mailingAddressVerified = true))
        moveInDao.deleteAllFoundMailingAddressesForRecordId(id)
    }

    fun submitMoveInRequestAsync(id: String): Deferred<Boolean> = appScope.async(ioDispatcher) {
        // The result is whatever the scheduling callback reported by the time scheduleMoveInWorker
        // returns, and false if the callback has not set it.
        var submitted = false
        workScheduler.scheduleMoveInWorker(id) { workerId -> submitMoveInRequest(id, workerId).also { submitted = it } }
        submitted
    }

    fun cancelMoveWorkerAsync(id: String, workerId: String?): Deferred<Boolean> = appScope.async(ioDispatcher) {
        cancelMoveWorkerAsync(workerId, id)
    }

    /**
     * Cancels the record's worker and deletes the request; with [applyLocalChangesAndSync] a
     * completed move also brings the members' data up to date.
     */
    fun discardMoveInRequestAsync(id: String, applyLocalChangesAndSync: Boolean = true): Deferred<Boolean> = appScope.async(ioDispatcher) {
        // The record may already be gone; the worker is still cancelled with a null id, and
        // nothing is deleted.
        val record = getMoveInRecord(id)
        cancelMoveWorkerAsync(record?.workerId, id)
        val deleted = moveInDao.deleteMoveInRequest(id) > 0
        // A sync follows only for a completed move, and only when the caller asks for it.
        if (applyLocalChangesAndSync && record?.completed == true) workScheduler.scheduleSync()
        deleted
    }

    fun verifyMovesAreScheduledAsync() = appScope.launch(ioDispatcher) {
        val db = recordMemberInfoDatabaseWrapper.database
        // Pending requests whose worker is gone get a new one
        moveInDao.findAllPendingMoveIns().forEach { record ->
            val workerId = record.workerId ?: return@forEach
            // Records with an error outside the pending set are left alone; records with no error
            // or a pending error are checked.
            if (record.error != null && record.error !in RecordValidationType.pending) return@forEach
            // A worker is scheduled again only when the scheduler has no information for the
            // stored worker id.
            workScheduler.getWorkerInfo(workerId) ?: workScheduler.scheduleMoveInWorker(record.id) { verifyMoveIsScheduled(db, record, it) }
        }
    }

    suspend fun cleanMoveRequestsForDate(date: LocalDate) {
        // Deletes every move request dated before the given date.
        moveInDao.deleteAllMoveRequestsOlderThanDate(date)
    }

    suspend fun rescheduleNoTokenWorkers() {
        rescheduleNoTokenWorkers(recordMemberInfoDatabaseWrapper.database)
    }

    suspend fun updateMoveRecordInError(id: String, error: RecordValidationType) {
        moveInDao.updateError(id, error)
    }

    /**
     * Sends the request. Errors the user must see are stored on the record (with what the server
     * found instead) and end the work; passing failures ask for a retry.
     */
    suspend fun postMoveIn(id: String, currentAttempt: Int): RecordResult = withContext(ioDispatcher) {
        val db = recordMemberInfoDatabaseWrapper.database
        // A missing record, an unknown unit or a record that cannot be converted ends the work as
        // a failure without storing an error.
        val record = getMoveInRecord(id) ?: return@withContext RecordResult.Failure
        val proxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(record.unitNumber) ?: return@withContext RecordResult.Failure
        // The selected individual ids decide whether lookup data and the mrn go into the DTO.
        val dto = record.toMoveInDto(moveInDao.findAllIndividualIdsForMoveInRecord(id)) ?: return@withContext RecordResult.Failure
        // The notification title comes from the record's summary, and is empty when there is none.
        val title = moveInDao.findMoveInSummary(id)?.toMoveInRecordSummary()?.title.orEmpty()
        val error = when (val response = recordMemberInfoRemoteSource.postMoveIn(dto, proxy, currentAttempt)) {
            is MoveInResponse.Success -> {
                // Success marks the record completed, tells the user and schedules a sync so the
                // moved members show locally.
                moveInDao.updateCompleted(id)
                notificationRepository.createMoveInNotification(id = id, title = title, proxy = proxy)
                workScheduler.scheduleSync()
                return@withContext RecordResult.Success
            }
            // Passing failures leave the record untouched and ask the worker to try again.
            MoveInResponse.Error.NoNetwork,
            MoveInResponse.Error.Server,
            MoveInResponse.Error.Unknown,
            MoveInResponse.Error.Device -> return@withContext RecordResult.Retry
            MoveInResponse.Error.NoToken -> RecordValidationType.NO_TOKEN
            MoveInResponse.Error.AlreadyMoved -> RecordValidationType.ALREADY_MOVED
            MoveInResponse.Error.NoPermission -> RecordValidationType.NO_PERMISSION
            is MoveInResponse.Error.Request -> {
                // Households, units and addresses the server found instead are stored for the user
                // to choose from before the error is saved.
                db.saveFoundMoveInHouseholds(id, response.foundHouseholds.orEmpty().flatMap { it.toFoundIndividuals(id) })
                db.saveFoundMoveInUnits(id, response.foundUnits.orEmpty().mapNotNull { it.toMoveInFoundUnit(id) })
                response.address?.toFoundAddress(id)?.let { db.saveFoundMoveInAddress(id, it) }
                response.mailingAddress?.toFoundMailingAddress(id)?.let { db.saveFoundMoveInMailingAddress(id, it) }
                response.type
            }
        }
        // Every error reaching this point is stored on the record, replacing any earlier error.
        moveInDao.updateError(id, error)
        // Without a token the request waits for one, so the user is not told of a failure yet
        if (error != RecordValidationType.NO_TOKEN) {
            notificationRepository.createMoveInNotification(id = id, title = title, type = error, proxy = proxy)
        }
        RecordResult.Failure
    }

    fun getFoundIndividualsForHouseholdFlow(id: String, householdUuid: String): Flow<List<MoveInFoundIndividual>> =
        moveInDao.findAllFoundIndividualsForIdAndHouseholdFlow(id, householdUuid)

    suspend fun getMoveInSelectedIndividuals(id: String, householdUuid: String): List<String> =
        moveInDao.findIndividualUuidForMoveInHousehold(id, householdUuid)

    /**
     * Replaces the selected individuals for the request with the given ids.
     */
    fun setMoveInSelectedIndividualsAsync(id: String, individualIds: Collection<String>) = appScope.async(ioDispatcher) {
        recordMemberInfoDatabaseWrapper.database.setMoveInSelectedIndividuals(id, individualIds)
    }
}
