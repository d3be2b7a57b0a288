/*
 * Builds the missionary app bar actions, showing the referral menu only while the pager is on
 * REFERRALS.
 */
package org.valnoria.ldstools.ux.missionary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.enums.EnumEntries
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ux.missionary.list.MissionaryPages
import org.valnoria.ldstools.ux.missionary.referral.list.MissionaryReferralListViewModel

/**
 * Returns a composable lambda; menuItemsFlow is collected on every page, but AppBarMenu is
 * composed only for REFERRALS, so other pages get an empty action row.
 */
internal fun MissionaryScreenActions(
    referralListViewModel: MissionaryReferralListViewModel,
    pages: EnumEntries<MissionaryPages>,
    pagerState: PagerState,
): @Composable (RowScope.() -> Unit) = {
    val menuItems by referralListViewModel.menuItemsFlow.collectAsStateWithLifecycle()
    if (pages[pagerState.currentPage] == MissionaryPages.REFERRALS) {
        AppBarMenu(menuItems)
    }
}
