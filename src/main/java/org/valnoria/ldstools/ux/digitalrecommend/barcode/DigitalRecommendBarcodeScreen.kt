/*
 * Draws the digital recommend barcode screen in three layouts: portrait, landscape and expanded.
 * Each layout has an entry composable that builds a Scaffold with an app bar and hands its content
 * to a gate composable. The gate collects status, barcode and expiry from the shared
 * DigitalRecommendUiState.Barcode flows. It picks the active layout or the shared
 * InactiveRecommend view. The active layouts place the same pieces (limited-use bar, user info,
 * draggable barcode, time code, expiration bar) in different orders, and getSubtitle adds a "valid
 * through" subtitle to the landscape and expanded app bars. The preview functions render each
 * layout from one fixed sample state.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.LocalDateTime
import java.time.Month
import java.time.YearMonth
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.ui.compose.PreviewPhone
import org.valnoria.ldstools.ui.compose.PreviewPhoneLandscape
import org.valnoria.ldstools.ui.compose.PreviewTablet
import org.valnoria.ldstools.ui.compose.gestures.dragWithinParent
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.SyncClock
import org.valnoria.ldstools.ui.icons.filled.TempleRecommend
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendUiState
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendUserInfo

/**
 * Portrait entry point. Unlike the landscape and expanded entry points, it passes no subtitle to
 * ToolsAppBar, so getSubtitle is never called for this layout.
 */
@Composable
internal fun DigitalRecommendScreenPortrait(
    uiState: DigitalRecommendUiState.Barcode,
) {
    Scaffold(
        topBar = {
            ToolsAppBar(
                title = stringResource(uiState.titleId),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = uiState.onUpClicked) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                },
                actions = {
                    AppBarMenu(menuItems = uiState.menuItemsFlow.collectAsStateWithLifecycle().value ?: emptyList())
                },
            )
        },
        content = { padding ->
            DigitalRecommendPortrait(
                barcode = uiState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
            )
        },
    )
}

/**
 * Shows the active layout only when both conditions hold. With barcode "1234567890" and status
 * ACTIVE it shows PortraitRecommend. If the barcode is null, or the status is anything else
 * (including null), it falls through to InactiveRecommend, even when a barcode string exists.
 */
@Composable
private fun DigitalRecommendPortrait(barcode: DigitalRecommendUiState.Barcode, modifier: Modifier = Modifier) {
    val status = barcode.statusFlow.collectAsStateWithLifecycle().value
    val barcodeData = barcode.barcodeFlow.collectAsStateWithLifecycle().value
    val expiringData = barcode.expiringFlow.collectAsStateWithLifecycle().value
    if (barcodeData != null && status == TempleRecommendStatus.ACTIVE) {
        PortraitRecommend(barcodeData, barcode, expiringData, modifier)
    } else {
        InactiveRecommend(status, expiringData, barcode.onContactLocalLeaderClick, modifier)
    }
}

/**
 * Stacks a top block, the barcode and a bottom block in one full-size Column, with rays drawn
 * behind them. type and userInfo are collected here, so only this branch subscribes to those
 * flows.
 */
@Composable
private fun PortraitRecommend(barcodeData: String, barcode: DigitalRecommendUiState.Barcode, expiringData: ExpirationData?, modifier: Modifier = Modifier) {
    val type = barcode.typeFlow.collectAsStateWithLifecycle().value
    val userInfo = barcode.userInfoFlow.collectAsStateWithLifecycle().value

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The rays are the first child of the Box, so the Column declared after them draws on top
        // and the rays stay in the background.
        LightraysTop(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .align(Alignment.TopCenter))

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The limited-use banner appears only for LIMITED_USE. Every other type, and a null
            // type, shows no banner.
            if (type == TempleRecommendType.LIMITED_USE) {
                DigitalRecommendLimitedUseBar(Modifier.fillMaxWidth())
            }
            // The user info block is left out while userInfoFlow is null. expirationYearMonthFlow
            // is collected inside this branch, so it is only observed when user info exists.
            if (userInfo != null) {
                val expirationYearMonth = barcode.expirationYearMonthFlow.collectAsStateWithLifecycle().value

                RecommendUserInfo(
                    userInfo = userInfo,
                    onPhotoClicked = barcode.onPhotoClicked,
                    type = type,
                    expirationYearMonth = expirationYearMonth,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // This spacer and the one below both have weight 1f, so they split the leftover height
            // equally and the barcode sits midway between the user info and the bottom block.
            Spacer(Modifier.weight(1f))

            // zIndex(1f) draws the barcode above the Column siblings declared after it, so it
            // stays visible when dragWithinParent moves it over them.
            Barcode(barcode = barcodeData, modifier = Modifier
                .zIndex(1f)
                .dragWithinParent())

            Spacer(Modifier.weight(1f))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DigitalRecommendTimeCode(
                    timeFlow = barcode.timeFlow,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )

                // The expiration bar is drawn only when expiringData is non-null. In portrait it
                // sits last, under the time code.
                expiringData?.let {
                    DigitalRecommendExpirationBar(
                        data = it,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}


/**
 * Landscape entry point. It matches the portrait one except that the app bar also gets the
 * subtitle from getSubtitle.
 */
@Composable
internal fun DigitalRecommendScreenLandscape(
    uiState: DigitalRecommendUiState.Barcode,
) {
    Scaffold(
        topBar = {
            ToolsAppBar(
                title = stringResource(uiState.titleId),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = uiState.onUpClicked) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                },
                subtitle = getSubtitle(uiState),
                actions = {
                    AppBarMenu(menuItems = uiState.menuItemsFlow.collectAsStateWithLifecycle().value ?: emptyList())
                },
            )
        },
        content = { padding ->
            DigitalRecommendLandscape(
                barcode = uiState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
            )
        },
    )
}

/**
 * Uses the same gate as the portrait version: a non-null barcode and ACTIVE status, or else
 * InactiveRecommend.
 */
@Composable
private fun DigitalRecommendLandscape(barcode: DigitalRecommendUiState.Barcode, modifier: Modifier = Modifier) {
    val status = barcode.statusFlow.collectAsStateWithLifecycle().value
    val barcodeData = barcode.barcodeFlow.collectAsStateWithLifecycle().value
    val expiringData = barcode.expiringFlow.collectAsStateWithLifecycle().value
    if (barcodeData != null && status == TempleRecommendStatus.ACTIVE) {
        LandscapeRecommend(barcode, barcodeData, expiringData, modifier)
    } else {
        InactiveRecommend(status, expiringData, barcode.onContactLocalLeaderClick, modifier)
    }
}

/**
 * Puts the banners at the top, the user info and barcode side by side in a middle row, and the
 * time code at the bottom. The rays run down the start edge instead of across the top.
 */
@Composable
private fun LandscapeRecommend(barcode: DigitalRecommendUiState.Barcode, barcodeData: String, expiringData: ExpirationData?, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Aligned to CenterStart with full height and wrapped width, so the rays sit along the
        // left edge behind the Column drawn after them.
        LightraysSide(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth()
                .align(Alignment.CenterStart)
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // type is collected in this layout's scope because both the banner check and
            // RecommendUserInfo below use it.
            val type = barcode.typeFlow.collectAsStateWithLifecycle().value
            if (type == TempleRecommendType.LIMITED_USE) {
                DigitalRecommendLimitedUseBar(Modifier.fillMaxWidth())
            }

            // In landscape the expiration bar is placed at the top, right under any limited-use
            // banner, not at the bottom.
            expiringData?.let {
                DigitalRecommendExpirationBar(
                    data = it,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // weight(1f) lets the row take all the height left after the banners and the time
            // code. SpaceBetween pushes the first and last children to the edges and spreads the
            // rest evenly between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both flows are collected inside the row's scope on every composition of the row,
                // whether or not userInfo turns out to be null.
                val userInfo = barcode.userInfoFlow.collectAsStateWithLifecycle().value
                val expirationYearMonth = barcode.expirationYearMonthFlow.collectAsStateWithLifecycle().value

                // The leading and trailing 16dp spacers are the outer children under SpaceBetween,
                // so they act as fixed margins at the edges. The user info and barcode are spaced
                // between them.
                Spacer(Modifier.width(16.dp))
                // When userInfo is null, the row holds only the two spacers and the barcode, and
                // SpaceBetween centers the barcode between the margins.
                if (userInfo != null) {
                    RecommendUserInfo(
                        userInfo = userInfo,
                        onPhotoClicked = barcode.onPhotoClicked,
                        type = type,
                        expirationYearMonth = expirationYearMonth,
                    )
                }

                Barcode(barcode = barcodeData, modifier = Modifier.dragWithinParent())

                Spacer(Modifier.width(16.dp))
            }

            // The time code is the last Column child after the weighted row, so it is always
            // pinned at the bottom, centered horizontally.
            DigitalRecommendTimeCode(
                timeFlow = barcode.timeFlow,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
}


/**
 * Expanded entry point, used by the tablet preview. Its app bar matches the landscape one,
 * including the subtitle.
 */
@Composable
internal fun DigitalRecommendScreenExpanded(
    uiState: DigitalRecommendUiState.Barcode,
) {
    Scaffold(
        topBar = {
            ToolsAppBar(
                title = stringResource(uiState.titleId),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = uiState.onUpClicked) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                },
                subtitle = getSubtitle(uiState),
                actions = {
                    AppBarMenu(menuItems = uiState.menuItemsFlow.collectAsStateWithLifecycle().value ?: emptyList())
                },
            )
        },
        content = { padding ->
            DigitalRecommendExpanded(
                barcode = uiState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
            )
        },
    )
}

/**
 * Uses the same gate as the other two layouts. Its modifier has no default, so callers must pass
 * one.
 */
@Composable
private fun DigitalRecommendExpanded(barcode: DigitalRecommendUiState.Barcode, modifier: Modifier) {
    val status = barcode.statusFlow.collectAsStateWithLifecycle().value
    val barcodeData = barcode.barcodeFlow.collectAsStateWithLifecycle().value
    val expiringData = barcode.expiringFlow.collectAsStateWithLifecycle().value
    if (barcodeData != null && status == TempleRecommendStatus.ACTIVE) {
        ExpandedRecommend(barcode, barcodeData, expiringData, modifier)
    } else {
        InactiveRecommend(status, expiringData, barcode.onContactLocalLeaderClick, modifier)
    }
}

/**
 * Uses a SpaceBetween Column with three children: the grouped top block, the barcode and the time
 * code. The first child goes to the top, the last to the bottom, and the barcode sits in the
 * middle.
 */
@Composable
private fun ExpandedRecommend(barcode: DigitalRecommendUiState.Barcode, barcodeData: String, expiringData: ExpirationData?, modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the expanded layout sets animateAlpha = true on the top rays. The portrait call
        // relies on the default.
        LightraysTop(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .align(Alignment.TopCenter),
            animateAlpha = true)

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The banners and user info are grouped in one inner Column so SpaceBetween treats
            // them as a single top child instead of spreading them apart.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val type = barcode.typeFlow.collectAsStateWithLifecycle().value
                if (type == TempleRecommendType.LIMITED_USE) {
                    DigitalRecommendLimitedUseBar(Modifier.fillMaxWidth())
                }

                expiringData?.let {
                    DigitalRecommendExpirationBar(
                        data = it,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                val userInfo = barcode.userInfoFlow.collectAsStateWithLifecycle().value
                val expirationYearMonth = barcode.expirationYearMonthFlow.collectAsStateWithLifecycle().value
                if (userInfo != null) {
                    RecommendUserInfo(
                        userInfo = userInfo,
                        onPhotoClicked = barcode.onPhotoClicked,
                        type = type,
                        expirationYearMonth = expirationYearMonth,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }

            // As in portrait, zIndex(1f) draws the draggable barcode above later siblings such as
            // the time code.
            Barcode(barcode = barcodeData, modifier = Modifier
                .zIndex(1f)
                .dragWithinParent())


            DigitalRecommendTimeCode(
                timeFlow = barcode.timeFlow,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
}


/**
 * It is a composable because it collects flows, reads LocalContext and resolves a string resource,
 * so it can only be called during composition, as the topBar lambdas do. It returns null for
 * NON_EXPIRING recommends or when no expiration month is known. A LIMITED_USE type with a set
 * month instead gives valid_through, filled with DateUtil.formatFullMonthYear of that month.
 */
@Composable
private fun getSubtitle(barcode: DigitalRecommendUiState.Barcode): String? {
    val type = barcode.typeFlow.collectAsStateWithLifecycle().value
    val expirationYearMonth = barcode.expirationYearMonthFlow.collectAsStateWithLifecycle().value

    return if (type != TempleRecommendType.NON_EXPIRING && expirationYearMonth != null) {
        stringResource(R.string.valid_through, DateUtil.formatFullMonthYear(LocalContext.current, expirationYearMonth))
    } else null
}


/**
 * Shared by all three layouts when no active barcode can be shown. It makes a vertically scrolling
 * Column with a top notice, a centered message block and a trailing spacer, so long text in small
 * or landscape windows can still be reached.
 */
@Composable
private fun InactiveRecommend(
    status: TempleRecommendStatus?,
    expirationData: ExpirationData?,
    onContactLocalLeaderClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // The expiration bar replaces the generic alert only when expirationData is present and
        // the status is in TempleRecommendRepository.expiredStatuses. An expired status with null
        // expirationData still gets the generic alert row.
        if (expirationData != null && TempleRecommendRepository.expiredStatuses.contains(status)) {
            DigitalRecommendExpirationBar(
                data = expirationData,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            // Uses a fresh Modifier rather than the caller's, so the padding passed in for the
            // whole screen is not applied to this alert row a second time.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.alert)
                    .padding(vertical = 8.dp, horizontal = 16.dp)
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no description of its own. The row's mergeDescendants semantics let
                // it and the text be read as a single element.
                Icon(
                    imageVector = Icons.Default.Error,
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    tint = AppTheme.colors.onAlert
                )
                Text(
                    text = stringResource(R.string.digital_recommend_inactve),
                    color = AppTheme.colors.onAlert,
                    style = AppTheme.typography.bodyMedium,
                )
            }
        }
        // This block is centered with align, while the Column's own horizontalAlignment is Start,
        // so only the message block is centered and the top notice keeps its full width.
        Column(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only CANCELED gets temple_recommend_not_active. Every other status, including null,
            // gets recommend_is_not_active.
            val id = if (status == TempleRecommendStatus.CANCELED) R.string.temple_recommend_not_active else R.string.recommend_is_not_active
            Text(
                text = stringResource(id),
                modifier = Modifier.padding(horizontal = 16.dp),
                fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Center,
            )
            // The tint uses the surface colour from the theme, so the decorative icon follows
            // light and dark schemes. It has no content description.
            Image(
                imageVector = AppIcons.Filled.TempleRecommend,
                contentDescription = null,
                modifier = Modifier
                    .padding(24.dp)
                    .size(104.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface),
            )
            // This is the only action in the inactive view. It calls the onContactLocalLeaderClick
            // passed down from the ui state.
            TextButton(
                onClick = onContactLocalLeaderClick,
                content = { Text(text = stringResource(R.string.contact_local_leader)) }
            )
        }
        // A 1dp spacer is the last child, so under SpaceBetween the centered message block is a
        // middle child rather than the final one.
        Spacer(Modifier.size(1.dp))
    }
}


/**
 * Builds a fixed Barcode state for the previews. Every flow is a MutableStateFlow set to a
 * constant, and every callback does nothing. The status is ACTIVE and the barcode is non-null, so
 * each preview takes the active branch and shows the limited-use banner and the expiration bar.
 */
internal fun getPreviewUiState(): DigitalRecommendUiState.Barcode {
    val userInfo = DigitalRecommendUserInfo(
        "Jordan Lee Sample",
        null,
        Sex.FEMALE,
        "001-2345-6789",
        "",
        123456L,
        "",
    )

    // Two app bar items with fixed labels and empty click handlers, so the preview's AppBarMenu
    // has entries to draw.
    val actions = listOf<AppBarMenuItem>(
        AppBarMenuItem.Icon(
            AppIcons.Filled.SyncClock,
            { "Sync" },
            {},
        ),
        AppBarMenuItem.Icon(
            Icons.Default.Notifications,
            { "Notifications" },
            {},
        ),
    )

    // timeFlow captures LocalDateTime.now() once when the state is built, so the preview time code
    // shows that moment and does not advance.
    return DigitalRecommendUiState.Barcode(
        typeFlow = MutableStateFlow(TempleRecommendType.LIMITED_USE),
        statusFlow = MutableStateFlow(TempleRecommendStatus.ACTIVE),
        userInfoFlow = MutableStateFlow(userInfo),
        barcodeFlow = MutableStateFlow("1234567890"),
        timeFlow = MutableStateFlow(LocalDateTime.now()),
        expiringFlow = MutableStateFlow(ExpirationData(R.string.recommend_expired, YearMonth.now())),
        expirationYearMonthFlow = MutableStateFlow(YearMonth.of(2024, Month.JANUARY)),
        menuItemsFlow = MutableStateFlow(actions),
        snackbarFlow = MutableStateFlow(null),
        onUpClicked = {},
        onPhotoClicked = {},
        onContactLocalLeaderClick = {},
        onSnackbarDismissed = {},
    )
}


/**
 * Each preview wraps its layout in AppTheme with a constant PROD network environment flow and
 * builds a new sample state from getPreviewUiState.
 */
@PreviewPhone
@Composable
fun DigitalRecommendScreenPortraitPreview() {
    AppTheme(networkEnvironmentFlow = MutableStateFlow(NetworkEnvironment.PROD)) {
        DigitalRecommendScreenPortrait(uiState = getPreviewUiState())
    }
}

@PreviewPhoneLandscape
@Composable
fun DigitalRecommendScreenLandscapePreview() {
    AppTheme(networkEnvironmentFlow = MutableStateFlow(NetworkEnvironment.PROD)) {
        DigitalRecommendScreenLandscape(uiState = getPreviewUiState())
    }
}

@PreviewTablet
@Composable
fun DigitalRecommendScreenExpandedPreview() {
    AppTheme(networkEnvironmentFlow = MutableStateFlow(NetworkEnvironment.PROD)) {
        DigitalRecommendScreenExpanded(uiState = getPreviewUiState())
    }
}
