/*
 * Backs the move-records screen. It exposes the tab pages the user may see, a one-shot page to
 * preselect, and whether the move report entry is available. Pages follow the repository's edit
 * permission, and report availability follows feature access. Both are turned into StateFlows in
 * viewModelScope and start empty or false until the first emission. init consumes the requested
 * type once, and the UI calls onPageSelected to clear it after showing that page. Navigation to
 * the report goes through the delegated ViewModelNav.
 */
package org.valnoria.ldstools.ux.members.move

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.HomeExport
import org.valnoria.ldstools.ui.icons.outlined.HomeImport
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.members.movereport.MemberMoveReportRoute
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class MoveMemberViewModel @Inject constructor(
    moveInRecordRepository: MoveInRecordRepository,
    featureRepository: FeatureRepository,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Each page holds a title string resource, a tab icon and a content-description string
     * resource.
     */
    enum class Page(
        val title: Int,
        val imageVector: ImageVector,
        val contentDescription: Int,
    ) {
        MOVE_IN(R.string.in_title, AppIcons.Outlined.HomeImport, R.string.move_record_in),
        MOVE_OUT(R.string.out_title, AppIcons.Outlined.HomeExport, R.string.move_record_out),
    }

    /**
     * Without edit permission the list is empty, so no In or Out pages are offered.
     */
    val pagesFlow: StateFlow<List<Page>> = moveInRecordRepository.getMoveRecordPermissionsFlow()
        .mapLatest { canEdit ->
            if (canEdit) {
                Page.entries
            } else {
                emptyList()
            }
        }.stateInDefault(viewModelScope, emptyList())

    private val _pageToShowFlow = MutableStateFlow<Page?>(null)
    val pageToShowFlow = _pageToShowFlow.asStateFlow()

    /**
     * True when the access lookup for either the moved-in or moved-out feature returns at least
     * one entry.
     */
    val hasMoveReportFlow = featureRepository.getAccessFlow(
        listOf(
            FeatureType.MEMBERS_MOVED_IN,
            FeatureType.MEMBERS_MOVED_OUT,
        )
    )
        .mapLatest { it.isNotEmpty() }
        .stateInDefault(viewModelScope, false)

    init {
        analytics.logScreen("Move Records In and Out")
        // The type is removed rather than read, so state restored later no longer carries the
        // request and it is not applied twice.
        val requestedType = savedStateHandle.remove<MoveRecordType>(MoveMemberRoute.Arg.TYPE)
        // The page is set only if nothing is pending. DEFAULT or a missing type gives null and
        // leaves no page to show.
        _pageToShowFlow.compareAndSet(
            expect = null,
            update = when (requestedType) {
                MoveRecordType.IN -> Page.MOVE_IN
                MoveRecordType.OUT -> Page.MOVE_OUT
                else -> null
            }
        )
    }

    // Clears the requested page once it has been shown
    fun onPageSelected(page: Page) {
        // The page is cleared only when it matches the pending one. For example, with MOVE_OUT
        // pending, selecting MOVE_OUT clears it, while selecting MOVE_IN leaves MOVE_OUT pending.
        _pageToShowFlow.compareAndSet(page, null)
    }

    fun onMoveReportClicked() {
        navigate(MemberMoveReportRoute.createRoute())
    }
}
