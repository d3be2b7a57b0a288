/*
 * Keeps the local member database in step with household data from the server, and pushes local
 * household edits back to it. Server DTOs become a HouseholdEntity plus member rows through
 * mapHouseholdDtos, which hands the member part to IndividualRepository. The rows are then written
 * either by deleting and reinserting (processAndSaveHousehold) or by inserting inside one
 * transaction (updateHousehold). Local coordinate and privacy edits are saved with a dirty flag
 * and uploaded later by postHouseholdLatLng and postHousehold, which clear the flag only when the
 * server accepts the edit. Read paths build display models from DAO flows and take the first
 * emission where a single value is needed.
 */
package org.valnoria.ldstools.model.repository.household

import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.data.Permission
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.dto.DtoEmail
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.dto.DtoHouseholdMember
import org.valroro.membertools.shared.sync.dto.DtoMarriage
import org.valroro.membertools.shared.sync.dto.DtoOrdinance
import org.valroro.membertools.shared.sync.dto.DtoPhone
import org.valroro.membertools.shared.sync.dto.DtoPosition
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.toPermissions
import org.valnoria.ldstools.core.data.toPrivacyLevel
import org.valnoria.ldstools.core.data.email.toEmailType
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.email.EmailEntity
import org.valnoria.ldstools.database.member.entities.household.EditHousehold
import org.valnoria.ldstools.database.member.entities.household.HouseholdEntity
import org.valnoria.ldstools.database.member.entities.household.HouseholdMemberData
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.database.member.entities.individual.IndividualPermission
import org.valnoria.ldstools.database.member.entities.marriage.Marriage
import org.valnoria.ldstools.database.member.entities.ordinance.Ordinance
import org.valnoria.ldstools.database.member.entities.phone.PhoneEntity
import org.valnoria.ldstools.database.member.entities.position.PositionEntity
import org.valnoria.ldstools.database.member.entities.unitclassroll.ClassRoll
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.individual.PROFILE
import org.valnoria.ldstools.model.repository.individual.RECORD_ORDINANCES
import org.valnoria.ldstools.model.sync.ext.containsAny
import org.valnoria.ldstools.model.templerecommend.BasicWorkerResponse
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource
import org.valnoria.ldstools.model.webservice.tools.source.UpdateHouseholdCoordinatesResponse
import org.valnoria.ldstools.model.webservice.tools.source.UpdateHouseholdResponse
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.date.toMemberPartialDate
import org.valnoria.ldstools.repo.member.household.DisplayHousehold
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl
import org.valroro.membertools.shared.sync.dto.DtoPrivacy

/**
 * Every DAO call reads memberDatabaseWrapper.database at the moment of the call. The wrapper is
 * internal so that the top-level block functions in this package can reach the same database.
 */
@Reusable
class HouseholdRepository @Inject constructor(
    private val toolsRemoteSource: ToolsRemoteSource,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val workScheduler: WorkScheduler,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val networkUtil: NetworkUtil,
    private val analytics: Analytics,
    private val individualRepository: IndividualRepository,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @param:ApplicationScope private val appScope: CoroutineScope,
) {

    /**
     * Emits the household for this uuid, and null while no row matches. Unlike
     * getHouseholdForUuid, the lookup is not scoped by unit number.
     */
    fun findByUuidFlow(uuid: String): Flow<Household?> = memberDatabaseWrapper.database.householdDao().findByUuidFlow(uuid)

    suspend fun getHouseholdForUuid(householdUuid: String, unitNumber: Long): Household? =
        coroutineScope { memberDatabaseWrapper.database.householdDao().findByUuidAndUnitNumber(householdUuid, unitNumber) }

    /**
     * Saves the new coordinates locally at once and queues the upload. It runs on the application
     * scope, so the work continues after the caller's scope ends. The Deferred yields null when no
     * household in the unit holds this individual. Otherwise it yields whether the device was
     * online; the upload itself is left to the scheduled work.
     */
    fun updateHouseholdLatLngAsync(unitNumber: Long, individualUuid: String, coordinates: Coordinates): Deferred<Boolean?> =
        appScope.async(ioDispatcher) {
            // dirty is written as true here, and postHouseholdLatLng writes false only after the
            // server accepts the edit.
            memberDatabaseWrapper.database.householdDao().findByIndividualUuid(individualUuid, unitNumber)?.let { household ->
                memberDatabaseWrapper.database.householdDao().updateHouseholdLatLng(household.uuid, coordinates.latitude, coordinates.longitude, true)
                // The old coordinates come from the household fetched before the update, so they
                // are the values from before this edit.
                workScheduler.scheduleUpdateHouseholdLatLng(household.uuid, householdCoordinates = coordinates.toPair(), oldCoordinates = household.coordinates?.toPair())
                networkUtil.isConnected().also { isDeviceConnected ->
                    if (!isDeviceConnected) {
                        // Going offline is only logged and does not change the result; the
                        // scheduled work still holds the edit.
                        analytics.logEvent("Lat/Long Saved Offline")
                    }
                }
            }
        }

    /**
     * Upload step for a coordinate edit. BasicWorkerResponse is (true, false) only on success, and
     * (false, true) only for failures that reach the else branch, which that branch's comment
     * marks as retryable. An unknown proxy state, a request error, missing permission or a missing
     * token all give (false, false).
     */
    suspend fun postHouseholdLatLng(
        householdUuid: String,
        lat: Double,
        lng: Double
    ): BasicWorkerResponse = coroutineScope {
        val database = memberDatabaseWrapper.database
        // isHouseholdProxy yields null when the household is not found, so a deleted household
        // ends the work without a network call.
        val isProxy = database.householdDao().isHouseholdProxy(householdUuid) ?: return@coroutineScope BasicWorkerResponse(false, false)

        when (val response = toolsRemoteSource.updateHouseholdCoordinates(householdUuid, lat, lng, isProxy)) {
            is UpdateHouseholdCoordinatesResponse.Success -> {
                // Stores the coordinates the server echoes back, not the lat and lng passed in. It
                // clears dirty so rescheduleUpdateLatLngWorkers does not queue the edit again.
                database.householdDao().updateHouseholdLatLng(householdUuid, response.data.lat, response.data.long, false)
                BasicWorkerResponse(true, false)
            }
            is UpdateHouseholdCoordinatesResponse.Error.Request -> {
                Logger.w { "Failed to update household latlng: ${response.details?.data?.type}" }
                BasicWorkerResponse(false, false)
            }
            UpdateHouseholdCoordinatesResponse.Error.NoPermission -> {
                Logger.w { "Failed to update household latlng: No Permission" }
                BasicWorkerResponse(false, false)
            }
            is UpdateHouseholdCoordinatesResponse.Error.NoToken -> {
                BasicWorkerResponse(false, false)
            }
            else -> {
                // All other failures can retry
                BasicWorkerResponse(false, true)
            }
        }
    }

    /**
     * Upload step for household privacy edits; attempt is passed on to the remote call. A missing
     * household fails without retry. A household with no pending privacy change reports success
     * without any network call. HouseholdResponse is (false, true) for device, network, server and
     * unknown errors, and (false, false) for request, token and permission errors. The third flag
     * is set only for UpgradeRequired.
     */
    suspend fun postHousehold(uuid: String, unitNumber: Long, attempt: Int, saveData: Boolean): HouseholdResponse = withContext(ioDispatcher) {
        val household = memberDatabaseWrapper.database.householdDao().findByUuidAndUnitNumber(uuid, unitNumber)
            ?: return@withContext HouseholdResponse(false, false)
        if (!household.dirtyPrivacySettings) {
            return@withContext HouseholdResponse(true, false)
        }
        // Here proxy status comes from the unit, while postHouseholdLatLng asks the household. An
        // unknown unit is reported through Logger.e with a CrashLogException and is not retried.
        val isProxy = memberDatabaseWrapper.database.churchUnitDao().isProxyUnit(unitNumber)
                       ?: return@withContext HouseholdResponse(false, false).also {
                           Logger.e(CrashLogException("Unknown Proxy")) { "Unable to determine Proxy" }
                       }
        when (val response = toolsRemoteSource.updateHouseholdPrivacy(household.uuid, household.unitNumber, household.privacy, isProxy, attempt)) {
            is UpdateHouseholdResponse.Success -> {
                // When saveData is set, the server copy is written back through updateHousehold,
                // which inserts without deleting first.
                if (saveData) {
                    updateHousehold(response.data)
                }
            }
            UpdateHouseholdResponse.Error.Request -> {
                return@withContext HouseholdResponse(false, false)
            }
            UpdateHouseholdResponse.Error.Device -> {
                return@withContext HouseholdResponse(false, true)
            }
            UpdateHouseholdResponse.Error.NoNetwork -> {
                return@withContext HouseholdResponse(false, true)
            }
            UpdateHouseholdResponse.Error.NoToken -> {
                // Passes this household's uuid to updateIndividualError together with the marker
                // "NO_TOKEN".
                individualRepository.updateIndividualError(uuid, unitNumber, "NO_TOKEN")
                return@withContext HouseholdResponse(false, false)
            }
            UpdateHouseholdResponse.Error.NoPermission -> {
                return@withContext HouseholdResponse(false, false)
            }
            UpdateHouseholdResponse.Error.UpgradeRequired -> {
                return@withContext HouseholdResponse(false, false, true)
            }
            UpdateHouseholdResponse.Error.Server,
            UpdateHouseholdResponse.Error.Unknown -> {
                return@withContext HouseholdResponse(false, true)
            }
        }

        // Reached only from the Success branch, because every error branch returns earlier.
        // Clearing the flag before the upload succeeds would drop the pending edit on failure.
        resetDirtyPrivacySettingsFlag(household.uuid)
        return@withContext HouseholdResponse(true, false)
    }

    private suspend fun resetDirtyPrivacySettingsFlag(uuid: String) {
        memberDatabaseWrapper.database.householdDao().resetDirtyPrivacySettingsFlag(uuid)
    }

    fun findContactInfoFlow(uuid: String): Flow<ContactInfo?> = memberDatabaseWrapper.database.householdDao().findContactInfoFlow(uuid)

    /**
     * Replaces a household with the server's copy. The existing row is deleted by uuid before the
     * new rows are inserted, and these writes are not wrapped in a transaction here. A null DTO, a
     * missing uuid or a DTO that mapHouseholdDtos rejects leaves the stored data untouched.
     */
    suspend fun processAndSaveHousehold(dtoHousehold: DtoHousehold?) {
        dtoHousehold ?: return
        val uuid = dtoHousehold.uuid ?: return
        val database = memberDatabaseWrapper.database

        val (householdEntity, householdMemberData) = mapHouseholdDtos(dtoHousehold) ?: return

        // Delete existing household
        database.householdDao().deleteHousehold(uuid)

        // If the mapped data holds no individuals, the old household has already been deleted and
        // nothing replaces it.
        if (householdMemberData.individuals.isEmpty()) return

        // Save Household and members
        database.householdDao().insert(householdEntity)
        // The household row goes in first, before the member rows that refer to it by
        // householdUuid.
        database.individualDao().insertAll(householdMemberData.individuals)
        database.marriageDao().insertAll(householdMemberData.marriages)
        database.classRollDao().insertAll(householdMemberData.classes)
        database.ordinanceDao().insertAll(householdMemberData.ordinances)
        database.positionDao().insertAll(householdMemberData.positions)
        database.individualPermissionDao().insertAll(householdMemberData.permissions)
        database.phoneDao().insertAll(householdMemberData.phones)
        database.emailDao().insertAll(householdMemberData.emails)
    }

    /**
     * Merges the server copy after a privacy upload without deleting first, so local rows missing
     * from the DTO are not removed here. Nothing is written when mapping fails or yields no
     * individuals.
     */
    private suspend fun updateHousehold(dtoHousehold: DtoHousehold) = coroutineScope {
        val database = memberDatabaseWrapper.database

        val (householdEntity, householdMemberData) = mapHouseholdDtos(dtoHousehold) ?: return@coroutineScope

        // ONLY Save Household and members if there are members
        if (householdMemberData.individuals.isNotEmpty()) {
            // Room's withTransaction commits all the inserts together, or rolls them all back if
            // one throws, so a partly written household is not left behind.
            database.withTransaction {
                database.householdDao().insert(householdEntity)
                database.individualDao().insertAll(householdMemberData.individuals)
                database.marriageDao().insertAll(householdMemberData.marriages)
                database.classRollDao().insertAll(householdMemberData.classes)
                database.ordinanceDao().insertAll(householdMemberData.ordinances)
                database.positionDao().insertAll(householdMemberData.positions)
                database.individualPermissionDao().insertAll(householdMemberData.permissions)
                database.phoneDao().insertAll(householdMemberData.phones)
                database.emailDao().insertAll(householdMemberData.emails)
            }
        }
    }

    suspend fun deleteHouseholdForUuid(uuid: String) = memberDatabaseWrapper.database.householdDao().deleteHousehold(uuid)

    /**
     * Builds the household row and member data from one DTO. It returns null when uuid,
     * unitNumber, displayName or any family name is missing. Household permissions are parsed once
     * and turned into four edit and view flags; if the permissions are absent, all four flags are
     * false.
     */
    private fun mapHouseholdDtos(dtoHousehold: DtoHousehold?): Pair<HouseholdEntity, HouseholdMemberData>? {
        dtoHousehold ?: return null

        val permissions = dtoHousehold.permissions?.toPermissions() ?: emptyList()

        val uuid = dtoHousehold.uuid ?: return null
        val unitNumber = dtoHousehold.unitNumber ?: return null
        val displayName = dtoHousehold.displayName ?: return null
        // familyName falls back to the first member that has one. For example, a DTO with no
        // household familyName whose members carry null and then "Ames" takes "Ames". It returns
        // null only when no member has a family name.
        val familyName = dtoHousehold.familyName ?: dtoHousehold.members?.firstOrNull { it.familyName != null }?.familyName ?: return null
        // sortName falls back to displayName, which was already checked to be non-null above.
        val sortName = dtoHousehold.sortName ?: dtoHousehold.displayName ?: return null
        val lat = dtoHousehold.coordinates?.lat
        val lng = dtoHousehold.coordinates?.long
        val address = dtoHousehold.address
        val privacy = dtoHousehold.privacy.mapToHouseholdPrivacy()
        val canEditContact = permissions.contains(Permission.EDIT_CONTACT)
        val canEditLatLng = permissions.contains(Permission.EDIT_COORDINATES)
        val canEditPhoto = permissions.contains(Permission.EDIT_PHOTO)
        val canViewPhoto = permissions.contains(Permission.VIEW_PHOTO)

        // Both dirty flags start false because this row mirrors the server's state.
        val householdEntity = HouseholdEntity(
            uuid = uuid,
            unitNumber = unitNumber,
            displayName = displayName,
            familyName = familyName,
            sortName = sortName,
            lat = lat,
            lng = lng,
            address = address,
            privacy = privacy,
            editContact = canEditContact,
            editCoordinates = canEditLatLng,
            editPhoto = canEditPhoto,
            viewPhoto = canViewPhoto,
            dirty = false,
            dirtyPrivacySettings = false,
        )

        // Member rows are built by IndividualRepository.mapHouseholdMemberDtos, and a null members
        // list is passed as an empty list.
        val householdMemberData = individualRepository.mapHouseholdMemberDtos(unitNumber, dtoHousehold.members ?: emptyList())

        return householdEntity to householdMemberData
    }

    /**
     * Splits each successfully mapped member into per-table lists built from the (member,
     * individual) pairs, so every child row carries its individual's uuid. The member-level phone
     * and email privacy are parsed from the member's privacy strings and fall back to STAKE when
     * absent or unknown. A privacy value on a single phone or email overrides that default.
     */
    private fun mapHouseholdMemberDtos(unitNumber: Long, members: List<DtoHouseholdMember>): HouseholdMemberData {
        // Members that can't be mapped to an individual are skipped along with all of their data
        val mappedMembers = members.mapIndexedNotNull { idx, member ->
            mapToIndividual(unitNumber, member, idx)?.let { individual -> member to individual }
        }
        // The arguments are positional, in the order individuals, phones, marriages, ordinances,
        // classes, positions, permissions, emails, so reordering them changes which list lands in
        // which field.
        return HouseholdMemberData(
            mappedMembers.map { (_, individual) -> individual },
            mappedMembers.flatMap { (member, individual) ->
                val phonePrivacy = member.privacy?.phone?.run { try { PrivacyLevel.valueOf(this) } catch (e: Exception) { null } } ?: PrivacyLevel.STAKE
                mapDtoPhoneToPhoneEntity(member.phones, individual.uuid, individual.unitNumber, phonePrivacy)
            },
            mappedMembers.mapNotNull { (member, individual) ->
                mapDtoMarriageToMarriage(unitNumber, individual.uuid, member.marriage ?: return@mapNotNull null)
            },
            mappedMembers.flatMap { (member, individual) ->
                mapDtoOrdinancesToOrdinances(unitNumber, individual.uuid, member.ordinances ?: emptyList())
            },
            mappedMembers.flatMap { (member, individual) ->
                member.classes?.map { cls -> ClassRoll(individual.uuid, unitNumber, cls) } ?: emptyList()
            },
            mappedMembers.flatMap { (member, individual) ->
                mapDtoPositionsToPositions(individual.uuid, unitNumber, member.positions ?: emptyList())
            },
            mappedMembers.flatMap { (member, individual) ->
                mapDtoPermissionToIndividualPermissions(individual.uuid, unitNumber, member.permissions?.toPermissions() ?: emptyList())
            },
            mappedMembers.flatMap { (member, individual) ->
                val emailPrivacy = member.privacy?.email?.run { try { PrivacyLevel.valueOf(this) } catch (e: Exception) { null } } ?: PrivacyLevel.STAKE
                mapDtoEmailToEmailEntity(member.emails, individual.uuid, individual.unitNumber, emailPrivacy)
            },
        )
    }

    /**
     * Returns null, which drops the member, if uuid, householdUuid, individualId, displayName,
     * preferredName, givenName or familyName is missing, or if sex is absent or not a Sex name.
     * Other text fields default to an empty string. An unknown ageGroup becomes UNKNOWN, and an
     * unreadable priesthood becomes null.
     */
    private fun mapToIndividual(unitNumber: Long, householdMember: DtoHouseholdMember, idx: Int): IndividualEntity? {
        val permissions = householdMember.permissions?.toPermissions() ?: emptyList()

        val father = householdMember.father
        val mother = householdMember.mother

        val uuid = householdMember.uuid ?: return null
        val householdUuid = householdMember.householdUuid ?: return null
        val individualId = householdMember.individualId ?: return null
        // A null counts as false for member, head, bic and outOfUnit alike.
        val isMember = householdMember.member == true
        val isHead = householdMember.head == true
        val displayName = householdMember.displayName ?: return null
        val preferredName = householdMember.preferredName ?: return null
        val sortName = householdMember.sortName ?: householdMember.displayName ?: return null
        val officialName = householdMember.officialName ?: ""
        val givenName = householdMember.givenName ?: return null
        val familyName = householdMember.familyName ?: return null
        val birthDate = householdMember.birthDate?.toMemberPartialDate()
        val ageGroup = householdMember.ageGroup?.run { try { AgeGroup.valueOf(this) } catch (e: IllegalArgumentException) { null } } ?: AgeGroup.UNKNOWN
        val birthPlace = householdMember.birthPlace ?: ""
        val birthCountry = householdMember.birthCountry ?: ""
        val sex = householdMember.sex?.run { try { Sex.valueOf(this) } catch (e: Exception) { null } } ?: return null
        val mrn = householdMember.mrn ?: ""
        // mrnLookup holds the mrn with hyphens removed; for example "12-34" becomes "1234", and a
        // missing mrn gives "".
        val mrnDigits = householdMember.mrn?.replace("-", "") ?: ""
        val maidenName = householdMember.maidenName ?: ""
        val fatherUuid = father?.uuid ?: ""
        val fatherDisplayName = father?.displayName ?: ""
        val fatherBirthDate = father?.birthDate?.toMemberPartialDate()
        val motherUuid = mother?.uuid ?: ""
        val motherDisplayName = mother?.displayName ?: ""
        val motherBirthDate = mother?.birthDate?.toMemberPartialDate()
        val missionCountry = householdMember.missionCountry ?: ""
        val missionLanguage = householdMember.missionLanguage ?: ""
        // A missing prior unit is stored as unit number 0 with an empty name.
        val priorUnitNumber = householdMember.priorUnit?.unitNumber ?: 0L
        val priorUnitName = householdMember.priorUnit?.name ?: ""
        val priorUnitMoveOutDate = householdMember.priorUnitMoveOutDate?.toMemberPartialDate()
        val unitMoveInDate = householdMember.unitMoveInDate?.toMemberPartialDate()
        val bic = householdMember.bic == true
        val priesthood = householdMember.priesthood?.run { try { PriesthoodOffice.valueOf(this) } catch (e: Exception) { null } }
        val outOfUnit = householdMember.outOfUnit == true
        val privacy = householdMember.privacy.mapToIndividualPrivacy()
        val canEditContact = permissions.contains(Permission.EDIT_CONTACT)
        val canEditLatLng = permissions.contains(Permission.EDIT_COORDINATES)
        val canEditPhoto = permissions.contains(Permission.EDIT_PHOTO)
        val canViewPhoto = permissions.contains(Permission.VIEW_PHOTO)
        val canViewMembershipInfo = permissions.contains(Permission.VIEW_MEMBERSHIP_INFO)
        val canMinister = permissions.containsAny(Permission.RECORD_ORDINANCES)

        // householdOrder is the member's index in the original list, counted before skipped
        // members are removed. For example, members [A, invalid, C] get orders 0 and 2.
        return IndividualEntity(
            uuid = uuid,
            householdUuid = householdUuid,
            unitNumber = unitNumber,
            individualId = individualId,
            member = isMember,
            householdOrder = idx,
            head = isHead,
            displayName = displayName,
            preferredName = preferredName,
            sortName = sortName,
            officialName = officialName,
            givenName = givenName,
            familyName = familyName,
            birthDate = birthDate,
            ageGroup = ageGroup,
            birthLocation = birthPlace,
            birthCountry = birthCountry,
            sex = sex,
            mrn = mrn,
            mrnLookup = mrnDigits,
            maidenName = maidenName,
            fatherUuid = fatherUuid,
            fatherName = fatherDisplayName,
            fatherBirthDate = fatherBirthDate,
            motherUuid = motherUuid,
            motherName = motherDisplayName,
            motherBirthDate = motherBirthDate,
            missionLocation = missionCountry,
            missionLanguage = missionLanguage,
            priorUnitNumber = priorUnitNumber,
            priorUnitName = priorUnitName,
            priorUnitLastDate = priorUnitMoveOutDate,
            moveInDate = unitMoveInDate,
            bic = bic,
            priesthoodOffice = priesthood,
            outOfUnit = outOfUnit,
            privacy = privacy,
            editContact = canEditContact,
            editCoordinates = canEditLatLng,
            editPhoto = canEditPhoto,
            viewPhoto = canViewPhoto,
            viewMembershipInfo = canViewMembershipInfo,
            recordOrdinance = canMinister,
            null,
            null,
            false,
        )
    }

    /**
     * Returns null when there is no spouse or the spouse has no displayName. A spouse without a
     * uuid is kept with an empty spouseUuid, and missing places become "".
     */
    private fun mapDtoMarriageToMarriage(unitNumber: Long, individualUuid: String, dtoMarriage: DtoMarriage): Marriage? {
        val spouse = dtoMarriage.spouse ?: return null
        val spouseUuid = spouse.uuid ?: ""
        val spouseName = spouse.displayName ?: return null
        val birthDate = spouse.birthDate?.toMemberPartialDate()
        val marriageDate = dtoMarriage.date?.toMemberPartialDate()
        val marriagePlace = dtoMarriage.place ?: ""
        val sealingDate = dtoMarriage.sealingDate?.toMemberPartialDate()
        val sealingPlace = dtoMarriage.temple ?: ""

        return Marriage(
            individualUuid,
            unitNumber,
            spouseUuid,
            spouseName,
            birthDate,
            marriageDate,
            marriagePlace,
            sealingDate,
            sealingPlace,
        )
    }

    /**
     * Drops ordinances whose type is absent or not an OrdinanceType name; date, temple and
     * officiator may stay null.
     */
    private fun mapDtoOrdinancesToOrdinances(unitNumber: Long, individualUuid: String, ordinances: List<DtoOrdinance>): List<Ordinance> =
        ordinances.mapNotNull { ord ->
            val type = ord.type?.run { try { OrdinanceType.valueOf(this) } catch (e: Exception) { null } } ?: return@mapNotNull null
            Ordinance(
                individualUuid = individualUuid,
                unitNumber = unitNumber,
                type = type,
                performedDate = ord.date?.toMemberPartialDate(),
                temple = ord.temple,
                officiator = ord.officiator,
            )
        }

    /**
     * A position is kept only if uuid, type, name, unitName and unitNumber are all present. Its
     * unitNumber is the position's own unit, stored apart from individualUnitNumber, which is the
     * member's unit.
     */
    private fun mapDtoPositionsToPositions(individualUuid: String, individualUnitNumber: Long, positions: List<DtoPosition>): List<PositionEntity> =
        positions.mapNotNull { pos ->
            val positionUuid = pos.uuid ?: return@mapNotNull null
            val type = pos.type ?: return@mapNotNull null
            val unit = pos.name ?: return@mapNotNull null
            val unitName = pos.unitName ?: return@mapNotNull null
            val unitNumber = pos.unitNumber ?: return@mapNotNull null
            val activeDate = pos.activeDate?.toMemberPartialDate()
            val setApart = pos.setApart

            PositionEntity(
                uuid = positionUuid,
                individualUuid = individualUuid,
                individualUnitNumber = individualUnitNumber,
                type = type,
                name = unit,
                unitName = unitName,
                unitNumber = unitNumber,
                activeDate = activeDate,
                setApart = setApart,
            )
        }

    /**
     * PROFILE is not stored as a permission row. List minus removes only the first occurrence, so
     * a list holding PROFILE twice still yields one PROFILE row.
     */
    private fun mapDtoPermissionToIndividualPermissions(uuid: String, unitNumber: Long, permissions: List<Permission>): List<IndividualPermission> {
        return (permissions - Permission.PROFILE).map { IndividualPermission(uuid, unitNumber, it) }
    }

    /**
     * number takes e164 when present and the raw number otherwise; a phone with neither is
     * dropped, while the e164 column keeps the e164 value as given. A phone's own privacy wins
     * over the member default. supports defaults to TEXT and VOICE only when the list is null.
     * Unknown entries are dropped, so ["TEXT", "X"] gives [TEXT], and an empty list stays empty.
     */
    private fun mapDtoPhoneToPhoneEntity(phones: List<DtoPhone>?, uuid: String, unitNumber: Long, privacy: PrivacyLevel): List<PhoneEntity> {
        phones ?: return emptyList()
        return phones.mapNotNull { phone ->
            val e164 = phone.e164 ?: phone.number ?: return@mapNotNull null
            PhoneEntity(
                individualUuid = uuid,
                unitNumber = unitNumber,
                number = e164,
                type = phone.type,
                privacy = phone.privacy.toPrivacyLevel() ?: privacy,
                e164 = phone.e164,
                supports = phone.supports?.mapNotNull { it?.run { try { Support.valueOf(this) } catch (e: Exception) { null } } } ?: listOf(Support.TEXT, Support.VOICE)
            )
        }
    }

    /**
     * Drops emails without an address. type goes through toEmailType. privacy uses the email's own
     * value when toPrivacyLevel yields one, and the member default otherwise.
     */
    private fun mapDtoEmailToEmailEntity(emails: List<DtoEmail>?, uuid: String, unitNumber: Long, privacy: PrivacyLevel): List<EmailEntity> {
        emails ?: return emptyList()
        return emails.mapNotNull { dtoEmail ->
            val email = dtoEmail.email ?: return@mapNotNull null
            EmailEntity(
                individualUuid = uuid,
                unitNumber = unitNumber,
                email = email,
                type = dtoEmail.type?.toEmailType(),
                privacy = dtoEmail.privacy.toPrivacyLevel() ?: privacy,
            )
        }
    }

    suspend fun deleteHouseholdsForUnits(unitNumbers: List<Long>) = coroutineScope {
        memberDatabaseWrapper.database.householdDao().deleteHouseholdsForUnitNumbers(unitNumbers)
    }

    /**
     * One-shot read that takes the first emission of the display household flow and builds the
     * model from it. Returns null when the household is missing or has no members.
     */
    suspend fun getDisplayHouseholdWithMembers(householdUuid: String): DisplayHouseholdWithMembers? = withContext(ioDispatcher) {
        val database = memberDatabaseWrapper.database
        val household = database.householdDao().findDisplayHouseholdByUuidFlow(householdUuid).first() ?: return@withContext null
        getDisplayHouseholdWithMembersForHousehold(household, database)
    }

    /**
     * Same as getDisplayHouseholdWithMembers, except that members are loaded with the DAO's
     * WithDisplayName query.
     */
    suspend fun getDisplayHouseholdWithMembersAndFamilyName(householdUuid: String): DisplayHouseholdWithMembers? = withContext(ioDispatcher) {
        val database = memberDatabaseWrapper.database
        val household = database.householdDao().findDisplayHouseholdByUuidFlow(householdUuid).first() ?: return@withContext null
        getDisplayHouseholdWithMembersAndDisplayNameForHousehold(household, database)
    }

    /**
     * Rebuilds the model on each household emission, and mapLatest cancels a member lookup still
     * running when a newer emission arrives. Member rows are read once per emission, so a result
     * changes only when the household flow emits.
     */
    fun getDisplayHouseholdWithMembersFlow(householdUuid: String): Flow<DisplayHouseholdWithMembers?> {
        val database = memberDatabaseWrapper.database
        return database.householdDao().findDisplayHouseholdByUuidFlow(householdUuid).mapLatest {
            if (it == null) return@mapLatest null
            getDisplayHouseholdWithMembersForHousehold(it, database)
        }
    }

    /**
     * Heads and other members are split by the head flag, keeping the DAO's order within each
     * group. nullIfEmpty turns an empty member list into null, so a household with no members
     * yields null just like a missing one. The photo download setting is taken from its first
     * emitted value.
     */
    internal suspend fun getDisplayHouseholdWithMembersForHousehold(
        household: DisplayHousehold,
        database: MemberDatabase,
    ): DisplayHouseholdWithMembers? {
        val members = database.individualDao().findHouseholdMembersByHouseholdUuid(household.householdUuid)?.nullIfEmpty() ?: return null
        val headsOfHousehold = members.filter { it.head }
        val householdMembers = members.filter { !it.head }
        val downloadEnabled = devicePreferenceDataSource.downloadDirectoryPhotosFlow.first()

        return DisplayHouseholdWithMembers(
            household = household,
            headsOfHousehold = headsOfHousehold,
            householdMembers = householdMembers,
            downloadEnabled = downloadEnabled,
        )
    }

    /**
     * Identical to getDisplayHouseholdWithMembersForHousehold apart from the member query it
     * calls.
     */
    internal suspend fun getDisplayHouseholdWithMembersAndDisplayNameForHousehold(
        household: DisplayHousehold,
        database: MemberDatabase,
    ): DisplayHouseholdWithMembers? {
        val members = database.individualDao().findHouseholdMembersByHouseholdUuidWithDisplayName(household.householdUuid)
            ?.nullIfEmpty() ?: return null
        val headsOfHousehold = members.filter { it.head }
        val householdMembers = members.filter { !it.head }
        val downloadEnabled = devicePreferenceDataSource.downloadDirectoryPhotosFlow.first()

        return DisplayHouseholdWithMembers(
            household = household,
            headsOfHousehold = headsOfHousehold,
            householdMembers = householdMembers,
            downloadEnabled = downloadEnabled,
        )
    }

    /**
     * Writes the coordinates and the dirty flag as given, without scheduling an upload, unlike
     * updateHouseholdLatLngAsync. Null lat and lng are passed through unchanged.
     */
    suspend fun setHouseholdLatLng(householdUuid: String, lat: Double?, lng: Double?, dirty: Boolean) {
        coroutineScope {
            memberDatabaseWrapper.database.householdDao().updateHouseholdLatLng(householdUuid, lat, lng, dirty)
        }
    }

    /**
     * A proxy household needs both the edit permission and the user's proxy edit preference. For
     * example: non-proxy with canEditLatLng true gives true; proxy with the permission gives the
     * first proxyEditFlow value; proxy without it gives false; an unknown proxy state gives false.
     * A null canEditLatLng counts as false.
     */
    suspend fun canEditLatLngCheckProxy(householdUuid: String): Boolean = withContext(ioDispatcher) {
        val isProxy = memberDatabaseWrapper.database.householdDao().isHouseholdProxy(householdUuid) ?: return@withContext false
        val canEdit = memberDatabaseWrapper.database.householdDao().canEditLatLng(householdUuid) == true
        return@withContext when {
            !isProxy -> canEdit
            !canEdit -> false
            else -> userPreferenceDataSource.proxyEditFlow.first()
        }
    }

    /**
     * For a parent unit, households are looked up by parent unit number instead of unit number. A
     * null from isParentUnit is treated as not a parent.
     */
    suspend fun getHouseholdsForUnit(unitNumber: Long): List<Household> = withContext(ioDispatcher) {
        val database = memberDatabaseWrapper.database
        if (database.churchUnitDao().isParentUnit(unitNumber) == true) {
            database.householdDao().findByParentUnitNumber(unitNumber)
        } else {
            database.householdDao().findByUnitNumber(unitNumber)
        }
    }

    /**
     * Runs the database overload of getFullHouseholdData inside one transaction, so all of its
     * reads see the same state.
     */
    suspend fun getFullHouseholdData(
        householdUuid: String,
        unitNumber: Long,
    ): FullHouseholdData? = memberDatabaseWrapper.database.withTransaction {
        getFullHouseholdData(
            database = memberDatabaseWrapper.database,
            householdUuid = householdUuid,
            unitNumber = unitNumber,
        )
    }

    /**
     * Wraps insertHouseholdDataBlock in a transaction, so the household and its member rows are
     * written together or not at all.
     */
    suspend fun insertHouseholdData(data: FullHouseholdData) = memberDatabaseWrapper.database.withTransaction {
        insertHouseholdDataBlock(memberDatabaseWrapper.database, data)
    }

    /**
     * Queues a coordinate upload again for each record from findDirtyRecords that has both lat and
     * lng; a record missing either is skipped. The old coordinates are passed as null because the
     * row already holds the edited value.
     */
    suspend fun rescheduleUpdateLatLngWorkers() {
        memberDatabaseWrapper.database.householdDao().findDirtyRecords().forEach {
            val lat = it.lat
            val lng = it.lng
            if (lat != null && lng != null) {
                workScheduler.scheduleUpdateHouseholdLatLng(
                    householdUuid = it.uuid,
                    householdCoordinates = lat to lng,
                    oldCoordinates = null,
                )
            }
        }
    }

    fun getHouseholdForIndividualFlow(unitNumber: Long, individualUuid: String): Flow<Household?> =
        memberDatabaseWrapper.database.householdDao().findByIndividualUuidFlow(individualUuid, unitNumber)

    /**
     * Writes only uuid, unitNumber and privacy through EditHousehold; this method schedules no
     * upload.
     */
    suspend fun updateHouseholdPrivacy(householdUuid: String, unitNumber: Long, privacy: HouseholdPrivacyImpl) {
        memberDatabaseWrapper.database.householdDao().updatePrivacy(
            editHousehold = EditHousehold(
                uuid = householdUuid,
                unitNumber = unitNumber,
                privacy = privacy,
            )
        )
    }

    /**
     * Lets callers group several repository writes into one Room transaction, and returns the
     * block's Boolean.
     */
    suspend fun withTransaction(block: suspend () -> Boolean) = memberDatabaseWrapper.database.withTransaction(block)

    /**
     * Resolves the unit numbers matching the proxy flag before opening the transaction, then runs
     * the four-argument overload inside it, so the deletion commits as a single unit.
     */
    suspend fun deleteHouseholdsData(unitNumbers: List<Long>?, householdUuids: List<String>?, proxy: Boolean) {
        val database = memberDatabaseWrapper.database
        val unitNumbersByProxy = database.churchUnitDao().findAllUnitNumbersByProxy(proxy)
        database.withTransaction {
            deleteHouseholdsData(unitNumbers, database, householdUuids, unitNumbersByProxy)
        }
    }

    suspend fun hasHouseholds(unitNumber: Long) = memberDatabaseWrapper.database.householdDao().hasHouseholds(unitNumber)


    companion object {
        // Matches each run of one or more non-digit characters.
        val NON_DIGITS_REGEX = """\D+""".toRegex()
    }
}


/**
 * Returns null for an empty list, so a single elvis operator handles both a null and an empty
 * result.
 */
internal fun <E> List<E>.nullIfEmpty() = takeIf { it.isNotEmpty() }

// Missing or unrecognized privacy values fall back to STAKE
fun DtoPrivacy?.mapToHouseholdPrivacy() =
    HouseholdPrivacyImpl(
        addressPrivacy = this?.address?.let { address -> runCatching { PrivacyLevel.valueOf(address) }.getOrNull() } ?: PrivacyLevel.STAKE,
        coordinatesPrivacy = this?.coordinates?.let { coordinates -> runCatching { PrivacyLevel.valueOf(coordinates) }.getOrNull() } ?: PrivacyLevel.STAKE,
        photoPrivacy = this?.photo?.let { photo -> runCatching { PrivacyLevel.valueOf(photo) }.getOrNull() } ?: PrivacyLevel.STAKE
    )

/**
 * Reads only photo and birthDate from the DTO, each falling back to STAKE like the household
 * variant. A null receiver yields STAKE for both fields.
 */
fun DtoPrivacy?.mapToIndividualPrivacy() =
    IndividualPrivacyImpl(
        photoPrivacy = this?.photo?.let { photo -> runCatching { PrivacyLevel.valueOf(photo) }.getOrNull() } ?: PrivacyLevel.STAKE,
        birthDayAndMonthPrivacy = this?.birthDate?.let { birthDate -> runCatching { PrivacyLevel.valueOf(birthDate) }.getOrNull() } ?: PrivacyLevel.STAKE,
    )
