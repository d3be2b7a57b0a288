/*
 * Builds the dedication ui state by turning the repository's result flow into a StateFlow of the
 * prayer, or null, that runs in the caller's scope.
 */
package org.valnoria.ldstools.ux.temple.dedication

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.mobile.ext.stateInDefault

class TempleDedicationUseCase @Inject constructor(
    private val templeRepository: TempleRepository,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        unitNumber: Long,
        dedicationDate: PartialDate,
    ): TempleDedicationUiState {

        // mapLatest drops any older emission when a newer one arrives, and the null seed means
        // collectors see null until data comes in.
        val dedicatoryPrayerFlow =
            templeRepository.getDedicatoryPrayer(unitNumber, dedicationDate)
                .mapLatest { it.dataOrNull() }
                .stateInDefault(coroutineScope, null)

        return TempleDedicationUiState(
            dedicatoryPrayerFlow = dedicatoryPrayerFlow
        )
    }
}
