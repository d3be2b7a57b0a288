/*
 * Drives the progress record report screen's notification toggle and page analytics. It turns user
 * actions into repository calls, analytics events and one-shot events sent through a channel that
 * the view receives. notificationsEnabled only gets a value once notificationsEnabledFlow is
 * collected, so toggleAllNotifications does nothing until the first value arrives.
 */
package org.valnoria.ldstools.ux.progressrecord

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class ProgressRecordReportViewModel(
    private val covenantPathRepository: CovenantPathRepository,
    private val analytics: Analytics
) : ViewModel() {

    sealed class Event {
        class ShowSnackbar(@StringRes val messageId: Int) : Event()
        object ConfirmDisableNotifications : Event()
    }

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> get() = _eventChannel

    var notificationsEnabled: Boolean? = null
        private set

    val notificationsEnabledFlow: Flow<Boolean> =
        covenantPathRepository.globalNotificationsEnabledFlow
            .onEach {
                notificationsEnabled = it
            }

    fun toggleAllNotifications() {
        if (notificationsEnabled == null) return

        // Turning notifications off does not happen here. It only asks the view to confirm, and
        // disableAllNotifications does the work. Turning them on happens at once and shows a
        // snackbar.
        if (notificationsEnabled!!) {
            _eventChannel.sendAsync(Event.ConfirmDisableNotifications)
        } else {
            covenantPathRepository.enableAllNotificationsAsync()
            analytics.logEvent("Enable All DPR Record Notifications")
            _eventChannel.sendAsync(Event.ShowSnackbar(R.string.notifications_turned_on))
        }
    }

    fun disableAllNotifications() {
        covenantPathRepository.disableAllNotificationsAsync()
        analytics.logEvent("Disable All DPR Notifications")
        _eventChannel.sendAsync(Event.ShowSnackbar(R.string.notifications_turned_off))
    }

    fun onPageSelected(position: Int) {
        // Position 0 is logged as new members, and any other position, even one outside the pager,
        // is logged as people being taught.
        val eventId = when (position) {
            0 -> "View DPR New Members"
            else -> "View DPR People Being Taught"
        }
        analytics.logEvent(eventId)
    }
}
