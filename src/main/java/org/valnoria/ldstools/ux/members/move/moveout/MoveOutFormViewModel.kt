/*
 * Holds the screen state shared by move-out forms: whether the device is connected, whether to
 * show an offline message, and whether to ask before discarding. The offline message joins a local
 * flag, a repository setting and the connection state. Clicking the message clears the local flag
 * and calls the repository. The discard prompt is a plain flag that the click and dismiss handlers
 * toggle.
 */
package org.valnoria.ldstools.ux.members.move.moveout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.connectionInfoFlow
import org.valnoria.mobile.network.NetworkUtil

abstract class MoveOutFormViewModel(
    val moveOutRecordRepository: MoveOutRecordRepository,
    networkUtil: NetworkUtil,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val networkConnectedFlow = networkUtil.connectionInfoFlow()
        .mapLatest { it.isConnected }
        .stateInDefault(viewModelScope, false)

    private val _showOfflineMessageLocalFlow = MutableStateFlow(false)
    /**
     * Example: disconnected, local false, setting true gives true. Any connected state gives
     * false, whatever the flags.
     */
    val showOfflineMessageFlow = combine(
        _showOfflineMessageLocalFlow,
        moveOutRecordRepository.showOfflineMessageFlow,
        networkConnectedFlow,
    ) { showMessageLocal, showMessageSetting, connected ->
        !connected && (showMessageLocal || showMessageSetting)
    }.stateInDefault(viewModelScope, false)

    private val _confirmDiscardFlow = MutableStateFlow(false)
    val confirmDiscardFlow: StateFlow<Boolean> = _confirmDiscardFlow.asStateFlow()

    fun onOfflineMessageClicked() {
        _showOfflineMessageLocalFlow.update { false }
        moveOutRecordRepository.setShowOfflineMessageAsync()
    }

    /**
     * Forces the message back on even after the repository setting has been cleared, though it
     * still shows only while disconnected.
     */
    fun onNetworkIndicatorClicked() {
        _showOfflineMessageLocalFlow.update { true }
    }

    fun onDiscardMoveClicked() {
        _confirmDiscardFlow.value = true
    }

    fun onDiscardDialogDismissed() {
        _confirmDiscardFlow.value = false
    }
}
