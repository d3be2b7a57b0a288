package org.valnoria.ldstools.ux.proxy

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit
import org.valnoria.ldstools.model.prefs.SyncPrefs
import org.valnoria.ldstools.model.repository.AdditionalUnitRepository
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class ProxyViewModel(
    private val syncRepository: SyncRepository,
    private val additionalUnitRepository: AdditionalUnitRepository,
    private val syncPrefs: SyncPrefs,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(viewModel = this)
    /**
     * Only the receive side is exposed, so sending stays inside this ViewModel.
     */
    val eventChannel = _eventChannel as ReceiveChannel<Event>

    private val _removeProxyDataStatus: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val removeProxyDataStatusFlow: StateFlow<Boolean?> = _removeProxyDataStatus

    /**
     * This function is being called when the user is selected.
     *  If no existing proxy user then there is no proxy data to clean up and we can continue on
     *  If existing proxy user then we need to clean-up before running the sync.
     */
    fun userSelected(preferredName: String, username: String) {
        // A true result sends the flow through the proxy data cleanup before finishing.
        val isOldProxyUsername = syncPrefs.setProxyUser(username, preferredName)
        if (isOldProxyUsername) {
            removeProxyData()
        } else {
            _eventChannel.sendAsync(Event.Finish)
        }
    }

    /**
     * If no existing proxy unit then there is no proxy data to clean up and we can continue on
     *  If existing proxy unit then we need to clean-up before running the sync.
     */
    fun unitClicked(additionalUnit: AdditionalUnit?) {
        // A null unit sends no event, so the screen stays open.
        if (additionalUnit != null) {
            additionalUnitRepository.saveAsync(additionalUnit)

            val isOldProxyUnit = syncPrefs.setProxyUnit(additionalUnit.unitNumber, additionalUnit.name)
            if (isOldProxyUnit) {
                removeProxyData()
            } else {
                _eventChannel.sendAsync(Event.Finish)
            }
        }
    }

    fun onStarClick(item: AdditionalUnit, selected: Boolean) {
        additionalUnitRepository.updateStarredAsync(item, selected)
    }

    private fun removeProxyData() {
        // Reset to null so observers see this removal as pending until the cleanup sets it to
        // true.
        _removeProxyDataStatus.value = null
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) {
            syncRepository.cleanUpProxyData()
            _removeProxyDataStatus.value = true
            // With subscribed units still present the screen just finishes; with none left, a sync
            // is started instead.
            if (syncRepository.hasSubscribedUnits()) {
                _eventChannel.sendAsync(Event.Finish)
            } else {
                _eventChannel.sendAsync(Event.StartSync)
            }
        }

        // This is sent right after the launch rather than after the cleanup, so the dialog is
        // normally queued ahead of Finish or StartSync.
        _eventChannel.sendAsync(Event.ShowRemoveDataDialog)
    }


    sealed class Event {
        object Finish : Event()
        object StartSync : Event()
        object ShowRemoveDataDialog : Event()
    }
}
