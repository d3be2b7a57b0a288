/*
 * Models the three screens of the digital recommend feature as one sealed type, so the view model
 * publishes exactly one at a time. Each variant pairs the live data its screen reads, as
 * StateFlows, with the callbacks the screen calls on user input.
 */
package org.valnoria.ldstools.ux.digitalrecommend

import java.time.LocalDateTime
import java.time.YearMonth
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.digitalrecommend.barcode.ExpirationData

sealed interface DigitalRecommendUiState {

    class SignRecommend(
        val onSignRecommend: () -> Unit,
        val dismiss: () -> Unit,
    ) : DigitalRecommendUiState

    /**
     * timeCodeFlow carries the digits typed so far as text, not a number, so a leading zero stays
     * visible while typing.
     */
    class TimeCode(
        val timeCodeFlow: StateFlow<String>,
        val onDigitClick: (Int) -> Unit,
        val onDeleteClick: () -> Unit,
        val onBackClick: () -> Unit,
    ) : DigitalRecommendUiState

    /**
     * Each value the barcode screen shows is its own flow, so each part updates independently;
     * titleId defaults to the temple recommend title.
     */
    data class Barcode(
        val typeFlow: StateFlow<TempleRecommendType?>,
        val statusFlow: StateFlow<TempleRecommendStatus?>,
        val userInfoFlow: StateFlow<DigitalRecommendUserInfo?>,
        val barcodeFlow: StateFlow<String?>,
        val timeFlow: StateFlow<LocalDateTime>,
        val expiringFlow: StateFlow<ExpirationData?>,
        val expirationYearMonthFlow: StateFlow<YearMonth?>,
        val menuItemsFlow: StateFlow<List<AppBarMenuItem>?>,
        val snackbarFlow: StateFlow<Int?>,
        val onUpClicked: () -> Unit,
        val onPhotoClicked: () -> Unit,
        val onContactLocalLeaderClick: () -> Unit,
        val onSnackbarDismissed: (Int) -> Unit,
        val titleId: Int = R.string.temple_recommend,
    ) : DigitalRecommendUiState
}
