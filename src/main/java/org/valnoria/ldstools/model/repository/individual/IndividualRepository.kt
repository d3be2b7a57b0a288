/*
 * Serves individual member records from the local member and missionary databases, which are Room
 * databases. Most functions read single rows or DAO flows, and some combine them with device and
 * user preferences, such as the photo-download switch or the signed-in self id.
 * findMembershipInfoFlow joins five flows and passes the latest values to private builders that
 * turn each record into ordered MembershipInfoUiModel rows. Editing runs in two steps. First,
 * scheduleUpdateIndividualWorker queues a worker and stores its id on the row. Then postIndividual
 * sends a dirty individual to ToolsRemoteSource, records any error code, and on success can write
 * the returned household member back through mapHouseholdMemberDtos inside one transaction.
 */
package org.valnoria.ldstools.model.repository.individual

import android.app.Application
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.data.Permission
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.dto.DtoEmail
import org.valroro.membertools.shared.sync.dto.DtoHouseholdMember
import org.valroro.membertools.shared.sync.dto.DtoIndividualUpdate
import org.valroro.membertools.shared.sync.dto.DtoMarriage
import org.valroro.membertools.shared.sync.dto.DtoOrdinance
import org.valroro.membertools.shared.sync.dto.DtoPhone
import org.valroro.membertools.shared.sync.dto.DtoPosition
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.email.toEmailType
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.core.data.toPermissions
import org.valnoria.ldstools.core.data.toPrivacyLevel
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.email.EmailEntity
import org.valnoria.ldstools.database.member.entities.household.HouseholdMemberData
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.database.member.individual.IndividualDetails
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.entities.individual.IndividualIds
import org.valnoria.ldstools.database.member.entities.individual.IndividualPermission
import org.valnoria.ldstools.database.member.entities.marriage.Marriage
import org.valnoria.ldstools.database.member.entities.ordinance.Ordinance
import org.valnoria.ldstools.database.member.entities.phone.PhoneEntity
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.database.member.entities.position.PositionEntity
import org.valnoria.ldstools.database.member.entities.unitclassroll.ClassRoll
import org.valnoria.ldstools.database.member.individual.HeaderInfo
import org.valnoria.ldstools.database.member.individual.IndividualWithCalling
import org.valnoria.ldstools.database.member.individual.QuickInfoWithCallings
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType
import org.valnoria.ldstools.database.missionary.entities.missionary.toMemberPosition
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.household.mapToIndividualPrivacy
import org.valnoria.ldstools.model.sync.ext.containsAny
import org.valnoria.ldstools.model.templerecommend.TempleRecommendData
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.model.ui.MembershipInfoButton
import org.valnoria.ldstools.model.ui.MembershipInfoClickableItem
import org.valnoria.ldstools.model.ui.MembershipInfoData
import org.valnoria.ldstools.model.ui.MembershipInfoUiModel
import org.valnoria.ldstools.model.webservice.tools.source.ToolsRemoteSource
import org.valnoria.ldstools.model.webservice.tools.source.UpdateIndividualResponse
import org.valnoria.ldstools.model.webservice.tools.templerecommend.getLabel as templeRecommendLabel
import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.date.toMemberPartialDate
import org.valnoria.ldstools.repo.member.email.Email
import org.valnoria.ldstools.repo.member.individual.EditIndividual
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl
import org.valnoria.ldstools.repo.member.phone.Phone
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.TempleRecommend
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.ldstools.core.data.R
import org.valroro.membertools.shared.sync.dto.DtoIndividualPrivacy

@Reusable
class IndividualRepository @Inject constructor(
    private val toolsRemoteSource: ToolsRemoteSource,
    internal val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val templeRecommendRepository: TempleRecommendRepository,
    internal val workScheduler: WorkScheduler,
    private val dateUtil: DateUtil,
    private val application: Application,
    @param:IoDispatcher val ioDispatcher: CoroutineDispatcher,
    @param:ApplicationScope val appScope: CoroutineScope,
) {

    /**
     * Each row carries the current photo-download preference. Because the preference is combined
     * rather than read once, toggling it re-emits the whole list with the new flag.
     */
    fun findAllDisplayForHouseholdUuidFlow(householdUuid: String): Flow<List<DisplayIndividualPhoto>> =
        combine(
            memberDatabaseWrapper.getDatabase().individualDao().findAllDisplayByHouseholdUuidFlow(householdUuid),
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { individuals, downloadDirectoryPhoto ->
            individuals.map { individual ->
                DisplayIndividualPhoto(
                    individual = individual,
                    photoEnabled = downloadDirectoryPhoto,
                )
            }
        }

    /**
     * Joins the member's positions with a serving-missionary record from the separate missionary
     * database. combine waits until both sources have emitted once, then re-emits whenever either
     * changes.
     */
    fun findCallingsForIndividualFlow(individualUuid: String): Flow<List<MemberPosition>> =
        combine(
            memberDatabaseWrapper.getDatabase().positionDao().findMemberPositionsForIndividualUuidFlow(individualUuid),
            missionaryDatabaseWrapper.getDatabase().missionaryDao().findByUuidAndTypeFlow(individualUuid, SourceType.SERVING),
        ) { callings, missionaryEntity ->
            if (missionaryEntity == null) {
                // With no serving missionary record, the positions pass through unchanged.
                callings
            } else {
                // The missionary assignment is converted using application for its strings and
                // goes last, after every member position.
                callings + missionaryEntity.toMemberPosition(application)
            }
        }

    fun findIndividualsByCallingsListFlow(callings: List<String>, unitNumber: Long): Flow<List<IndividualWithCalling>> =
        memberDatabaseWrapper.getDatabase().individualDao().findIndividualsByCallingsListFlow(callings, unitNumber)

    fun findClassesForIndividualFlow(individualUuid: String): Flow<List<String>> =
        memberDatabaseWrapper.getDatabase().classRollDao().findClassesForIndividualFlow(individualUuid)

    /**
     * Takes unitNumber first, while the DAO call and most other methods here take the uuid first,
     * so callers must keep this order.
     */
    fun getIndividualForUuidFlow(unitNumber: Long, individualUuid: String): Flow<Individual?> =
        memberDatabaseWrapper.getDatabase().individualDao().findByUuidFlow(individualUuid, unitNumber)

    /**
     * Null when no stored row has this uuid; findIndividualNamesFlow relies on this to pick the
     * unit to read from.
     */
    suspend fun getUnitNumberByUuid(individualUuid: String): Long? =
        memberDatabaseWrapper.getDatabase().individualDao().findUnitNumberByUuid(individualUuid)

    /**
     * A missing individual maps to null, so the flow keeps emitting null instead of stopping.
     */
    fun getDisplayByUuidFlow(individualUuid: String, unitNumber: Long): Flow<DisplayIndividualPhoto?> =
        combine(
            memberDatabaseWrapper.getDatabase().individualDao().findDisplayByUuidFlow(individualUuid, unitNumber),
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { individual, downloadDirectoryPhoto ->
            individual?.let {
                DisplayIndividualPhoto(
                    individual = it,
                    photoEnabled = downloadDirectoryPhoto,
                )
            }
        }

    /**
     * Unlike the flow variants, this reads the photo preference once with first() at call time, so
     * the returned value does not follow later changes to it.
     */
    suspend fun getDisplayByMrnAndUnitNumber(mrn: String, unitNumber: Long): DisplayIndividualPhoto? =
        memberDatabaseWrapper.getDatabase().individualDao().findDisplayByMrnAndUnitNumber(mrn, unitNumber)?.let { individual ->
            DisplayIndividualPhoto(
                individual = individual,
                photoEnabled = devicePreferenceDataSource.downloadDirectoryPhotosFlow.first(),
            )
        }

    suspend fun findByUuid(individualUuid: String, householdUuid: String): Individual? = coroutineScope {
        memberDatabaseWrapper.getDatabase().individualDao().findByUuid(individualUuid, householdUuid)
    }

    /**
     * True when the individual holds at least one position or at least one class assignment;
     * re-emits whenever either DAO flow changes.
     */
    fun hasCallingsOrClassesFlow(individualUuid: String): Flow<Boolean> =
        memberDatabaseWrapper.getDatabase().let { db ->
            combine(
                db.positionDao().individualHasCallingsFlow(individualUuid),
                db.classRollDao().individualHasClassAssignmentsFlow(individualUuid),
            ) { hasCallings, hasClassAssignments ->
                hasCallings || hasClassAssignments
            }
        }

    /**
     * Each emission rebuilds every section from the latest individual, ordinances, permissions,
     * marriage and temple recommend data. The four section builders are called in the order the
     * sections appear.
     */
    fun findMembershipInfoFlow(individualUuid: String, unitNumber: Long): Flow<MembershipInfoData> =
        memberDatabaseWrapper.getDatabase().let { db ->
            val templeRecommendDataFlow = templeRecommendRepository.getTempleRecommendDataFlow(individualUuid)
            // combine emits nothing until all five sources have produced at least one value.
            combine(
                db.individualDao().findByUuidFlow(individualUuid, unitNumber),
                db.ordinanceDao().findAllByIndividualFlow(individualUuid),
                db.individualPermissionDao().findAllByIndividualUuidFlow(individualUuid),
                db.marriageDao().findByIndividualFlow(individualUuid),
                templeRecommendDataFlow,
            ) { individual, ordinances, permissions, marriage, digitalRecommend ->
                if (individual == null) {
                    // With no stored individual, an empty MembershipInfoData is emitted rather
                    // than ending the flow, so a later insert of the row still fills the screen.
                    MembershipInfoData()
                } else {
                    MembershipInfoData(
                        primaryMembershipInfo = getPrimaryMembershipInfo(individual, digitalRecommend),
                        ordinances = getOrdinances(individual, ordinances, permissions),
                        marriage = getMarriage(marriage),
                        otherInfo = getOtherInfo(individual),
                    )
                }
            }.flowOn(ioDispatcher)
        }

    /**
     * Builds the top section in a fixed order: full name, temple recommend, priesthood office,
     * record number, birth date. Each row is skipped when its value is blank or null.
     */
    private fun getPrimaryMembershipInfo(
        individual: Individual,
        digitalRecommend: TempleRecommendData?
    ) =
        buildList {
            if (individual.officialName.isNotBlank()) {
                add(
                    MembershipInfoUiModel.Item(
                        id = "FULL_NAME",
                        titleRes = R.string.full_name,
                        subtitle = individual.officialName,
                    )
                )
            }

            // Appends to this same list, so the recommend row lands between name and priesthood
            // office.
            addTempleRecommendInfo(digitalRecommend, this)

            val priesthoodOffice = individual.priesthoodOffice
            // UNKNOWN counts as no office, so neither null nor UNKNOWN produces a row.
            if (priesthoodOffice != null && priesthoodOffice != PriesthoodOffice.UNKNOWN) {
                add(
                    MembershipInfoUiModel.Item(
                        id = "PRIESTHOOD_OFFICE",
                        titleRes = R.string.priesthood_office,
                        subtitleRes = priesthoodOffice.label,
                    )
                )
            }
            if (individual.mrn.isNotBlank()) {
                add(
                    MembershipInfoUiModel.Item(
                        id = "MRN",
                        titleRes = R.string.mrn,
                        subtitle = individual.mrn,
                    )
                )
            }

            val birthDate = individual.birthDate
            if (birthDate != null) {
                add(
                    MembershipInfoUiModel.Item(
                        id = "BIRTH_DATE",
                        titleRes = R.string.birth_date,
                        subtitle = dateUtil.formatDateAndAge(birthDate),
                        isPrivate = individual.privacy.birthDayAndMonthPrivacy != PrivacyLevel.STAKE, // Birth date is private unless the privacy setting is Stake
                    )
                )
            }
        }

    /**
     * Appends at most one clickable row. The row is enabled, and gets the trailing icon, only when
     * the recommend is both mobile and the user's own.
     */
    private fun addTempleRecommendInfo(
        templeRecommend: TempleRecommendData?,
        membershipInfo: MutableList<MembershipInfoUiModel>
    ) {
        templeRecommend ?: return
        // A recommend without a status adds nothing, even when its type and expiration are set.
        val recommendStatus = templeRecommend.status ?: return
        val templeType = templeRecommend.type
        val expiration = templeRecommend.expiration
        val format = dateUtil.formatMonthYear(expiration)
        // The shown status is derived from the expiration together with the raw status, not from
        // the status alone.
        val status = TempleRecommendDetailStatus.getDetailStatus(expiration, recommendStatus)
        val statusText = application.getString(status.stringResId)
        // The subtitle is the status text, a newline, then the formatted month and year. When
        // formatMonthYear returns a blank string, only the status text is shown.
        val previewText = if (format.isNotBlank()) "$statusText\n$format" else statusText

        val item = MembershipInfoUiModel.ClickableItem(
            id = "TEMPLE_RECOMMEND",
            type = MembershipInfoClickableItem.TEMPLE_RECOMMEND,
            enabled = templeRecommend.mobile && templeRecommend.isUserRecommend,
            titleRes = templeType.templeRecommendLabel(),
            subtitle = previewText,
            trailingIcon = if (templeRecommend.mobile && templeRecommend.isUserRecommend) AppIcons.Filled.TempleRecommend else null,
        )
        membershipInfo.add(item)
    }

    /**
     * Builds the ordinances section in four parts. A header appears only when at least one
     * ordinance is stored, and a born-in-covenant row appears when bic is set. One row follows per
     * ordinance, then a record button when any recording permission is present.
     */
    private fun getOrdinances(
        individual: Individual,
        ordinances: List<Ordinance>,
        permissions: List<Permission>,
    ) =
        buildList {
            if (ordinances.isNotEmpty()) {
                add(
                    MembershipInfoUiModel.Header(
                        id = "ORDINANCES_HEADER",
                        titleRes = R.string.ordinance_title,
                    )
                )
            }
            // This row can appear with no ordinances, in which case it has no header above it.
            if (individual.bic) {
                add(
                    MembershipInfoUiModel.Item(
                        id = "SEALED_TO_PARENTS",
                        titleRes = OrdinanceType.SEALED_TO_PARENTS.getLabel(),
                        subtitleRes = R.string.ordinance_born_in_covenant,
                    )
                )
            }
            // The index goes into the id, so two ordinances of the same type get distinct ids,
            // e.g. ORDINANCE_BAPTISM_0 and ORDINANCE_BAPTISM_1.
            ordinances.forEachIndexed { idx, ordinance ->
                val value = buildString {
                    // Present parts are joined with " - ". A date and a temple with no officiator
                    // give "<date> - <temple>", and an ordinance with none of the three gets an
                    // empty subtitle.
                    val performedDate = ordinance.performedDate
                    if (performedDate != null) {
                        append(dateUtil.formatDayEventDate(performedDate))
                    }
                    val officiator = ordinance.officiator
                    if (!officiator.isNullOrBlank()) {
                        if (isNotEmpty()) append(" - ")
                        append(officiator)
                    }
                    val temple = ordinance.temple
                    if (!temple.isNullOrBlank()) {
                        if (isNotEmpty()) append(" - ")
                        append(temple)
                    }
                }
                add(
                    MembershipInfoUiModel.Item(
                        id = "ORDINANCE_${ordinance.type.name}_$idx",
                        titleRes = ordinance.type.getLabel(),
                        subtitle = value,
                    )
                )
            }

            // Keeps only the entries of Permission.RECORD_ORDINANCES found among this individual's
            // stored permissions, and hands exactly those to the button.
            val recordPermissions = permissions.intersect(Permission.RECORD_ORDINANCES)
            if (recordPermissions.isNotEmpty()) {
                add(
                    MembershipInfoUiModel.Button(
                        id = "RECORD_ORDINANCES",
                        button = MembershipInfoButton.RECORD_ORDINANCE,
                        permissions = recordPermissions,
                    ),
                )
            }
        }

    /**
     * With no marriage the section is an empty list, header included. Otherwise the header is
     * always added, and each detail row only when its value is present.
     */
    private fun getMarriage(marriage: Marriage?) =
        buildList {
            if (marriage != null) {
                add(
                    MembershipInfoUiModel.Header(
                        id = "MARRIAGE_HEADER",
                        titleRes = R.string.marriage_title,
                    )
                )
                if (marriage.spouseName.isNotBlank()) {
                    add(
                        MembershipInfoUiModel.Item(
                            id = "SPOUSE_NAME",
                            titleRes = R.string.marriage_spouse_name,
                            subtitle = marriage.spouseName,
                        )
                    )
                }
                val spouseBirthDate = marriage.spouseBirthDate
                if (spouseBirthDate != null) {
                    add(
                        MembershipInfoUiModel.Item(
                            id = "SPOUSE_BDAY",
                            titleRes = R.string.marriage_spouse_birth,
                            subtitle = dateUtil.formatDayEventDate(spouseBirthDate),
                        )
                    )
                }
                val performedDate = marriage.performedDate
                if (performedDate != null) {
                    add(
                        MembershipInfoUiModel.Item(
                            id = "MARRIAGE_DATE",
                            titleRes = R.string.marriage_date,
                            subtitle = dateUtil.formatDayEventDate(performedDate),
                        )
                    )
                }
                if (marriage.place.isNotBlank()) {
                    add(
                        MembershipInfoUiModel.Item(
                            id = "MARRIAGE_PLACE",
                            titleRes = R.string.marriage_place,
                            subtitle = marriage.place,
                        )
                    )
                }

                val sealingDate = marriage.sealingDate
                if (sealingDate != null) {
                    add(
                        MembershipInfoUiModel.Item(
                            id = "SEALING_DATE",
                            titleRes = R.string.marriage_seal_date,
                            subtitle = dateUtil.formatDayEventDate(sealingDate),
                        )
                    )
                }
                if (marriage.temple.isNotBlank()) {
                    add(
                        MembershipInfoUiModel.Item(
                            id = "SEALING_TEMPLE",
                            titleRes = R.string.marriage_temple,
                            subtitle = marriage.temple,
                        )
                    )
                }
            }
        }

    /**
     * Unlike the other sections, the Other Info header is added unconditionally, so this list is
     * never empty even when every detail is missing. The prior unit row is appended last.
     */
    private fun getOtherInfo(individual: Individual) =
        buildList {
            add(
                MembershipInfoUiModel.Header(
                    id = "OTHER_INFO_HEADER",
                    titleRes = R.string.other_info_title,
                )
            )

            // Any sex other than MALE or FEMALE, including null, yields no gender row.
            val genderStringId = when (individual.sex) {
                Sex.MALE -> R.string.male
                Sex.FEMALE -> R.string.female
                else -> null
            }
            if (genderStringId != null) {
                add(
                    MembershipInfoUiModel.Item(
                        id = "GENDER",
                        titleRes = R.string.gender,
                        subtitleRes = genderStringId,
                    )
                )
            }
            if (individual.maidenName.isNotBlank()) {
                add(
                    MembershipInfoUiModel.Item(
                        id = "MAIDEN_NAME",
                        titleRes = R.string.maiden_name,
                        subtitle = individual.maidenName,
                    )
                )
            }
            if (!individual.birthLocation.isNullOrBlank()) {
                add(
                    MembershipInfoUiModel.Item(
                        id = "BIRTHPLACE",
                        titleRes = R.string.birth_place,
                        subtitle = individual.birthLocation,
                    )
                )
            }
            if (!individual.birthCountry.isNullOrBlank()) {
                add(
                    MembershipInfoUiModel.Item(
                        id = "BIRTH_COUNTRY",
                        titleRes = R.string.birth_country,
                        subtitle = individual.birthCountry,
                    )
                )
            }
            // Location and language are joined with ", ". Both give "location, language", either
            // alone gives just that value, and neither gives no row.
            val mission = buildString {
                if (individual.missionLocation.isNotBlank()) {
                    append(individual.missionLocation)
                }
                val missionLanguage = individual.missionLanguage
                if (missionLanguage.isNotBlank()) {
                    if (isNotEmpty()) append(", ")
                    append(missionLanguage)
                }
            }
            if (mission.isNotBlank()) {
                add(
                    MembershipInfoUiModel.Item(
                        id = "MISSION_AND_LANGUAGE",
                        titleRes = R.string.mission_and_language,
                        subtitle = mission,
                    )
                )
            }
            // The parent row needs a name, so a birth date without a name is not shown. With a
            // name, the date is appended after " - ".
            if (individual.fatherName.isNotBlank()) {
                val father = buildString {
                    append(individual.fatherName)
                    val fatherBirthDate = individual.fatherBirthDate
                    if (fatherBirthDate != null) {
                        append(" - ")
                        append(dateUtil.formatDayEventDate(fatherBirthDate))
                    }
                }
                add(
                    MembershipInfoUiModel.Item(
                        id = "FATHER",
                        titleRes = R.string.father,
                        subtitle = father,
                    )
                )
            }
            // Same rule as the father row: no name means no row, whatever the birth date.
            if (individual.motherName.isNotBlank()) {
                val mother = buildString {
                    append(individual.motherName)
                    val motherBirthDate = individual.motherBirthDate
                    if (motherBirthDate != null) {
                        append(" - ")
                        append(dateUtil.formatDayEventDate(motherBirthDate))
                    }
                }
                add(
                    MembershipInfoUiModel.Item(
                        id = "MOTHER",
                        titleRes = R.string.mother,
                        subtitle = mother,
                    )
                )
            }

            // Passes this list so the prior unit row lands after the parents.
            populatePriorUnitInfo(individual, this)
        }

    /**
     * Adds a clickable prior unit row whose data is the prior unit number; it is enabled only when
     * that number is not zero.
     */
    private fun populatePriorUnitInfo(
        individual: Individual,
        membershipInfo: MutableList<MembershipInfoUiModel>
    ) {
        val unitNumber = individual.priorUnitNumber
        val value = buildString {
            val unitName = individual.priorUnitName
            val unitMoveOutDate = individual.priorUnitLastDate

            if (!unitName.isNullOrBlank()) {
                append(unitName)
            }
            // Worked cases: name "Oak Ward" with number 1234 gives "Oak Ward (1234)", and a blank
            // name with 1234 gives "1234". A number of zero is left out.
            if (unitNumber > 0L) {
                if (isNotEmpty()) {
                    append(" ($unitNumber)")
                } else {
                    append(unitNumber)
                }
            }
            // The move-out date is appended only after a name or number, so a date alone never
            // makes a row.
            if (unitMoveOutDate != null && isNotEmpty()) {
                append(" - ")
                append(dateUtil.formatDayEventDate(unitMoveOutDate))
            }
        }

        // A blank value means no name and no positive number, and so no date either; the row is
        // then omitted.
        if (value.isNotBlank()) {
            membershipInfo.add(
                MembershipInfoUiModel.ClickableItem(
                    id = "PRIOR_UNIT",
                    type = MembershipInfoClickableItem.PRIOR_UNIT,
                    enabled = unitNumber != 0L,
                    titleRes = R.string.prior_unit,
                    subtitle = value,
                    data = unitNumber,
                )
            )
        }
    }

    fun findContactInfoFlow(individualUuid: String, unitNumber: Long): Flow<ContactInfo?> =
        memberDatabaseWrapper.getDatabase().individualDao().findContactInfoFlow(individualUuid, unitNumber)

    suspend fun findByPhoneNumber(phoneNumber: String): IndividualEntity? = coroutineScope {
        memberDatabaseWrapper.getDatabase().individualDao().findByPhoneNumber(phoneNumber)
    }

    /**
     * transformLatest restarts on every self-id change, cancelling the previous inner DAO
     * collection so only the newest self's header is emitted.
     */
    fun findCurrentUserHeaderInfoFlow(): Flow<HeaderInfo?> =
        userPreferenceDataSource.getSelfIdFlow().transformLatest { (individualUuid, unitNumber) ->
            if (individualUuid == null || unitNumber == null) {
                // If either part of the self id is missing, one null is emitted and this round
                // ends until the self id changes again.
                emit(null)
                return@transformLatest
            }

            emitAll(
                memberDatabaseWrapper.getDatabase().individualDao().findHeaderInfoByIndividualUuidFlow(individualUuid, unitNumber)
            )
        }

    /**
     * Uses the same self-id switching as findCurrentUserHeaderInfoFlow, but emits the full
     * Individual row.
     */
    fun getCurrentUserFlow(): Flow<Individual?> =
        userPreferenceDataSource.getSelfIdFlow().transformLatest { (individualUuid, unitNumber) ->
            if (individualUuid == null || unitNumber == null) {
                emit(null)
                return@transformLatest
            }

            // Mind the argument order: getIndividualForUuidFlow takes unitNumber first.
            emitAll(getIndividualForUuidFlow(unitNumber, individualUuid))
        }

    suspend fun getIndividualForUuid(individualUuid: String, unitNumber: Long): Individual? = coroutineScope {
        memberDatabaseWrapper.getDatabase().individualDao().findByIndividualUuid(individualUuid, unitNumber)
    }

    /**
     * Pairs the stored edit-contact flag with the proxy-edit preference and re-evaluates
     * canEditContactInfo whenever either changes.
     */
    fun canEditContactInfoFlow(individualUuid: String, householdUuid: String): Flow<Boolean> =
        combine(
            memberDatabaseWrapper.getDatabase().individualDao().canEditContactInfoFlow(individualUuid, householdUuid),
            userPreferenceDataSource.getProxyEditFlow(),
        ) { hasEditContact, proxyEdit ->
            canEditContactInfo(hasEditContact, proxyEdit)
        }

    /**
     * True when the viewer is looking at someone outside their own household. For example, current
     * household "H1" and target household "H2" give true.
     */
    fun findIsLeaderEditingContactInfoFlow(individualUuid: String, unitNumber: Long): Flow<Boolean> =
        combine(
            getCurrentUserFlow(),
            getHouseholdUuidByIndividualUuidFlow(individualUuid, unitNumber)
        ) { currentUser, householdUuid ->
            val currentUserHouseholdUuid = currentUser?.householdUuid ?: return@combine false

            // No current user, or a current user without a household, yields false through the
            // early return. A target with no stored household uuid compares unequal and yields
            // true.
            currentUserHouseholdUuid != householdUuid
        }

    /**
     * Compares household uuids directly. With no current user and no stored household for the
     * target, null equals null and the result is true.
     */
    fun findIsUserInHouseholdFlow(individualUuid: String, unitNumber: Long): Flow<Boolean> =
        combine(
            getCurrentUserFlow(),
            getHouseholdUuidByIndividualUuidFlow(individualUuid, unitNumber),
        ) { currentUser, householdUuid ->
            currentUser?.householdUuid == householdUuid
        }

    /**
     * Uses the same photo-flag pairing as findAllDisplayForHouseholdUuidFlow, for the individuals
     * matched by listUuid.
     */
    fun findAllDisplayForListUuidFlow(listUuid: String): Flow<List<DisplayIndividualPhoto>> =
        combine(
            memberDatabaseWrapper.getDatabase().individualDao().findAllDisplayByListUuidFlow(listUuid),
            devicePreferenceDataSource.downloadDirectoryPhotosFlow,
        ) { individuals, downloadDirectoryPhoto ->
            individuals.map { individual ->
                DisplayIndividualPhoto(
                    individual = individual,
                    photoEnabled = downloadDirectoryPhoto,
                )
            }
        }

    /**
     * Contact info of the signed-in self. Like the other current-user flows, it switches with the
     * self id and emits null while the id is incomplete.
     */
    fun findContactInfoForCurrentUserFlow(): Flow<ContactInfo?> =
        userPreferenceDataSource.getSelfIdFlow().transformLatest { (individualUuid, unitNumber) ->
            if (individualUuid == null || unitNumber == null) {
                emit(null)
                return@transformLatest
            }
            emitAll(findContactInfoFlow(individualUuid, unitNumber))
        }

    /**
     * One-shot counterpart of findCallingsForIndividualFlow, run on ioDispatcher. It uses the
     * DAO's all-units position query and appends the serving missionary position when present.
     */
    suspend fun findCallingsForIndividual(individualUuid: String): List<MemberPosition> = withContext(ioDispatcher) {
        val callings = memberDatabaseWrapper.getDatabase().positionDao().findMemberPositionsForIndividualUuidAllUnits(individualUuid)
        val missionary = missionaryDatabaseWrapper.getDatabase().missionaryDao().findByUuidAndType(individualUuid, SourceType.SERVING)
        if (missionary != null) {
            callings + missionary.toMemberPosition(application)
        } else {
            callings
        }
    }

    suspend fun findIndividualForIndividualUuidAndCurrentUnit(individualUuid: String): Individual? =
        withContext(ioDispatcher) {
            // Null when no current unit number is stored. The unit is read once, so a later unit
            // switch does not affect this call.
            val unitNumber = userPreferenceDataSource.getCurrentUnitNumberFlow().first() ?: return@withContext null
            memberDatabaseWrapper.getDatabase().individualDao().findByIndividualUuid(individualUuid, unitNumber)
        }

    suspend fun isIndividualProxy(individualUuid: String): Boolean? =
        memberDatabaseWrapper.getDatabase().individualDao().isIndividualProxy(individualUuid)

    fun findDisplayNameByUuidFlow(individualUuid: String, unitNumber: Long): Flow<String?> =
        memberDatabaseWrapper.getDatabase().individualDao().findDisplayNameFlow(individualUuid, unitNumber)

    /**
     * Name, sex and birth date of one individual of a unit; null while either id is missing or the
     * individual is not stored.
     */
    fun getIndividualDetailsFlow(individualUuid: IndividualUuid?, unitNumber: UnitNumber?): Flow<IndividualDetails?> =
        if (individualUuid == null || unitNumber == null) {
            // flowOf(null) emits a single null and completes.
            flowOf(null)
        } else {
            // mapLatest converts each emitted row; a row that disappears from the database turns
            // into null.
            memberDatabaseWrapper.getDatabase().individualDao().findByUuidFlow(individualUuid.value, unitNumber.value)
                .mapLatest { it?.toIndividualDetails() }
        }

    /**
     * The details of each given individual, in the given order, each read in the unit it is
     * stored in; individuals that are not stored are left out.
     */
    fun findIndividualNamesFlow(individualUuids: List<IndividualUuid>): Flow<List<IndividualDetails>> = flow {
        // Each individual's unit is looked up once, when collection starts. Each per-individual
        // flow then stays fixed to that unit.
        val individualDao = memberDatabaseWrapper.getDatabase().individualDao()
        // Uuids with no stored unit are dropped here, before any flow is built.
        val individualFlows = individualUuids.mapNotNull { individualUuid ->
            individualDao.findUnitNumberByUuid(individualUuid.value)?.let { unitNumber ->
                individualDao.findByUuidFlow(individualUuid.value, unitNumber)
            }
        }
        // The empty case emits explicitly because combining an empty list of flows completes
        // without emitting anything.
        if (individualFlows.isEmpty()) {
            emit(emptyList())
        } else {
            // Output order follows the input uuids. A row that later reads as null is dropped, so
            // the list can shrink while it is collected.
            emitAll(combine(individualFlows) { individuals -> individuals.mapNotNull { it?.toIndividualDetails() } })
        }
    }

    /**
     * birthYear, birthMonth and birthDay are all null when there is no birth date.
     */
    private fun IndividualEntity.toIndividualDetails() = IndividualDetails(
        uuid = IndividualUuid(uuid),
        unitNumber = UnitNumber(unitNumber),
        displayName = displayName,
        sex = sex,
        birthYear = birthDate?.year,
        birthMonth = birthDate?.month,
        birthDay = birthDate?.day,
    )

    /**
     * Reads the self id once, passing proxy through to getSelfIdFlow; returns null when no unit
     * number is stored.
     */
    suspend fun getSelf(proxy: Boolean = false): Individual? = coroutineScope {
        val (individualUuid, unitNumber) = userPreferenceDataSource.getSelfIdFlow(proxy).first()
        if (unitNumber == null) return@coroutineScope null

        memberDatabaseWrapper.getDatabase().individualDao().findByIndividualUuid(individualUuid, unitNumber)
    }

    suspend fun getIndividualPermissionsInList(individualUuid: String, permissions: Collection<Permission>) =
        memberDatabaseWrapper.getDatabase().individualPermissionDao().findAllInListByIndividualUuid(individualUuid, permissions)

    suspend fun getIndividualIdFromUuid(uuid: String) =
        memberDatabaseWrapper.getDatabase().individualDao().findIndividualIdByUuid(uuid)

    /**
     * Uses a page size of 100 with placeholders enabled, so the list can report its full length
     * before items load.
     */
    fun searchIndividualsInUnitsPaging(
        unitNumbers: List<Long>,
        searchText: String,
    ): Flow<PagingData<QuickInfoWithCallings>> {
        // The database is fetched once here and reused by every PagingSource the factory creates.
        val db = memberDatabaseWrapper.getDatabase()
        // Pager calls the factory for each new PagingSource, such as after an invalidation, always
        // with the same units and search text.
        return Pager(
            config = PagingConfig(pageSize = 100, enablePlaceholders = true),
            pagingSourceFactory = {
                searchIndividualsInUnitsPaging(db, unitNumbers, searchText)
            },
        ).flow
    }

    /**
     * A null uuid returns null without touching the database.
     */
    suspend fun getQuickInfoWithCallings(memberUuid: String?): QuickInfoWithCallings? {
        memberUuid ?: return null

        return memberDatabaseWrapper.getDatabase().individualDao().getQuickInfoWithCallings(memberUuid)
    }

    suspend fun getAHeadOfHouseholdUuids(unitNumber: Long, householdUuid: String): String? =
        memberDatabaseWrapper.getDatabase().individualDao().findAHeadOfHouseholdUuid(unitNumber, householdUuid)

    suspend fun getAHeadOfHouseholdIds(householdUuid: String): IndividualIds? =
        memberDatabaseWrapper.getDatabase().individualDao().findAHeadOfHouseholdIds(householdUuid)

    /**
     * Writes only the privacy part, through an EditIndividual that carries the three ids and the
     * new privacy.
     */
    suspend fun updateIndividualPrivacy(
        individualUuid: String,
        householdUuid: String,
        unitNumber: Long,
        privacy: IndividualPrivacyImpl
    ) {
        memberDatabaseWrapper.getDatabase().individualDao().updatePrivacy(
            EditIndividual(
                uuid = individualUuid,
                householdUuid = householdUuid,
                unitNumber = unitNumber,
                privacy = privacy,
            )
        )
    }

    suspend fun getWorkerId(individualUuid: String, unitNumber: Long): String? {
        return memberDatabaseWrapper.getDatabase().individualDao().findWorkerId(individualUuid, unitNumber)
    }

    fun getWorkerIdFlow(individualUuid: String, unitNumber: Long): Flow<String?> {
        return memberDatabaseWrapper.getDatabase().individualDao().findWorkerIdFlow(individualUuid, unitNumber)
    }

    /**
     * Queues a worker for this individual. The callback stores the worker id on the row and
     * reports true when a row matched the uuid and unit, or false when none did.
     */
    suspend fun scheduleUpdateIndividualWorker(uuid: String, householdUuid: String, unitNumber: Long) {
        workScheduler.scheduleUpdateIndividualWorker(
            uuid = uuid,
            householdUuid = householdUuid,
            unitNumber = unitNumber,
            workerIdCallback = { workerId ->
                val individualRows = memberDatabaseWrapper.getDatabase().individualDao()
                    .updateWorkerId(uuid, unitNumber, workerId)
                individualRows != 0
            }
        )
    }

    /**
     * Reading the result: success true with retry false means either posted or nothing to post.
     * retry true marks a transient failure worth another attempt, and updateRequired is set only
     * for UpgradeRequired.
     */
    suspend fun postIndividual(uuid: String, unitNumber: Long, attempt: Int, saveData: Boolean): IndividualResponse =
        withContext(ioDispatcher) {
            val db = memberDatabaseWrapper.getDatabase()
            // A row missing from the database is a plain failure, with no retry.
            val dbIndividual = db.individualDao().findByIndividualUuid(uuid, unitNumber)
                ?: return@withContext IndividualResponse(false, false)

            // Only post locally modified individuals
            if (!dbIndividual.dirty) return@withContext IndividualResponse(true, false)

            // Phones and emails are fetched by uuid only, with no unit number.
            val dbPhoneList = db.phoneDao().findPhoneByIndividualUuid(uuid)
            val dbEmailList = db.emailDao().findEmailsByIndividualUuid(uuid)

            // The unit's proxy flag is sent with the request. When it cannot be read, the error is
            // logged with a CrashLogException and the post stops without retry.
            val proxy = db.churchUnitDao().isProxyUnit(unitNumber) ?: run {
                Logger.e("Unable to determine Proxy", CrashLogException("Unknown Proxy"))
                return@withContext IndividualResponse(false, false)
            }

            // The request carries the household uuid, preferred name, phones, emails, and the
            // birth-date and photo privacy produced by IndividualPrivacyImpl.toPhoneDto.
            val dtoIndividualUpdate = DtoIndividualUpdate(
                uuid = uuid,
                householdUuid = dbIndividual.householdUuid,
                preferredName = dbIndividual.preferredName,
                phones = dbPhoneList.toPhoneDto(),
                emails = dbEmailList.toEmailDto(),
                privacy = dbIndividual.privacy.toPhoneDto(),
            )
            // attempt is forwarded to the remote source along with the request.
            when (val result = toolsRemoteSource.updateIndividual(uuid, dbIndividual.householdUuid, dtoIndividualUpdate, proxy, attempt)) {
                // Transient errors return retry true and leave the worker id, error and dirty flag
                // untouched, so the row stays pending.
                UpdateIndividualResponse.Error.Device,
                UpdateIndividualResponse.Error.NoNetwork,
                UpdateIndividualResponse.Error.Unknown,
                UpdateIndividualResponse.Error.Server, -> {
                    return@withContext IndividualResponse(false, true)
                }
                // Permanent errors clear the worker id, store an error code and return without
                // retry. The code strings match IndividualUpdateError names, and
                // rescheduleNoTokenWorkers finds rows by the NO_TOKEN name, so the two must stay
                // in step.
                UpdateIndividualResponse.Error.NoToken -> {
                    updateIndividualWorkerId(uuid, unitNumber, null)
                    updateIndividualError(uuid, unitNumber, "NO_TOKEN")
                    return@withContext IndividualResponse(false, false)
                }
                UpdateIndividualResponse.Error.Request -> {
                    updateIndividualWorkerId(uuid, unitNumber, null)
                    updateIndividualError(uuid, unitNumber, "OTHER")
                    return@withContext IndividualResponse(false, false)
                }
                UpdateIndividualResponse.Error.NoPermission -> {
                    updateIndividualWorkerId(uuid, unitNumber, null)
                    updateIndividualError(uuid, unitNumber, "NO_PERMISSION")
                    return@withContext IndividualResponse(false, false)
                }
                // Also sets updateRequired so the caller can tell that an app upgrade is needed.
                UpdateIndividualResponse.Error.UpgradeRequired -> {
                    updateIndividualWorkerId(uuid, unitNumber, null)
                    updateIndividualError(uuid, unitNumber, "UPGRADE_REQUIRED")
                    return@withContext IndividualResponse(false, false, true)
                }
                is UpdateIndividualResponse.Success -> {
                    // saveData decides whether the server's copy of the household member replaces
                    // the local rows.
                    if (saveData) {
                        updateHouseholdMember(result.data, unitNumber)
                    }
                    // These steps run only after any save, so an exception while saving leaves the
                    // worker id set and the row still dirty.
                    updateIndividualWorkerId(uuid, unitNumber, null)
                    setDirtyFlag(uuid, false)

                    return@withContext IndividualResponse(true, false)
                }
            }
        }

    /**
     * Re-queues every individual whose last post failed with NO_TOKEN; each new worker's id is
     * recorded through the callback, which reports false when no row matched the uuid and unit.
     */
    suspend fun rescheduleNoTokenWorkers() {
        rescheduleNoTokenWorkers(memberDatabaseWrapper.getDatabase())
    }

    /**
     * The DAO takes unitNumber first, the reverse of this method's parameters.
     */
    suspend fun getHouseholdUuidByIndividualUuid(
        individualUuid: String,
        unitNumber: Long,
    ): String? = memberDatabaseWrapper.getDatabase().individualDao()
        .findHouseholdUuidByIndividualUuid(unitNumber, individualUuid)

    /**
     * Same reversed argument order as getHouseholdUuidByIndividualUuid.
     */
    fun getHouseholdUuidByIndividualUuidFlow(
        individualUuid: String,
        unitNumber: Long,
    ): Flow<String?> = memberDatabaseWrapper.getDatabase().individualDao()
        .findHouseholdUuidByIndividualUuidFlow(unitNumber, individualUuid)

    suspend fun updateIndividualWorkerId(uuid: String, unitNumber: Long, workerId: String?) {
        memberDatabaseWrapper.getDatabase().individualDao().updateWorkerId(uuid, unitNumber, workerId)
    }

    /**
     * Calls resetDirtyFlag with the uuid alone, so no unit number is involved.
     */
    suspend fun setDirtyFlag(uuid: String, dirty: Boolean) {
        memberDatabaseWrapper.getDatabase().individualDao().resetDirtyFlag(uuid, dirty)
    }

    /**
     * error is one of the code strings written by postIndividual.
     */
    suspend fun updateIndividualError(uuid: String, unitNumber: Long, error: String) {
        memberDatabaseWrapper.getDatabase().individualDao().updateError(uuid, unitNumber, error)
    }

    /**
     * A missing phone privacy is sent as "STAKE" and a missing type stays null. supports is sent
     * as enum names, passed through nullIfEmpty.
     */
    private fun List<Phone>.toPhoneDto(): List<DtoPhone> =
        map { phone ->
            DtoPhone(
                number = phone.number,
                type = phone.type?.name,
                privacy = phone.privacy?.name ?: "STAKE",
                e164 = phone.e164,
                supports = phone.supports?.map { it.name }?.nullIfEmpty(),
            )
        }

    /**
     * Missing privacy is sent as "STAKE", and validationStatus is never sent.
     */
    private fun List<Email>.toEmailDto(): List<DtoEmail> =
        map { email ->
            DtoEmail(
                email = email.email,
                type = email.type?.name,
                privacy = email.privacy?.name ?: "STAKE",
                validationStatus = null,
            )
        }

    /**
     * Maps the single returned member and writes it. A member missing required fields produces no
     * individual, and then nothing is written.
     */
    private suspend fun updateHouseholdMember(householdMember: DtoHouseholdMember, unitNumber: Long) {
        val importData = mapHouseholdMemberDtos(unitNumber, listOf(householdMember))
        val db = memberDatabaseWrapper.getDatabase()

        // Don't update member if it doesn't have an individual entry
        if (importData.individuals.isEmpty()) return

        // All writes run in one Room transaction, so a failure part way rolls back every table
        // touched.
        db.withTransaction {
            updateHouseholdMember(importData, db)
        }
    }

    /**
     * Maps server household members into entity lists, one per table. A member that does not map
     * to an individual is skipped together with all its children. Every child row is keyed to the
     * mapped individual's uuid and the given unit.
     */
    fun mapHouseholdMemberDtos(unitNumber: Long, members: List<DtoHouseholdMember>): HouseholdMemberData {
        val individuals: MutableList<IndividualEntity> = mutableListOf()
        val marriages: MutableList<Marriage> = mutableListOf()
        val ordinances: MutableList<Ordinance> = mutableListOf()
        val classes: MutableList<ClassRoll> = mutableListOf()
        val positions: MutableList<PositionEntity> = mutableListOf()
        val individualPermissions: MutableList<IndividualPermission> = mutableListOf()
        val phones: MutableList<PhoneEntity> = mutableListOf()
        val emails: MutableList<EmailEntity> = mutableListOf()

        // householdOrder is the index in members, counting skipped members. With members [a
        // without uuid, b], b gets householdOrder 1.
        members.forEachIndexed { idx, member ->
            val individual = member.mapToIndividual(unitNumber, idx) ?: return@forEachIndexed
            individuals += individual
            classes += member.classes?.map { ClassRoll(individualUuid = individual.uuid, unitNumber = unitNumber, classId = it) }.orEmpty()
            member.marriage?.mapDtoMarriageToMarriage(unitNumber, individual.uuid)?.let { marriages += it }
            ordinances += member.ordinances.orEmpty().mapDtoOrdinancesToOrdinances(unitNumber, individual.uuid)
            positions += member.positions.orEmpty().mapDtoPositionsToPositions(individual.uuid, unitNumber)
            individualPermissions += member.permissions?.toPermissions().orEmpty().mapDtoPermissionToIndividualPermissions(individual.uuid, unitNumber)

            // Member-level phone privacy falls back to STAKE when it is missing or not a
            // PrivacyLevel name. It becomes the default for phones whose own privacy does not
            // convert.
            val phonePrivacyLevel = member.privacy?.phone?.let {
                try {
                    PrivacyLevel.valueOf(it)
                } catch (ex: Exception) {
                    null
                }
            } ?: PrivacyLevel.STAKE
            phones += member.phones.orEmpty().mapDtoPhoneToPhoneEntity(
                individualUuid = individual.uuid,
                unitNumber = individual.unitNumber,
                defaultPrivacy = phonePrivacyLevel,
            )

            // Same fallback for email privacy, used as the default for emails without a
            // convertible privacy.
            val emailPrivacyLevel = member.privacy?.email?.let {
                try {
                    PrivacyLevel.valueOf(it)
                } catch (ex: Exception) {
                    null
                }
            } ?: PrivacyLevel.STAKE
            emails += member.emails.orEmpty().mapDtoEmailToEmailEntity(
                individualUuid = individual.uuid,
                unitNumber = individual.unitNumber,
                defaultPrivacy = emailPrivacyLevel,
            )
        }

        // Arguments are positional, so they must follow HouseholdMemberData's parameter order,
        // with phones second and emails last.
        return HouseholdMemberData(individuals, phones, marriages, ordinances, classes, positions, individualPermissions, emails)
    }

    /**
     * Returns null, dropping the member, when uuid, householdUuid, displayName, preferredName,
     * givenName or familyName is missing. Nullable booleans become false, and enum names that do
     * not parse become null, or UNKNOWN for the age group.
     */
    private fun DtoHouseholdMember.mapToIndividual(unitNumber: Long, idx: Int): IndividualEntity? {
        // The same permission list sets the entity's boolean flags here and is stored separately
        // as IndividualPermission rows by mapHouseholdMemberDtos.
        val permissionList = permissions?.toPermissions().orEmpty()
        val father = father
        val mother = mother
        // mrnLookup is the record number with hyphens removed, e.g. "123-456" becomes "123456". A
        // freshly mapped row starts with no worker id, no error and dirty false.
        return IndividualEntity(
            uuid = uuid ?: return null,
            householdUuid = householdUuid ?: return null,
            unitNumber = unitNumber,
            individualId = individualId ?: 0L,
            member = member == true,
            householdOrder = idx,
            head = head == true,
            displayName = displayName ?: return null,
            preferredName = preferredName ?: return null,
            sortName = sortName ?: displayName ?: return null,
            officialName = officialName.orEmpty(),
            givenName = givenName ?: return null,
            familyName = familyName ?: return null,
            birthDate = birthDate?.toMemberPartialDate(),
            ageGroup = try {
                // valueOf throws IllegalArgumentException for an unknown name; it is caught so the
                // age group falls back to UNKNOWN.
                ageGroup?.let { AgeGroup.valueOf(it) }
            } catch (ex: IllegalArgumentException) {
                null
            } ?: AgeGroup.UNKNOWN,
            birthLocation = birthPlace.orEmpty(),
            birthCountry = birthCountry.orEmpty(),
            sex = try {
                // An unparseable sex stays null, which later shows no gender row.
                sex?.let { Sex.valueOf(it) }
            } catch (ex: Exception) {
                null
            },
            mrn = mrn.orEmpty(),
            mrnLookup = mrn?.replace("-", "").orEmpty(),
            maidenName = maidenName.orEmpty(),
            fatherUuid = father?.uuid.orEmpty(),
            fatherName = father?.displayName.orEmpty(),
            fatherBirthDate = father?.birthDate?.toMemberPartialDate(),
            motherUuid = mother?.uuid.orEmpty(),
            motherName = mother?.displayName.orEmpty(),
            motherBirthDate = mother?.birthDate?.toMemberPartialDate(),
            missionLocation = missionCountry.orEmpty(),
            missionLanguage = missionLanguage.orEmpty(),
            priorUnitNumber = priorUnit?.unitNumber ?: 0L,
            priorUnitName = priorUnit?.name.orEmpty(),
            priorUnitLastDate = priorUnitMoveOutDate?.toMemberPartialDate(),
            moveInDate = unitMoveInDate?.toMemberPartialDate(),
            bic = bic == true,
            priesthoodOffice = try {
                // An unparseable office becomes null; the membership info builder shows no office
                // row for null or UNKNOWN.
                priesthood?.let { PriesthoodOffice.valueOf(it) }
            } catch (ex: Exception) {
                null
            },
            outOfUnit = outOfUnit == true,
            privacy = privacy.mapToIndividualPrivacy(),
            editContact = permissionList.contains(Permission.EDIT_CONTACT),
            editCoordinates = permissionList.contains(Permission.EDIT_COORDINATES),
            editPhoto = permissionList.contains(Permission.EDIT_PHOTO),
            viewPhoto = permissionList.contains(Permission.VIEW_PHOTO),
            viewMembershipInfo = permissionList.contains(Permission.VIEW_MEMBERSHIP_INFO),
            recordOrdinance = permissionList.containsAny(Permission.RECORD_ORDINANCES),
            workerId = null,
            error = null,
            dirty = false,
        )
    }

    /**
     * No marriage is stored unless there is a spouse with a display name. Other missing parts
     * become empty strings or null dates.
     */
    private fun DtoMarriage.mapDtoMarriageToMarriage(unitNumber: Long, individualUuid: String): Marriage? {
        val dtoSpouse = spouse ?: return null
        return Marriage(
            individualUuid = individualUuid,
            unitNumber = unitNumber,
            spouseUuid = dtoSpouse.uuid.orEmpty(),
            spouseName = dtoSpouse.displayName ?: return null,
            spouseBirthDate = dtoSpouse.birthDate?.toMemberPartialDate(),
            performedDate = date?.toMemberPartialDate(),
            place = place.orEmpty(),
            sealingDate = sealingDate?.toMemberPartialDate(),
            temple = temple.orEmpty(),
        )
    }

    /**
     * Ordinances with a missing or unknown type are dropped rather than stored as UNKNOWN.
     */
    private fun List<DtoOrdinance>.mapDtoOrdinancesToOrdinances(unitNumber: Long, individualUuid: String): List<Ordinance> =
        mapNotNull { dtoOrdinance ->
            val ordinanceType = try {
                dtoOrdinance.type?.let { OrdinanceType.valueOf(it) }
            } catch (ex: Exception) {
                null
            } ?: return@mapNotNull null
            Ordinance(
                unitNumber = unitNumber,
                individualUuid = individualUuid,
                type = ordinanceType,
                performedDate = dtoOrdinance.date?.toMemberPartialDate(),
                officiator = dtoOrdinance.officiator,
                temple = dtoOrdinance.temple,
            )
        }

    /**
     * A position is dropped when any of uuid, type, name, unitName or unitNumber is missing. The
     * position's own unitNumber is kept apart from the individual's unit.
     */
    private fun List<DtoPosition>.mapDtoPositionsToPositions(individualUuid: String, individualUnitNumber: Long): List<PositionEntity> =
        mapNotNull { dtoPosition ->
            PositionEntity(
                uuid = dtoPosition.uuid ?: return@mapNotNull null,
                individualUuid = individualUuid,
                individualUnitNumber = individualUnitNumber,
                type = dtoPosition.type ?: return@mapNotNull null,
                name = dtoPosition.name ?: return@mapNotNull null,
                unitName = dtoPosition.unitName ?: return@mapNotNull null,
                unitNumber = dtoPosition.unitNumber ?: return@mapNotNull null,
                activeDate = dtoPosition.activeDate?.toMemberPartialDate(),
                setApart = dtoPosition.setApart,
            )
        }

    /**
     * PROFILE is removed before rows are built, so it is left out of the IndividualPermission
     * rows.
     */
    private fun List<Permission>.mapDtoPermissionToIndividualPermissions(uuid: String, unitNumber: Long): List<IndividualPermission> =
        minus(Permission.PROFILE).map { permission ->
            IndividualPermission(
                individualUuid = uuid,
                unitNumber = unitNumber,
                permission = permission,
            )
        }

    /**
     * number holds e164 when present, otherwise the raw number, and a phone with neither is
     * dropped. The e164 field keeps only the server's e164 value.
     */
    private fun List<DtoPhone>.mapDtoPhoneToPhoneEntity(individualUuid: String, unitNumber: Long, defaultPrivacy: PrivacyLevel): List<PhoneEntity> =
        mapNotNull { dtoPhone ->
            val e164 = dtoPhone.e164 ?: dtoPhone.number ?: return@mapNotNull null
            PhoneEntity(
                individualUuid = individualUuid,
                unitNumber = unitNumber,
                number = e164,
                type = dtoPhone.type,
                privacy = dtoPhone.privacy.toPrivacyLevel() ?: defaultPrivacy,
                e164 = dtoPhone.e164,
                supports = dtoPhone.supports?.mapNotNull { support ->
                    try {
                        // Unknown support names are dropped. Only a null list defaults to TEXT and
                        // VOICE, so an empty list, or one where no name parses, stays empty.
                        Support.valueOf(support)
                    } catch (ex: Exception) {
                        null
                    }
                } ?: listOf(Support.TEXT, Support.VOICE),
            )
        }

    /**
     * Emails without an address are dropped, and privacy falls back to the member-level default
     * when it does not convert.
     */
    private fun List<DtoEmail>.mapDtoEmailToEmailEntity(individualUuid: String, unitNumber: Long, defaultPrivacy: PrivacyLevel): List<EmailEntity> =
        mapNotNull { dtoEmail ->
            dtoEmail.email?.let {
                EmailEntity(
                    individualUuid = individualUuid,
                    unitNumber = unitNumber,
                    email = it,
                    type = dtoEmail.type?.toEmailType(),
                    privacy = dtoEmail.privacy.toPrivacyLevel() ?: defaultPrivacy,
                )
            }
        }
}


/**
 * Maps every ordinance type to its label resource. The when is an exhaustive expression, so a new
 * OrdinanceType value fails compilation until it is mapped here.
 */
fun OrdinanceType.getLabel() = when (this) {
    OrdinanceType.UNKNOWN -> R.string.unknown
    OrdinanceType.BAPTISM -> R.string.ordinance_baptism
    OrdinanceType.CONFIRMATION -> R.string.ordinance_confirmation
    OrdinanceType.ENDOWMENT -> R.string.ordinance_endowment
    OrdinanceType.SEALED_TO_PARENTS -> R.string.ordinance_seal_parents
    OrdinanceType.SEALED_TO_SPOUSE -> R.string.ordinance_seal_spouse
    OrdinanceType.ORDAIN_DEACON -> R.string.ordinance_ord_deacon
    OrdinanceType.ORDAIN_TEACHER -> R.string.ordinance_ord_teacher
    OrdinanceType.ORDAIN_PRIEST -> R.string.ordinance_ord_priest
    OrdinanceType.ORDAIN_BISHOP -> R.string.ordinance_ord_bishop
    OrdinanceType.ORDAIN_ELDER -> R.string.ordinance_ord_elder
    OrdinanceType.ORDAIN_SEVENTY -> R.string.ordinance_ord_seventy
    OrdinanceType.ORDAIN_HIGH_PRIEST -> R.string.ordinance_ord_hp
    OrdinanceType.ORDAIN_PATRIARCH -> R.string.ordinance_ord_patriarch
    OrdinanceType.ORDAIN_APOSTLE -> R.string.ordinance_ord_apostle
}

/**
 * Sends only the birth day-and-month privacy and the photo privacy, as enum names; postIndividual
 * uses it for the privacy part of the update.
 */
fun IndividualPrivacyImpl.toPhoneDto() = DtoIndividualPrivacy(
    birthDate = birthDayAndMonthPrivacy.name,
    photo = photoPrivacy.name
)
