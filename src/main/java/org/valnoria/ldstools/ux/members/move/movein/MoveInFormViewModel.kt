/*
 * An abstract base view model for the move-in form screens that decides whether to show an offline
 * message and tracks a discard-confirmation flag, with navigation delegated to ViewModelNavImpl.
 * Connectivity from NetworkUtil, a local flag and the repository's flag are combined so the
 * message appears only while disconnected.
 */
package org.valnoria.ldstools.ux.members.move.movein

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

@Suppress("PropertyName")
abstract class MoveInFormViewModel(
    val moveInRecordRepository: MoveInRecordRepository,
    networkUtil: NetworkUtil,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Starts as false until the first connection info arrives, so the combined message can briefly
     * show before connectivity is known.
     */
    val networkConnectedFlow = networkUtil.connectionInfoFlow().mapLatest { it.isConnected }
        .stateInDefault(viewModelScope, false)

    private val _showOfflineMessageLocalFlow = MutableStateFlow(false)

    // Offline message is only shown while disconnected
    val showOfflineMessageFlow =
        combine(_showOfflineMessageLocalFlow, moveInRecordRepository.showOfflineMessageFlow, networkConnectedFlow) { showOfflineMessageLocal, showOfflineMessage, networkConnected ->
            !networkConnected && (showOfflineMessageLocal || showOfflineMessage)
        }.stateInDefault(viewModelScope, false)

    /**
     * Hides the locally requested message and leaves the repository's own flag to
     * setShowOfflineMessageAsync.
     */
    fun onOfflineMessageClicked() {
        _showOfflineMessageLocalFlow.value = false
        moveInRecordRepository.setShowOfflineMessageAsync()
    }

    /**
     * Reopens the message, which still stays hidden while connected.
     */
    fun onNetworkIndicatorClicked() {
        _showOfflineMessageLocalFlow.value = true
    }

    private val _confirmDiscardFlow = MutableStateFlow(false)
    val confirmDiscardFlow = _confirmDiscardFlow.asStateFlow()

    fun onDiscardMoveClicked() {
        _confirmDiscardFlow.value = true
    }

    fun onDiscardDialogDismissed() {
        _confirmDiscardFlow.value = false
    }

}
