/*
 * Refreshes temple data for the first emitted unit number, feeding the empty-state and loading
 * callbacks while the refresh runs.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import org.valnoria.ldstools.core.data.EmptyStateMode
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.mobile.ext.collectRefreshFlow

class RefreshDataAction(
    private val useCase: TempleDetailsUseCase,
    private val templeRepository: TempleRepository,
    private val templeUnitNumberFlow: Flow<Long>,
    private val force: Boolean,
    private val setEmptyStateFlow: (EmptyStateMode) -> Unit,
    private val refreshRefreshFlow: () -> Unit,
    private val setLoadingFlow: (Boolean) -> Unit,
) {
    suspend fun run() {
        // The empty state is switched off first, before any refresh response arrives.
        setEmptyStateFlow(EmptyStateMode.DISABLED)

        val unitNumber = templeUnitNumberFlow.first()
        // onCompletion calls refreshRefreshFlow whether the refresh ends normally, fails or is
        // cancelled.
        val refreshFlow = templeRepository.refreshTempleData(unitNumber, force)
            .onCompletion { refreshRefreshFlow() }

        // Each response goes to the use case, which sets loading through setLoadingFlow.
        refreshFlow.collectRefreshFlow { response ->
            useCase.setLoadingVisibility(response, setLoadingFlow)
        }
    }
}
