/*
 * Runs a unit search screen: typed text is stored, passed through debounceSearchText, and each new
 * value restarts a repository search whose responses drive a loading flag and a list of units. A
 * clicked unit is published once as a UnitInfo, and the screen must reset it before another click
 * can publish.
 */
package org.valnoria.ldstools.ux.members.move.unitsearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import okhttp3.internal.toLongOrDefault
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.ext.debounceSearchText
import org.valnoria.mobile.ext.stateInDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class UnitSearchViewModel @Inject constructor(
    private val unitRepository: UnitRepository
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    private val _searchTextFlow = MutableStateFlow("")
    val searchTextFlow = _searchTextFlow.asStateFlow()

    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow = _loadingFlow.asStateFlow()

    /**
     * transformLatest cancels the previous search when new text arrives. Only Data responses reach
     * the list, so other responses keep the last list. Any non-Loading response clears the loading
     * flag.
     */
    val unitsFlow: StateFlow<List<DtoUnit>> = _searchTextFlow
        .debounceSearchText()
        .transformLatest { emitAll(unitRepository.searchPrimaryUnitsFlow(it)) }
        .onEach { _loadingFlow.value = it is StoreResponse.Loading }
        .filterIsInstance<StoreResponse.Data<List<DtoUnit>>>()
        .mapLatest { it.value }
        .stateInDefault(viewModelScope, listOf())

    private val _setUnitAndPopFlow = MutableStateFlow<UnitInfo?>(null)
    val setUnitAndPopFlow = _setUnitAndPopFlow.asStateFlow()

    fun onSearchTextChanged(text: String) {
        _searchTextFlow.value = text
    }

    fun onUnitClicked(dtoUnit: DtoUnit) {
        // Returns without publishing if the unit number or name is null. For example, unit number
        // 0 with name "1234" becomes 1234, while a non-numeric name keeps 0. A click while a value
        // is still pending is dropped.
        UnitInfo(
            unitNumber = dtoUnit.unitNumber ?: return,
            name = dtoUnit.name ?: return,
        )
            // without a unit number, try to read one from the name
            .let { if (it.unitNumber == 0L) it.copy(unitNumber = it.name.toLongOrDefault(0L)) else it }
            .also { _setUnitAndPopFlow.compareAndSet(null, it) }
    }

    fun resetUnitAndPopFlow(unitInfo: UnitInfo) {
        // Clears only when the pending value equals the given one, so a different value is left in
        // place.
        _setUnitAndPopFlow.compareAndSet(unitInfo, null)
    }
}
