/*
 * Renders a person's priesthood lines of authority as a tabbed, swipeable Compose screen.
 * PriesthoodAuthorityScreen collects the state's flows and builds one tab per line, while a
 * HorizontalPager shows LineOfAuthority for the current page. Each row in a line goes through
 * Entry, which picks a row composable from the holder's kind and special type. Rows measure their
 * own height with onSizeChanged and pass it to Bullet, which draws a dashed vertical connector and
 * a dot so that consecutive rows form one chain. Date formatting comes down from the state as a
 * callback, and office labels come from the stringId extension.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

import android.graphics.DashPathEffect
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.data.priesthoodauthority.PriesthoodAuthoritySpecialType
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.TextHeader

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PriesthoodAuthorityScreen(
    state: PriesthoodAuthorityUiState,
    modifier: Modifier = Modifier,
) {
    // A null flow value becomes an empty list, which gives the pager zero pages and leaves the tab
    // row empty.
    val linesOfAuthority = state.linesOfAuthorityFlow.collectAsStateWithLifecycle().value.orEmpty()
    val preferredName = state.preferredName.collectAsStateWithLifecycle().value.orEmpty()
    // The page count is read through a lambda over the current list, so it follows the list
    // whenever it changes.
    val pagerState = rememberPagerState(pageCount = { linesOfAuthority.size })
    val callScope = rememberCoroutineScope()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextHeader(preferredName)

        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.zIndex(1f),
        ) {
            linesOfAuthority.forEachIndexed { index, lineOfAuthority ->
                val selected = pagerState.currentPage == index
                // This reports the office of the shown page back to the state. It runs during
                // composition, so it repeats every time the tab row recomposes.
                if (selected) {
                    state.setCurrentLine(lineOfAuthority.office)
                }
                Tab(
                    selected = selected,
                    onClick = { callScope.launch { pagerState.animateScrollToPage(index) } },
                    text = {
                        Text(
                            stringResource(lineOfAuthority.office.stringId)
                        )
                    },
                )
            }
        }
        // weight(1f, true) gives the pager all of the height left under the header and the tabs.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f, true)
                .fillMaxWidth(),
        ) { page ->
            LineOfAuthority(
                authority = linesOfAuthority[page],
                formatPartialDate = { state.formatPartialDate(it).orEmpty() },
            )
        }
    }
}

@Preview
@Composable
private fun PriesthoodAuthorityPreview() {
    // The preview takes the preview provider's state and a no-op line callback, so the screen
    // renders with whatever the state's flows emit.
    val priesthoodAuthorityUiState = PriesthoodAuthorityUiStatePreviewProvider().values.first().copy(
        setCurrentLine = {},
    )
    MaterialTheme {
        Surface {
            PriesthoodAuthorityScreen(
                state = priesthoodAuthorityUiState,
            )
        }
    }
}

/**
 * Renders an ordinary holder row. offset starts at 0, so the bullet has zero height on the first
 * frame. Once onSizeChanged stores the ListItem's pixel height, recomposition gives the Bullet a
 * matching height.
 */
@Composable
fun BasicEntry(entry: PriesthoodHolder.Entry, formatPartialDate: (PartialDate) -> String, isLast: Boolean) {
    var offset by remember { mutableFloatStateOf(0f) }
    val ordinationDate = entry.ordinationDate
    val birthDate = entry.birthDate
    val priesthood = entry.priesthood

    Row(verticalAlignment = Alignment.Top) {
        Bullet(offset, isLast)
        ListItem(
            headlineContent = { Text(text = entry.name) },
            supportingContent = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The office label and the formatted date share one line only when both are
                    // known. Otherwise the office appears alone if present, and when neither is
                    // known no line is shown.
                    if (ordinationDate != null && priesthood != null) {
                        Text(
                            stringResource(
                                R.string.calling_hyphen,
                                stringResource(priesthood.stringId),
                                formatPartialDate(ordinationDate)
                            )
                        )
                    } else {
                        priesthood?.let { Text(stringResource(priesthood.stringId)) }
                    }
                    // The birth date line does not depend on the office and date branch above.
                    birthDate?.let { Text(stringResource(R.string.birth_date_label, formatPartialDate(it))) }
                }
            },
            modifier = Modifier.onSizeChanged { offset = it.height.toFloat() },
        )
    }
}

/**
 * Uses a plain ListItem with no Bullet beside it, so no connector or dot is drawn for this row.
 */
@Composable
fun JesusChristEntry(entry: PriesthoodHolder.Entry) {
    ListItem(
        headlineContent = { Text(text = entry.name) },
        leadingContent = { Text(text = stringResource(R.string.jesus_propitiatory)) },
    )
}

/**
 * Renders a row with a fixed description. Bullet gets the default isLast of false here, so the
 * connector always runs the full row height.
 */
@Composable
fun EntryWithDescription(entry: PriesthoodHolder.Entry, formatPartialDate: (PartialDate) -> String, @StringRes description: Int) {
    var offset by remember { mutableFloatStateOf(0f) }
    val ordinationDate = entry.ordinationDate
    Row(verticalAlignment = Alignment.Top) {
        Bullet(offset)
        ListItem(
            headlineContent = { Text(text = entry.name) },
            supportingContent = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The description comes first, and the ordination date is added below it only
                    // when it is known.
                    Text(stringResource(description))
                    ordinationDate?.let { Text(formatPartialDate(ordinationDate)) }
                }
            },
            modifier = Modifier.onSizeChanged { offset = it.height.toFloat() },
        )
    }
}

/**
 * Draws a connector and dot whose height is heightPx converted from pixels to dp. For example,
 * heightPx 240 at density 3 gives an 80dp box.
 */
@Composable
fun Bullet(heightPx: Float, isLast: Boolean = false, visible: Boolean = true) {
    val surface = MaterialTheme.colorScheme.onSurface
    val density = LocalDensity.current
    val offsetDp = with(density) {
        // Keyed on density and heightPx, so the dp value is recomputed only when one of them
        // changes.
        remember(density, heightPx) {
            heightPx.toDp().value
        }
    }
    // A 1dp dash with a 3dp gap, in pixels. At density 2 that is a 2px dash followed by a 6px gap.
    val lineWidth = with(density) { 1.dp.toPx() }
    val gapWidth = with(density) { 3.dp.toPx() }
    // The 56dp width minus 16dp of start padding leaves 40dp for the canvas, so the line sits 20dp
    // into it.
    Box(
        modifier = Modifier
            .width(width = 56.dp)
            .height((offsetDp).dp)
            .padding(start = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Dashed connector line; on the last entry it ends at the bullet's center
        Canvas(modifier = Modifier.fillMaxSize(1f)) {
            // The interval array holds the on length followed by the off length, starting with no
            // phase offset.
            val pathEffect = DashPathEffect(floatArrayOf(lineWidth, gapWidth), 0f).toComposePathEffect()
            drawLine(
                color = surface,
                start = Offset(size.width / 2, 0f),
                end = Offset(size.width / 2, if (isLast) size.height / 2 else size.height),
                pathEffect = pathEffect,
            )
        }
        // The dot is centred vertically, and that centre is where a last row's line stops. Its
        // surface-coloured background covers the dashes beneath it.
        Icon(
            imageVector = Icons.Default.Circle,
            contentDescription = null,
            modifier = Modifier
                .alpha(if (visible) 1f else 0f)
                .size(16.dp)
                .align(Alignment.Center)
                .background(MaterialTheme.colorScheme.surface),
        )
    }
}

@Composable
fun MissingEntry() {
    // Renders a row for an unknown link. The dot is hidden but the connector keeps its full
    // height, so the chain visibly continues past the gap.
    var offset by remember { mutableFloatStateOf(0f) }
    Row(verticalAlignment = Alignment.Top) {
        Bullet(offset, false, visible = false)
        ListItem(
            headlineContent = { Text(text = stringResource(R.string.missing_member_link)) },
            modifier = Modifier.onSizeChanged { offset = it.height.toFloat() },
        )
    }
}

@Composable
fun Entry(entry: PriesthoodHolder, formatPartialDate: (PartialDate) -> String, isLast: Boolean) {
    // The when dispatches on the holder's kind first and then on its special type. A null special
    // type means an ordinary row.
    when (entry) {
        is PriesthoodHolder.Entry -> when (entry.special) {
            null -> BasicEntry(entry, formatPartialDate, isLast)
            PriesthoodAuthoritySpecialType.JESUS -> JesusChristEntry(entry)
            PriesthoodAuthoritySpecialType.WITNESSES -> EntryWithDescription(entry, formatPartialDate, R.string.witnesses_description)
            PriesthoodAuthoritySpecialType.PJJ -> EntryWithDescription(entry, formatPartialDate, R.string.pjj_description)
        }

        // Missing is matched by equality, so it is a single shared value rather than a type check.
        PriesthoodHolder.Missing -> MissingEntry()
    }
}

@Composable
fun LineOfAuthority(
    authority: PriesthoodLineOfAuthority,
    formatPartialDate: (PartialDate) -> String,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier) {
        // isLast is true only for the final index. For an empty list, lastIndex is -1 and no items
        // are emitted at all.
        itemsIndexed(
            items = authority.lineOfAuthority,
            itemContent = { index, entry -> Entry(entry, formatPartialDate, index == authority.lineOfAuthority.lastIndex) },
        )
    }
}

/**
 * The when is used as an expression, so it must cover every PriesthoodOffice constant. A new
 * office will not compile until it gets a label here.
 */
@get:StringRes
internal val PriesthoodOffice.stringId: Int
    get() = when (this) {
        PriesthoodOffice.DEACON -> R.string.deacon
        PriesthoodOffice.TEACHER -> R.string.teacher
        PriesthoodOffice.PRIEST -> R.string.priest
        PriesthoodOffice.ELDER -> R.string.elder
        PriesthoodOffice.HIGH_PRIEST -> R.string.hp
        PriesthoodOffice.BISHOP -> R.string.bishop
        PriesthoodOffice.PATRIARCH -> R.string.patriarch
        PriesthoodOffice.SEVENTY -> R.string.seventy
        PriesthoodOffice.APOSTLE -> R.string.apostle
    }
