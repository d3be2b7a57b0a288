/*
 * Backs a report screen with a tab each for members moved into and out of the current unit. The
 * repository's move-report features decide which tabs appear, and its permission flag decides
 * whether the app bar offers an overflow item for moving records. The screen has to call
 * onPageSelected as the user switches tabs, so that this item opens the move route for the visible
 * tab's direction. Both flows hold an empty list until the repository emits.
 */
package org.valnoria.ldstools.ux.members.movereport

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.repository.report.ReportRepository
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.HomeExport
import org.valnoria.ldstools.ui.icons.outlined.HomeImport
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.MoveRecordType
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class MemberMoveReportViewModel @Inject constructor(
    reportRepository: ReportRepository,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Tabs keep the order in which the repository lists the features, and a repeated feature gives
     * a repeated tab.
     */
    val pagesFlow: StateFlow<List<Page>> = reportRepository.getMoveReportsForCurrentUnitFlow()
        .mapLatest { features ->
            // Only the move report features map to a page; all others are dropped
            features.mapNotNull {
                when (it) {
                    FeatureType.MEMBERS_MOVED_IN -> Page.MOVE_IN
                    FeatureType.MEMBERS_MOVED_OUT -> Page.MOVE_OUT
                    else -> null
                }
            }
        }
        .stateInDefault(
            scope = viewModelScope,
            initialValue = emptyList(),
        )

    /**
     * A plain field rather than state: it starts at MOVE_IN even when that tab is not shown, and
     * it keeps its value when pagesFlow changes.
     */
    private var selectedPage = Page.MOVE_IN

    fun onPageSelected(page: Page) {
        selectedPage = page
    }

    val appBarItemsFlow: StateFlow<List<AppBarMenuItem>> =
        reportRepository.hasMovePermissionsForCurrentUnitFlow
            .mapLatest { hasPermission ->
                if (hasPermission) {
                    listOf(
                        AppBarMenuItem.OverflowItem({ stringResource(R.string.move_records_in_and_out) }) { onMoveRecordsClicked() }
                    )
                } else {
                    emptyList()
                }
            }
            .stateInDefault(viewModelScope, emptyList())

    private fun onMoveRecordsClicked() {
        val type = when (selectedPage) {
            Page.MOVE_IN -> MoveRecordType.IN
            Page.MOVE_OUT -> MoveRecordType.OUT
        }
        navigate(MoveMemberRoute.createRoute(type))
    }

    /**
     * Each entry pairs a tab title and icon with a string resource that describes the icon for
     * accessibility.
     */
    enum class Page(
        @StringRes val title: Int,
        val imageVector: ImageVector,
        @StringRes val contentDescription: Int,
    ) {
        MOVE_IN(R.string.in_title, AppIcons.Outlined.HomeImport, R.string.report_members_moved_in),
        MOVE_OUT(R.string.out_title, AppIcons.Outlined.HomeExport, R.string.report_members_moved_out),
    }

}
