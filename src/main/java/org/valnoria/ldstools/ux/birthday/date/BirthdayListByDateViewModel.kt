/*
 * Builds the birthday list for one unit, optionally narrowed to one organization, and keeps the
 * last built list for position and item lookups. setArguments starts the pipeline. The chain loads
 * the unit, then its members' birthdays, fills each name and extra line, and inserts a date header
 * at each change of day. Every emission also updates the cached birthdays. Row clicks become
 * ShowIndividual events on eventChannel.
 */
package org.valnoria.ldstools.ux.birthday.date

import android.app.Application
import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModel
import java.time.LocalDate
import java.time.MonthDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.DateHeader
import org.valnoria.ldstools.model.data.individual.BirthdayIndividual
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class BirthdayListByDateViewModel(
    private val application: Application,
    private val organizationRepository: OrganizationRepository,
    private val unitRepository: UnitRepository,
    private val dateUtil: DateUtil,
    private val stringUtil: StringUtil,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Stays null until setArguments is called, so birthdaysFlow emits nothing before that.
     */
    private val arguments = MutableStateFlow<Arguments?>(null)
    /**
     * Filled only while birthdaysFlow is collected. Until then findTodayPosition returns 0 and
     * getListItems returns an empty list.
     */
    private var birthdays: List<ListItemWithHeader<BirthdayIndividual, DateHeader>> = emptyList()

    /**
     * This is a getter, so each access builds a new flow. transformLatest cancels the previous
     * unit or member subscription whenever the arguments or the unit change.
     */
    val birthdaysFlow: Flow<List<ListItemWithHeader<BirthdayIndividual, DateHeader>>> get() = arguments.filterNotNull().transformLatest { arguments ->
        unitRepository.findByUnitNumberFlow(arguments.unitNumber).mapLatest { unit -> Pair(unit, arguments.orgUuid) }.collect(this)
    }.transformLatest { (unit, orgUuid) ->
        if (unit != null) {
            organizationRepository.findAllOrgsMembersOrderByBirthDateFlow(unit, orgUuid).mapLatest { birthdayIndividuals ->
                birthdayIndividuals.forEach { birthdayIndividual ->
                    birthdayIndividual.name = birthdayIndividual.getName()
                    // The name and extra line are computed here, on the IO dispatcher set by
                    // flowOn, so the adapter only assigns ready text.
                    birthdayIndividual.additionalInfo = birthdayIndividual.getAdditionalInfo(unit)
                }
                birthdayIndividuals
            }
        } else {
            // An unknown unit yields an empty list rather than no emission, so the screen clears.
            flowOf(emptyList())
        }.collect(this)
    }.mapLatest { birthdays ->
        val listWithHeaders = mutableListOf<ListItemWithHeader<BirthdayIndividual, DateHeader>>()
        var lastDayOfYear: Long? = null
        birthdays.forEach { birthday ->
            val headerId = birthday.getHeaderId()
            // A header is added only when the id differs from the previous row's. Adjacent rows
            // with the same day therefore share one header, and a later row with that day gets
            // another.
            if (lastDayOfYear != headerId) {
                listWithHeaders.add(ListItemWithHeader(null, DateHeader(birthday.getHeaderId(), birthday.getHeaderText()), 2))
                lastDayOfYear = headerId
            }
            listWithHeaders.add(ListItemWithHeader(item = birthday))
        }
        listWithHeaders
    }.onEach { listItems ->
        birthdays = listItems
    }.flowOn(Dispatchers.IO)

    fun setArguments(unitNumber: Long, orgUuid: String?) {
        arguments.value = Arguments(unitNumber, orgUuid)
    }

    private fun BirthdayIndividual.getName(): CharSequence? {
        // Without a birth date or a computable age, the plain display name is shown, with no
        // highlight and no age.
        val birthDate = birthDate?.toMonthDay() ?: return displayName
        val age = dateUtil.getAge(this.birthDate) ?: return displayName
        val today: MonthDay = MonthDay.now()
        // The age is raised by one unless the birthday falls in the current month on or before
        // today. For example, if today is June 5, a June 3 birthday keeps the age and a June 9
        // birthday shows age + 1.
        val ageAdj = if (birthDate.month != today.month || birthDate.dayOfMonth > today.dayOfMonth) {
            age + 1
        } else {
            age
        }
        return SpannableStringBuilder
            .valueOf(StringUtil.getHighlightedLastName(displayName))
            .append(stringUtil.colorText(" - $ageAdj", Color.GRAY))
    }

    private fun BirthdayIndividual.getAdditionalInfo(unit: ChurchUnit): CharSequence? {
        return if (unit.isStakeUnit == true) unitName else null
    }

    private fun BirthdayIndividual.getHeaderId(): Long {
        // Year 0 is a leap year, so February 29 is valid and every date keeps a fixed number. For
        // example, March 1 is always 61.
        val dayOfYear = birthDate?.toMonthDay()?.atYear(0)?.dayOfYear?.toLong()
        // Birthdays with no month or day share the header id -1
        return dayOfYear ?: -1L
    }

    private fun BirthdayIndividual.getHeaderText(): String {
        // A missing birth date gets the localized unknown text. It pairs with header id -1.
        return birthDate?.let { dateUtil.formatBirthdayText(it, showBlankYear = true, showBlankDay = true) } ?: application.getString(R.string.unknown)
    }

    fun individualClicked(individualThumbnailImageView: IndividualThumbnailImageView) {
        _eventChannel.sendAsync(
            Event.ShowIndividual(
                householdUuid = individualThumbnailImageView.householdUuid,
                individualUuid = individualThumbnailImageView.individualUuid,
            )
        )
    }

    fun findTodayPosition(): Int {
        val today: Long = LocalDate.now().withYear(0).dayOfYear.toLong()
        // Rows have no header and count as 0, and unknown dates count as -1, so only a header on
        // or after today can match. For example, if today is 61 and the headers are 40 and 75, the
        // result is the index of 75. No match scrolls to the top.
        return birthdays.indexOfFirst { (it.header?.dayOfYear ?: 0) >= today.toInt() }
            .takeIf { it != -1 } ?: 0
    }

    fun getListItems(): List<BirthdayIndividual> {
        return birthdays.mapNotNull { it.item }
    }

    sealed class Event {
        class ShowIndividual(val householdUuid: String, val individualUuid: String) : Event()
    }

    /**
     * Data-class equality lets the StateFlow skip repeated calls with the same values.
     */
    private data class Arguments(val unitNumber: Long, val orgUuid: String?)
}
