/*
 * Backs a screen listing ministering assignments for one unit and ministering type, both read from
 * saved state. A text filter drives assignedFlow, which queries the repository again on each
 * filter change, updates the loading flag from every response, and turns data responses into rows,
 * adding a letter header before each run of names that share a first character. refreshData runs
 * once at construction and again on demand, and it also feeds the loading flag. Click and send
 * methods put Event objects on a channel for the UI to handle, and they log analytics when a
 * contact or map action is used.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import android.app.Application
import android.view.View
import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringHousehold
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned.DisplayMinisteringIndividual
import org.valnoria.ldstools.model.data.ministering.MinisteringAssignedData
import org.valnoria.ldstools.model.data.ministering.MinisteringAssignedItem
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.data.ministering.Ministers
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class MinisteringAssignedViewModel(
    internal val ministeringRepository: MinisteringRepository,
    private val application: Application,
    private val analytics: Analytics,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        const val TYPE = "TYPE"
        const val UNIT_NUMBER = "UNIT_NUMBER"
    }

    /**
     * Exposed only as a ReceiveChannel, so outside code can read events but cannot send them.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Both the refresh flow and assignedFlow write this flag, so the most recent response from
     * either one decides the spinner state.
     */
    private val _isLoadingFlow = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = _isLoadingFlow

    /**
     * Read from saved state under the keys "unitNumber" and "type". Every repository call and map
     * event below uses them.
     */
    internal val unitNumber by savedStateHandle.requireSavedState<Long>("unitNumber")
    internal val type by savedStateHandle.requireSavedState<MinisteringType>("type")

    /**
     * Null means no filter. The value is passed as-is to getAssigned.
     */
    private val filter = MutableStateFlow<String?>(null)

    /**
     * Must stay below the properties it uses, because initializers run in declaration order. The
     * first load is not forced.
     */
    init {
        refreshData(false)
    }

    /**
     * The getter builds a new flow on each access. flatMapLatest cancels the query for the
     * previous filter when a new one arrives.
     */
    val assignedFlow
        get() = filter
            .flatMapLatest { ministeringRepository.getAssigned(type, unitNumber, it) }
            .onEach { setLoadingSpinnerVisibility(it) }
            .filterIsInstance<StoreResponse.Data<MinisteringAssignedData>>()
            .mapLatest { response ->
                var lastHeaderId: Long? = null
                // Carried over to every entry until the header id changes, so each item row keeps
                // its section's header.
                var header: CharSequence? = null
                buildList<ListItemWithHeader<MinisteringAssignedItem?, CharSequence?>> {
                    response.value.entries.forEach { entry ->
                        // Insert a header row whenever the first letter changes
                        val newHeaderId = getHeaderId(entry)
                        // lastHeaderId starts as null, so the first entry always gets a header.
                        // For "Adams", "Allen", "Baker" the ids are 65, 65, 66, which gives an "A"
                        // row before Adams, none before Allen, and a "B" row before Baker.
                        if (lastHeaderId != newHeaderId) {
                            lastHeaderId = newHeaderId
                            header = getHeader(entry)
                            // getHeader never returns null, so a name with no first character
                            // still gets a header row, with empty text.
                            header?.let {
                                // Header rows carry a null item and only the header text.
                                add(ListItemWithHeader(null, it, 2))
                            }
                        }
                        add(ListItemWithHeader(entry, header))
                    }
                }
            }
            .flowOn(Dispatchers.IO)

    /**
     * Emits true only when the filter holds non-blank text.
     */
    val stickySearchBarFlow
        get() = filter
            .mapLatest { !it.isNullOrBlank() }

    /**
     * Uses the character code, so grouping is case-sensitive: "a" (97) and "A" (65) start
     * different sections. An empty name maps to -1.
     */
    private fun getHeaderId(assigned: MinisteringAssignedItem): Long =
        assigned.assignment.displayName.firstOrNull()?.code?.toLong() ?: -1

    private fun getHeader(assigned: MinisteringAssignedItem): CharSequence =
        assigned.assignment.displayName.firstOrNull()?.toString() ?: ""

    /**
     * Calls from the UI force a refresh by default. Each call launches its own coroutine, and
     * earlier ones are not cancelled.
     */
    fun refreshData(force: Boolean = true) {
        viewModelScope.launch {
            ministeringRepository.refreshAssigned(type, unitNumber, force).collectRefreshFlow {
                setLoadingSpinnerVisibility(it)
            }
        }
    }

    fun overflowClicked(view: View, ministeringAssignedItem: MinisteringAssignedItem) {
        _eventChannel.sendAsync(Event.ShowOverflowMenu(view, ministeringAssignedItem))
    }

    /**
     * Assignment types other than household and individual send no event.
     */
    fun assignmentClicked(ministeringAssignedItem: MinisteringAssignedItem) {
        when (val assignment = ministeringAssignedItem.assignment) {
            is DisplayMinisteringHousehold -> {
                _eventChannel.sendAsync(Event.ShowAssignedHousehold(assignment))
            }

            is DisplayMinisteringIndividual -> {
                _eventChannel.sendAsync(Event.ShowAssignedIndividual(assignment))
            }
        }
    }

    /**
     * When the assignment has no phone, neither the event nor the analytics entry is sent.
     */
    fun sendAssignmentSms(ministeringAssignedItem: MinisteringAssignedItem) {
        val body = getAssignmentBody(ministeringAssignedItem.assignment, ministeringAssignedItem.ministers)
        ministeringAssignedItem.assignment.phone?.let {
            _eventChannel.sendAsync(Event.SendSms(it, body))

            analytics.logEvent("Send Ministering Assignments", Analytics.Ministering.getParams(Analytics.Ministering.Type.MESSAGE))
        }
    }

    /**
     * The display name goes first, followed by the ministers' preferred names. Ministers without a
     * preferred name are dropped, and the rest are joined with ", ", so "Ann" and "Bob" become
     * "Ann, Bob".
     */
    private fun getAssignmentBody(assignment: ActionableItem, ministers: List<Ministers>): String =
        buildString {
            append(assignment.displayName)
            append("\n")
            val names = ministers.mapNotNull { it.preferredName }.joinToString()
            appendWithPrefix("\n", names)
        }

    fun sendAssignmentEmail(ministeringAssignedItem: MinisteringAssignedItem) {
        val body = getAssignmentBody(ministeringAssignedItem.assignment, ministeringAssignedItem.ministers)
        ministeringAssignedItem.assignment.email?.let {
            _eventChannel.sendAsync(Event.SendEmail(it, application.getString(R.string.ht_assignment), body))

            analytics.logEvent("Send Ministering Assignments", Analytics.Ministering.getParams(Analytics.Ministering.Type.EMAIL))
        }
    }

    /**
     * Opens a message with an empty body, unlike sendAssignmentSms, which fills in the assignment
     * details.
     */
    fun sendMessageSms(ministeringAssignedItem: MinisteringAssignedItem) {
        ministeringAssignedItem.assignment.phone?.let {
            _eventChannel.sendAsync(Event.SendSms(it, ""))

            analytics.logEvent("Send Ministering Message", Analytics.Ministering.getParams(Analytics.Ministering.Type.MESSAGE))
        }
    }

    fun sendMessageEmail(ministeringAssignedItem: MinisteringAssignedItem) {
        ministeringAssignedItem.assignment.email?.let {
            _eventChannel.sendAsync(Event.SendEmail(it, "", ""))

            analytics.logEvent("Send Ministering Message", Analytics.Ministering.getParams(Analytics.Ministering.Type.EMAIL))
        }
    }

    fun showOnMap(ministeringAssignedItem: MinisteringAssignedItem) {
        // Logged before the event is sent and without any condition, unlike the send methods.
        analytics.logEvent("List Action", Analytics.List.getParams(Analytics.List.Type.SHOW_ON_MAP, ListSource.MINISTERING_HOUSEHOLD_LIST))

        _eventChannel.sendAsync(
            Event.ShowOnMap(
                listOf(ministeringAssignedItem.assignment),
                application.getString(type.reportTitle),
                ministeringAssignedItem.ministers.mapNotNull { it.preferredName }.joinToString(),
                unitNumber
            )
        )
    }

    /**
     * A changed value, including null, makes assignedFlow query the repository again.
     */
    fun setFilter(text: String?) {
        if (filter.value != text) {
            filter.value = text
        }
    }

    internal fun setLoadingSpinnerVisibility(storeResponse: StoreResponse<MinisteringAssignedData?>) {
        // The flag follows isLoadingFromFetcher for each response, so a non-loading response turns
        // the spinner off.
        _isLoadingFlow.value = storeResponse.isLoadingFromFetcher()
    }

    /**
     * One-shot UI actions sent through eventChannel. Each class holds only the data its handler
     * needs.
     */
    sealed class Event {
        class ShowAssignedIndividual(val individual: DisplayMinisteringIndividual) : Event()
        class ShowAssignedHousehold(val household: DisplayMinisteringHousehold) : Event()
        class ShowOverflowMenu(val view: View, val item: MinisteringAssignedItem) : Event()
        class SendEmail(val contactInfo: String, val subject: String, val message: String) : Event()
        class SendSms(val contactInfo: String, val message: String) : Event()
        class ShowOnMap(
            val actionableItemList: List<ActionableItem>,
            val title: String?,
            val subtitle: String?,
            val unitNumber: Long?,
        ) : Event()
    }

}
