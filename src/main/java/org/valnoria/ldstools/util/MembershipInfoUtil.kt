/*
 * Builds the ordered list of label and value rows shown for one individual's membership record: a
 * primary block, then optional ordinance, marriage and other-info sections, each placed under a
 * header row only when it has rows. loadData resolves the individual and their unit, works out the
 * viewer's access flags once, and passes them to the populate methods, which gate whole sections
 * or single rows on those flags. Every row helper reads the shared individual field, so loadData
 * must set it before any of them runs. Rows whose source value is null or blank are dropped rather
 * than shown empty.
 */
package org.valnoria.ldstools.util

import android.content.res.Resources
import org.joda.time.DateTime
import org.valnoria.ldstools.R
import org.valnoria.ldstools.api.temple.TempleRecommendDetailStatus
import org.valnoria.ldstools.domain.household.HouseholdManager
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager
import org.valnoria.ldstools.domain.marriage.Marriage
import org.valnoria.ldstools.domain.marriage.MarriageManager
import org.valnoria.ldstools.domain.ordinance.Ordinance
import org.valnoria.ldstools.domain.ordinance.OrdinanceManager
import org.valnoria.ldstools.domain.templerecommend.TempleRecommendManager
import org.valnoria.ldstools.domain.types.OrdinanceType
import org.valnoria.ldstools.domain.types.PriesthoodOffice
import org.valnoria.ldstools.domain.usercalling.UserCallingManager
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.widgets.ListItemPair

class MembershipInfoUtil(
    val ordinanceManager: OrdinanceManager,
    val templeRecommendManager: TempleRecommendManager,
    val householdManager: HouseholdManager,
    val leaderReportManager: LeaderReportManager,
    val unitManager: LdsUnitManager,
    val userCallingManager: UserCallingManager,
    val individualManager: IndividualManager,
    val marriageManager: MarriageManager,
    val resources: Resources,
    val prefs: Prefs,
    val dateUtil: DateUtil
) {
    /**
     * Set by loadData and read by every row helper, and each call replaces the previous
     * individual. Reading it before the first successful lookup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var individual: Individual

    /**
     * Returns an empty list when the id is null, when no individual has that row id, or when the
     * household or unit cannot be resolved; in that last case individual has already been
     * replaced. Otherwise the primary rows come first with no header, followed by each nonempty
     * section under its header.
     */
    suspend fun loadData(individualId: Long?): List<ListItemPair> {
        val items = mutableListOf<ListItemPair>()
        if (individualId == null) return items
        val foundIndividual = individualManager.findByRowId(individualId) ?: return items
        individual = foundIndividual
        val unit = unit() ?: return items
        // Compares the shown individual with the current user's LDS id from prefs; this flag
        // widens access alongside the unit-level leader flags below.
        val fromSameHousehold =
            individualManager.isFromSameHouseholdByLdsId(individual.ldsIndividualId, prefs.currentUserIndividualLdsId)
        val hasExpandedAccess = leaderReportManager.hasExpandedAccessForUnit(unit)
        val hasLeaderAccess = leaderReportManager.hasLeaderAccessForUnit(unit)
        val isStakePatriarch = userCallingManager.isCurrentUserStakePatriarch(unit.ldsStakeId)
        items.addAll(populatePrimaryInfoList(fromSameHousehold, hasExpandedAccess, hasLeaderAccess, isStakePatriarch))
        val ordinances = populateOrdinanceInfoList(individualId, fromSameHousehold, hasLeaderAccess)
        // A header is added only for a nonempty section, so a viewer without the needed access
        // sees neither the rows nor the title.
        if (ordinances.isNotEmpty()) {
            items.add(MembershipInfoHeader(resources.getString(R.string.ordinance_title)))
            items.addAll(ordinances)
        }
        val marriage = populateMarriageInfoList(individualId, fromSameHousehold, hasLeaderAccess)
        if (marriage.isNotEmpty()) {
            items.add(MembershipInfoHeader(resources.getString(R.string.marriage_title)))
            items.addAll(marriage)
        }
        val otherInfoItes = populateOtherInfoList(fromSameHousehold, hasExpandedAccess)
        if (otherInfoItes.isNotEmpty()) {
            items.add(MembershipInfoHeader(resources.getString(R.string.other_info_title)))
            items.addAll(otherInfoItes)
        }
        return items
    }

    /**
     * Walks from individual to household to unit; a null at either step gives null, which ends
     * loadData with an empty list.
     */
    private fun unit(): LdsUnit? {
        val household = householdManager.findByRowId(individual.householdId)
        return household?.let { unitManager.findByRowId(it.unitId) }
    }

    private fun getFullName() = if (individual.fullName.isBlank()) null else MembershipInfoListItemPair(
        title = resources.getString(R.string.full_name),
        subtitle = individual.fullName
    )

    private fun getMembershipRecordNumber() = if (!individual.hasMrn()) null else MembershipInfoListItemPair(
        title = resources.getString(R.string.mrn),
        subtitle = individual.mrn
    )

    /**
     * getGenderString is called twice, once for the blank check and once for the shown value.
     */
    private fun getGender() = if (individual.getGenderString(resources).isBlank()) null else
        MembershipInfoListItemPair(
            title = resources.getString(R.string.gender),
            subtitle = individual.getGenderString(resources)
        )

    private fun getMaidenName() =
        if (individual.maidenName.isNullOrBlank()) null else MembershipInfoListItemPair(
            title = resources.getString(R.string.maiden_name),
            subtitle = individual.maidenName
        )

    private fun getBirthLocation() =
        if (individual.birthLocation.isNullOrBlank()) null else MembershipInfoListItemPair(
            title = resources.getString(R.string.birth_place),
            subtitle = individual.birthLocation
        )

    private fun getBirthCountry() =
        if (individual.birthCountry.isNullOrBlank()) null else MembershipInfoListItemPair(
            title = resources.getString(R.string.birth_country),
            subtitle = individual.birthCountry
        )

    private fun getMissionAndLanguage() =
        if (individual.missionAndLanguage.isBlank()) null else MembershipInfoListItemPair(
            title = resources.getString(R.string.mission_and_language),
            subtitle = individual.missionAndLanguage
        )

    /**
     * Built only when getPriorUnitText yields text. The row is tagged as a PRIOR_UNIT click target
     * with the prior unit number as itemId, and it is disabled when that number is 0, so such a
     * row is shown but cannot be opened.
     */
    private fun getPriorUnitInfo(): MembershipInfoListItemPair? {
        return getPriorUnitText()?.run {
            MembershipInfoListItemPair(
                title = resources.getString(R.string.prior_unit),
                subtitle = this,
                clickableItemType = ClickableItemType.PRIOR_UNIT
            ).apply {
                val priorUnitId = individual.priorUnitNumber
                itemType = 100
                itemId = priorUnitId
                enabled = priorUnitId != 0L
            }
        }
    }

    /**
     * Returns null for a missing or blank prior unit and the bare info when no last date is
     * stored. Otherwise it joins the info to the formatted date, e.g. info "Ward A" with a last
     * date gives "Ward A - " followed by the date text.
     */
    private fun getPriorUnitText(): String? {
        val priorUnitInfo = individual.priorUnitInfo
        if (priorUnitInfo.isNullOrBlank()) return null
        individual.priorUnitLastDate?.apply {
            return "$priorUnitInfo - ${dateUtil.formatDayEventDate(this)}"
        }
        return priorUnitInfo
    }

    private fun populatePrimaryInfoList(
        fromSameHousehold: Boolean,
        hasExpandedAccess: Boolean,
        hasLeaderAccess: Boolean,
        isStakePatriarch: Boolean
    ): List<MembershipInfoListItemPair> {
        // Nullable entries let each helper opt out, and filterNotNull then drops them while
        // keeping this fixed order. Full name and MRN need no access flag; the other rows depend
        // on the flags passed at each call.
        val list = mutableListOf<MembershipInfoListItemPair?>()
        list += getFullName()
        list += getTempleRecommendStatus(canSeeTempleRecommend = hasLeaderAccess)
        list += getPriesthoodOffice(canSeePriesthood = hasLeaderAccess || fromSameHousehold)
        list += getMembershipRecordNumber()
        // Birthday is the only row also visible to the stake patriarch of the unit's stake,
        // besides viewers with expanded access or from the same household.
        list += getBirthday(canSeeBirthday = hasExpandedAccess || fromSameHousehold || isStakePatriarch)
        return list.filterNotNull()
    }

    private fun getTempleRecommendStatus(canSeeTempleRecommend: Boolean): MembershipInfoListItemPair? {
        if (!canSeeTempleRecommend) return null
        // No stored recommend for this LDS id means no row.
        val templeRecommend = templeRecommendManager.findByLdsIndividualId(individual.ldsIndividualId) ?: return null
        val expirationDateString = dateUtil.formatMonthYear(templeRecommend.expirationDate)
        val status = TempleRecommendDetailStatus.getStatusDetail(templeRecommend.expirationDate, templeRecommend.status)
        // The subtitle spans two lines: first the status label from resources, then the expiration
        // as month and year.
        val statusString = "${resources.getString(status.stringResId)}\n$expirationDateString"
        return MembershipInfoListItemPair(
            title = resources.getString(R.string.temple_recommend),
            subtitle = statusString
        )
    }

    private fun getPriesthoodOffice(canSeePriesthood: Boolean): MembershipInfoListItemPair? {
        if (!canSeePriesthood) return null
        // An UNKNOWN office hides the row instead of showing a label.
        if (individual.priesthoodOffice == PriesthoodOffice.UNKNOWN) return null
        return MembershipInfoListItemPair(
            title = resources.getString(R.string.priesthood_office),
            subtitle = resources.getString(individual.priesthoodOffice.label)
        )
    }

    private fun getBirthday(canSeeBirthday: Boolean): MembershipInfoListItemPair? {
        if (!canSeeBirthday) return null
        if (individual.birthDate == null) return null
        val dateAndAge = dateUtil.formatDateAndAge(individual.birthDate)
        return MembershipInfoListItemPair(resources.getString(R.string.birth_date), dateAndAge)
    }

    private fun populateOrdinanceInfoList(
        individualId: Long,
        fromSameHousehold: Boolean,
        hasLeaderAccess: Boolean
    ): List<MembershipInfoListItemPair> {
        // Ordinances need leader access or the same household; expanded access alone is not enough
        // here. Every stored ordinance yields exactly one row.
        if (!hasLeaderAccess && !fromSameHousehold) return listOf()
        return ordinanceManager.findAllByIndividualId(individualId).map { ordinance -> getOrdinanceInfo(ordinance) }
    }

    /**
     * Builds the subtitle from up to two parts: the formatted performed date, then either the
     * born-in-covenant text (for a SEAL_PARENT ordinance of someone born in the covenant) or the
     * performer. With a date and performer "X" the result is the date text, " - ", "X"; with no
     * date only "X" remains; with neither the subtitle is an empty string.
     */
    private fun getOrdinanceInfo(ordinance: Ordinance): MembershipInfoListItemPair {
        val ordinanceTitle = ordinance.getName(resources)
        var place = ""
        ordinance.performedDate?.let {
            place = dateUtil.formatDayEventDate(it)
        }
        val performedBy = ordinance.performedBy
        // In this branch the born-in-covenant text is appended directly to the date text, and
        // performedBy is not used.
        if (individual.bornInCovenant && ordinance.ordinanceType == OrdinanceType.SEAL_PARENT) {
            // Born in the covenant
            place += resources.getString(R.string.ordinance_born_in_covenant)
        } else if (!performedBy.isNullOrBlank()) {
            // The separator is added only when a date was written first, so a row without a date
            // does not start with a dash.
            if (ordinance.performedDate != null) place += " - "
            place += performedBy
        }
        return MembershipInfoListItemPair(ordinanceTitle, place)
    }

    private fun populateMarriageInfoList(
        individualId: Long,
        fromSameHousehold: Boolean,
        hasLeaderAccess: Boolean
    ): List<MembershipInfoListItemPair> {
        if (!hasLeaderAccess && !fromSameHousehold) return listOf()
        // If no marriage record matches the individual's marriageId, the whole section is dropped,
        // so no header is shown either.
        val marriage = marriageManager.findByRowId(individual.marriageId) ?: return listOf()
        val items = mutableListOf<MembershipInfoListItemPair?>().apply {
            add(getSpouse(marriage))
            add(getSpouseBirthDate(marriage))
            add(getMarriageDate(marriage))
            add(getMarriagePlace(marriage))
        }
        // Without a SEAL_SPOUSE ordinance, the elvis returns early with the four marriage rows,
        // nulls filtered out. Otherwise the seal date and temple rows are added after them.
        val sealSpouseOrdinance =
            ordinanceManager.findByIndividualIdAndType(individualId, OrdinanceType.SEAL_SPOUSE) ?: return items
                .filterNotNull()
        items.add(getMarriageSealDate(sealSpouseOrdinance))
        items.add(getMarriageTemple(sealSpouseOrdinance))
        return items.filterNotNull()
    }

    private fun getSpouse(marriage: Marriage): MembershipInfoListItemPair? {
        if (marriage.spouseName.isNullOrBlank()) return null
        return MembershipInfoListItemPair(
            title = resources.getString(R.string.marriage_spouse_name),
            subtitle = marriage.spouseName,
            clickableItemType = ClickableItemType.SPOUSE
        ).apply {
            // The spouse row becomes enabled and gets the spouse's id as itemId only when the
            // spouse's MRN matches a stored individual; otherwise its enabled state is left as it
            // was.
            individualManager.findByMrn(marriage.spouseMrn)?.let {
                enabled = true
                itemType = 200
                itemId = it.id
            }
        }
    }

    /**
     * Unlike the other marriage rows, this one is always returned. Age is shown only when
     * containsMrn finds the spouse's MRN locally; otherwise only the date is shown.
     */
    private fun getSpouseBirthDate(marriage: Marriage): MembershipInfoListItemPair {
        val birthDate = if (individualManager.containsMrn(marriage.spouseMrn)) {
            dateUtil.formatDateAndAge(marriage.spouseBirthDate)
        } else {
            dateUtil.formatDayEventDate(marriage.spouseBirthDate)
        }
        return MembershipInfoListItemPair(
            title = resources.getString(R.string.marriage_spouse_birth),
            subtitle = birthDate
        )
    }

    private fun getMarriageDate(marriage: Marriage): MembershipInfoListItemPair? {
        marriage.performedDate?.apply {
            val marriageDateString =
                dateUtil.formatDayEventDate(this)
            return MembershipInfoListItemPair(
                title = resources.getString(R.string.marriage_date),
                subtitle = marriageDateString
            )
        }
        return null
    }

    private fun getMarriagePlace(marriage: Marriage): MembershipInfoListItemPair? {
        if (marriage.locationAndCountry.isBlank()) return null
        return MembershipInfoListItemPair(
            title = resources.getString(R.string.marriage_place),
            subtitle = marriage.locationAndCountry
        )
    }

    private fun getMarriageSealDate(ordinance: Ordinance): MembershipInfoListItemPair? {
        ordinance.performedDate?.apply {
            val dateString = dateUtil.formatDayEventDate(this)
            return MembershipInfoListItemPair(
                title = resources.getString(R.string.marriage_seal_date),
                subtitle = dateString
            )
        }
        return null
    }

    private fun getMarriageTemple(ordinance: Ordinance): MembershipInfoListItemPair? {
        // Only a null performer hides the row; an empty string still produces one.
        ordinance.performedBy?.let {
            return MembershipInfoListItemPair(
                title = resources.getString(R.string.marriage_temple),
                subtitle = it
            )
        }
        return null
    }

    private fun populateOtherInfoList(
        fromSameHousehold: Boolean,
        hasExpandedAccess: Boolean
    ): List<MembershipInfoListItemPair> {
        // Other info is gated by expanded access or the same household, whereas the ordinance and
        // marriage sections need leader access instead. listOfNotNull drops absent rows and keeps
        // their order.
        if (!hasExpandedAccess && !fromSameHousehold) return listOf()
        return listOfNotNull(
            getGender(),
            getMaidenName(),
            getBirthLocation(),
            getBirthCountry(),
            getMissionAndLanguage(),
            getParentListItem(R.string.father, individual.fatherName, individual.fatherBirthDate),
            getParentListItem(R.string.mother, individual.motherName, individual.motherBirthDate),
            getPriorUnitInfo()
        )
    }

    /**
     * Returns null for a missing or blank name. Otherwise it returns the name alone, or the name,
     * " - " and the formatted birth date when a birth date is known.
     */
    private fun getParentListItem(
        labelResId: Int,
        name: String?,
        birthDate: DateTime?
    ): MembershipInfoListItemPair? {
        if (name.isNullOrBlank()) return null
        return if (birthDate == null) {
            MembershipInfoListItemPair(
                title = resources.getString(labelResId),
                subtitle = name
            )
        } else {
            MembershipInfoListItemPair(
                title = resources.getString(labelResId),
                subtitle = "$name - ${
                    dateUtil.formatDayEventDate(birthDate)
                }"
            )
        }
    }

    /**
     * Used for every content row. clickableItemType tells the list which kind of click a row maps
     * to, with DEFAULT for plain rows.
     */
    class MembershipInfoListItemPair(
        title: CharSequence,
        subtitle: CharSequence?,
        val clickableItemType: ClickableItemType = ClickableItemType.DEFAULT
    ) : ListItemPair(title, subtitle)

    /**
     * Section header row: a title with no subtitle.
     */
    class MembershipInfoHeader(title: CharSequence) : ListItemPair(title, null)

    enum class ClickableItemType {
        DEFAULT,
        SPOUSE,
        PRIOR_UNIT
    }
}
