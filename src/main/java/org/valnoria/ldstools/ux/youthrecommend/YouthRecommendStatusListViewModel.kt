/*
 * Turns youth temple recommend status data for the user's current unit into a list for the
 * recommend status adapter, with a header row before each group, and passes item taps on as
 * events. itemsFlow watches the current unit id and asks the repository for that unit's status
 * data. It then runs each emission through mapData on the IO dispatcher. mapData builds one view
 * item per status and adds a header whenever the key from getHeaderId changes. getHeader supplies
 * the content for that header. The section that drives the grouping, the headers and which text is
 * shown is read from saved state under the key "section" and defaults to ALL.
 */
package org.valnoria.ldstools.ux.youthrecommend

import android.app.Application
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.AdapterItem
import org.valnoria.ldstools.model.component.HeaderString
import org.valnoria.ldstools.model.component.IndividualTempleRecommendStatusView
import org.valnoria.ldstools.model.component.StringValue
import org.valnoria.ldstools.model.data.TempleRecommendStatus
import org.valnoria.ldstools.model.data.temple.TempleRecommendDetailStatus
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendStatusData
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.templerecommend.TempleRecommendStatusAdapter
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class YouthRecommendStatusListViewModel @ViewModelInject constructor(
    private val application: Application,
    private val templeRecommendRepository: TempleRecommendRepository,
    private val dateUtil: DateUtil,
    private val userPrefs: UserPrefs,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel(), TempleRecommendStatusAdapter.OnRecommendStatusClickListener {

    //region ----- Events -----
    private val _eventChannel = ViewModelChannel<Event>(this)
    /**
     * Read-only side of the event channel for the screen; onRecommendStatusClick sends
     * ShowIndividual events into it.
     */
    val eventChannel: ReceiveChannel<Event> = _eventChannel
    //endregion

    //region ----- Save State Properties -----
    private val section by savedStateHandle.savedState(TempleRecommendStatusSection.ALL, "section")
    //endregion

    val itemsFlow: Flow<List<ListItemWithHeader<IndividualTempleRecommendStatusView, AdapterItem>>>
        get() = userPrefs.currentUnitIdFlow
            .flatMapLatest {
                // flatMapLatest drops the previous unit's repository flow when the unit id
                // changes, so data for an old unit is not mapped after a switch.
                templeRecommendRepository.getYouthRecommendStatusFlow(it, section)
            }
            .mapLatest {
                // mapData yields null when the data or the section is null, and filterNotNull
                // below drops those, so collectors only receive real lists.
                mapData(it, section)
            }
            .filterNotNull()
            .flowOn(Dispatchers.IO)

    /**
     * Returns the flat list of header rows and item rows, or null when either argument is null.
     */
    private fun mapData(data: TempleRecommendStatusData?, reportSection: TempleRecommendStatusSection?) =
        data?.let { nonNullData ->
            reportSection?.let {
                nonNullData.statuses
                    .map {
                        // The unit name is kept only when the data's unit is a stake unit;
                        // otherwise it is null.
                        val unitName = if (nonNullData.unit.isStakeUnit) it.unitName else null
                        val reportExpirationDate = dateUtil.formatMonthYear(it.templeRecommendExpiration)
                        // Detail text appears only in the ALL, ACTIVE and NEVER_ISSUED sections,
                        // and only when the detail is neither ACTIVE nor NEVER_ISSUED. For
                        // example, an item whose detail is not one of those two, in ALL, gets its
                        // detail's string resource text.
                        val reportStatusDetail = when (reportSection) {
                            TempleRecommendStatusSection.ALL,
                            TempleRecommendStatusSection.ACTIVE,
                            TempleRecommendStatusSection.NEVER_ISSUED -> {
                                val status = it.statusDetail
                                if (status == TempleRecommendDetailStatus.ACTIVE || status == TempleRecommendDetailStatus.NEVER_ISSUED) {
                                    null
                                } else {
                                    application.getString(status.stringResId)
                                }
                            }
                            else -> null
                        }
                        // The formatted expiration is shown in ALL, ACTIVE, EXPIRED and OTHER.
                        // Every other section, such as EXPIRING, gets null here.
                        val reportExpirationDateString = when (reportSection) {
                            TempleRecommendStatusSection.ALL,
                            TempleRecommendStatusSection.ACTIVE,
                            TempleRecommendStatusSection.EXPIRED,
                            TempleRecommendStatusSection.OTHER -> reportExpirationDate
                            else -> null
                        }
                        // recommendType falls back to 0 when the status has no recommend type.
                        IndividualTempleRecommendStatusView(
                            uuid = it.uuid,
                            householdUuid = it.householdUuid,
                            individualId = it.individualId,
                            unitNumber = it.unitNumber,
                            unitName = unitName,
                            name = it.displayName,
                            expirationDate = it.templeRecommendExpiration,
                            status = it.templeRecommendStatus,
                            statusDetail = it.statusDetail,
                            expirationDateString = reportExpirationDateString,
                            reportStatus = reportStatusDetail,
                            recommendType = it.templeRecommendType?.label ?: 0
                        )
                    }
                    .let { items ->
                        // Insert a header each time the header id changes from the previous item
                        val list = mutableListOf<ListItemWithHeader<IndividualTempleRecommendStatusView, AdapterItem>>()
                        // Trace for ALL with the names Adam, Alice and Ben gives: header A, Adam,
                        // Alice, header B, Ben. Grouping only compares neighbours, so items with
                        // the same key that are not next to each other produce a repeated header.
                        // The input order therefore decides the groups.
                        var lastHeaderId: Long? = null
                        items.forEach { item ->
                            val headerId = getHeaderId(item, reportSection)
                            if (lastHeaderId != headerId) {
                                list.add(ListItemWithHeader<IndividualTempleRecommendStatusView, AdapterItem>(null, getHeader(item, reportSection), 2))
                                lastHeaderId = headerId
                            }
                            list.add(ListItemWithHeader(item = item))
                        }
                        list
                    }
            }
        }

    /**
     * Grouping key for each section. Name sections use the hash of the uppercased first letter,
     * where an empty name hashes "" to 0. EXPIRING and EXPIRED use the detail's ordinal. OTHER
     * uses the status ordinal, or -1 when the status is null. It must match getHeader, or headers
     * will not line up with their groups.
     */
    private fun getHeaderId(reportItem: IndividualTempleRecommendStatusView, reportSection: TempleRecommendStatusSection) =
        when (reportSection) {
            TempleRecommendStatusSection.ALL,
            TempleRecommendStatusSection.ACTIVE,
            TempleRecommendStatusSection.NEVER_ISSUED,
            TempleRecommendStatusSection.UNORDAINED,
            TempleRecommendStatusSection.NOT_BAPTIZED -> getFirstCharacter(reportItem.name).hashCode()
            TempleRecommendStatusSection.EXPIRING,
            TempleRecommendStatusSection.EXPIRED -> reportItem.statusDetail.ordinal
            TempleRecommendStatusSection.OTHER -> reportItem.status?.ordinal ?: -1
        }.toLong()

    /**
     * Builds the header row for the group of the given item. Name sections get a plain StringValue
     * of the first letter, while status sections get a HeaderString.
     */
    private fun getHeader(item: IndividualTempleRecommendStatusView, reportSection: TempleRecommendStatusSection): AdapterItem =
        when (reportSection) {
            TempleRecommendStatusSection.ALL,
            TempleRecommendStatusSection.ACTIVE,
            TempleRecommendStatusSection.NEVER_ISSUED,
            TempleRecommendStatusSection.UNORDAINED,
            TempleRecommendStatusSection.NOT_BAPTIZED -> StringValue(getFirstCharacter(item.name))
            TempleRecommendStatusSection.EXPIRING,
            TempleRecommendStatusSection.EXPIRED -> {
                var text = application.getString(item.statusDetail.stringResId)
                // Only EXPIRING headers with a known expiration add the date, for example the
                // detail text followed by " - " and the formatted year and month.
                if (reportSection == TempleRecommendStatusSection.EXPIRING && item.expirationDate != null) {
                    text += " - ${dateUtil.formatTempleHeaderYearMonth(item.expirationDate)}"
                }
                HeaderString(text)
            }
            TempleRecommendStatusSection.OTHER -> HeaderString(getOtherHeaderText(item.status))
        }

    /**
     * Returns the first character uppercased in the default locale, or an empty string for an
     * empty name.
     */
    private fun getFirstCharacter(memberName: CharSequence) =
        memberName.firstOrNull()?.toString()?.uppercase(Locale.getDefault()).orEmpty()

    /**
     * Statuses other than CANCELED and LOST, and null, give an empty header text.
     */
    private fun getOtherHeaderText(status: TempleRecommendStatus?) =
        when (status) {
            TempleRecommendStatus.CANCELED -> application.getString(R.string.temple_recommend_status_cancelled)
            TempleRecommendStatus.LOST -> application.getString(R.string.temple_recommend_status_lost_stolen)
            else -> ""
        }

    override fun onRecommendStatusClick(item: IndividualTempleRecommendStatusView?) {
        // A null item is ignored. Otherwise the household and individual uuids are sent so the
        // screen can open that person.
        item?.let { _eventChannel.sendAsync(Event.ShowIndividual(it.householdUuid, it.uuid)) }
    }

    /**
     * Sealed, so a when over events on the collecting side can cover every case without an else.
     */
    sealed class Event {
        class ShowIndividual(val householdUuid: String, val individualUuid: String) : Event()
    }
}
