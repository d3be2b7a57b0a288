/*
 * Builds a StateFlow holding the tithing declaration info screen state, or null while the screen
 * should stay hidden. It combines the repository's available years, the date the info was last
 * shown, and a show flag owned by the caller, and works out today's date in the system time zone
 * on every emission. The screen opens when the caller asks for it, or on its own once a year.
 * Dismissing saves today as the last-shown date and clears the caller's flag, so the next emission
 * becomes null.
 */
package org.valnoria.ldstools.ux.tithing.declaration.info

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.mobile.ext.stateInDefault

class GetTithingDeclarationInfoUiStateUseCase @Inject constructor(
    private val tithingDeclarationRepository: TithingDeclarationRepository,
    private val toolsConfig: ToolsConfig,
    private val dateUtil: DateUtil,
) {

    operator fun invoke(
        scope: CoroutineScope,
        showInfoFlow: StateFlow<Boolean>,
        updateShowInfo: (Boolean) -> Unit,
    ): StateFlow<TithingDeclarationInfoUiState?> {
        // The same clock is used for the display check and for the date saved on dismiss, so the
        // two agree.
        val clock = Clock.System
        return combine(
            tithingDeclarationRepository.availableYearsFlow,
            tithingDeclarationRepository.getInfoLastShownDateFlow(),
            showInfoFlow
        ) { availableYears, infoLastShownDate, showInfo ->
            val today = clock.todayIn(TimeZone.currentSystemDefault())
            // Shown automatically once per year while the current year is available
            val infoAutoDisplay = availableYears.contains(today.year) && (infoLastShownDate == null || infoLastShownDate.year < today.year)

            // For example, if year Y is available and the info was last shown in Y-1, it appears
            // automatically. Once it was last shown in Y, only a true showInfo opens it.
            if (!showInfo && !infoAutoDisplay) {
                return@combine null
            }

            // showGetStarted is true only for the automatic display, so a screen the user opened
            // has no Get started button.
            TithingDeclarationInfoUiState(
                openDate = dateUtil.formatDayEventDate(toolsConfig.tithingDeclarationOpenDate).nullIfBlank(),
                closeDate = dateUtil.formatDayEventDate(toolsConfig.tithingDeclarationCloseDate).nullIfBlank(),
                showGetStarted = infoAutoDisplay,
                onDismiss = {
                    tithingDeclarationRepository.setInfoLastShownDateAsync(clock.todayIn(TimeZone.currentSystemDefault()))
                    updateShowInfo(false)
                }
            )
        }.stateInDefault(scope, initialValue = null)
    }
}
