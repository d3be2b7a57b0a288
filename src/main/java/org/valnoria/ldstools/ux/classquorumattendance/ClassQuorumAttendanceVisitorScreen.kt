/*
 * Renders an editable screen of visitor counts: a "Visitors" header, a sideways-scrolling unit
 * selection chip, then one group per visitor category, children, young women, young men, women and
 * men. Each group collects its own StateFlow of VisitorAttendance rows and shows one numeric field
 * per date. Edits are parsed to an Int and sent back through the single onValueChanged callback
 * together with that row's type and date, so the state holder applies every change and the fields
 * only show new text once it updates the flow. A group whose list is null or empty draws nothing.
 * A preview builds a state that uses the same sample list for every category.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.flowlayout.FlowRow
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType
import org.valnoria.ldstools.model.repository.attendance.classquorum.VisitorAttendance
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.unitselection.UnitSelectionChip
import org.valnoria.ldstools.util.DateUtil

/**
 * All five groups get the same onValueChanged, so the receiver must tell rows apart by their
 * VisitorType and date, not by which group sent the change.
 */
@ExperimentalFoundationApi
@ExperimentalLayoutApi
@Composable
fun ClassQuorumAttendanceVisitorsScreen(
    visitorState: ClassQuorumAttendanceVisitorUiState,
    unitSelectorChipStateFlow: StateFlow<FilterChipState?>,
    modifier: Modifier = Modifier,
) {
    // The whole column scrolls vertically because five groups of wrapping fields can be taller
    // than the screen.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {

        ListItem(
            headlineContent = {
                Text("Visitors")
            },
        )

        // The chip row scrolls horizontally rather than being clipped when its content is wider
        // than the screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // UnitSelectionChip
            UnitSelectionChip(
                chipStateFlow = unitSelectorChipStateFlow,
            )
        }

        // Children
        VisitorGroup(
            visitorFlow = visitorState.childrenFlow,
            onValueChanged = visitorState.onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        )
        // Young Women
        VisitorGroup(
            visitorFlow = visitorState.youngWomenFlow,
            onValueChanged = visitorState.onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        )
        // Young Men
        VisitorGroup(
            visitorFlow = visitorState.youngMenFlow,
            onValueChanged = visitorState.onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        )
        // Women
        VisitorGroup(
            visitorFlow = visitorState.womenFlow,
            onValueChanged = visitorState.onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        )
        // Men
        VisitorGroup(
            visitorFlow = visitorState.menFlow,
            onValueChanged = visitorState.onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        )
    }
}

/**
 * Draws a header taken from the first row's type label, then one centered number field per row,
 * wrapped across lines.
 */
@Composable
@ExperimentalLayoutApi
fun VisitorGroup(
    visitorFlow: StateFlow<List<VisitorAttendance>?>,
    onValueChanged: (VisitorType, LocalDate, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection is tied to the lifecycle, and each new list recomposes the group.
    val visitors = visitorFlow.collectAsStateWithLifecycle().value

    // Returning here skips the header as well, so an empty category leaves no trace on screen; it
    // also keeps visitors.first() below from failing on an empty list.
    if (visitors.isNullOrEmpty()) return

    // The same centered style is used both to measure the sample text and to draw the fields, so
    // the measurement matches what is drawn.
    val textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center)
    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Keyed on style, density and font resolver, so the three-digit sample text is measured once
    // per change of those inputs rather than for every field on every recomposition.
    val paragraphIntrinsics = remember(textStyle, density, fontFamilyResolver) {
        ParagraphIntrinsics("000", textStyle, density = density, fontFamilyResolver = fontFamilyResolver)
    }

    Column(modifier = modifier) {
        // The controller can be null, which is why the Done action calls hide() through a safe
        // call.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Only take the type from the first one.  They are all the same
        TextHeader(stringResource(visitors.first().type.label))

        // FlowRow moves fields onto a new line when they no longer fit, with 8dp gaps along both
        // axes.
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp,
        ) {
            visitors.forEach { visitorAttendance ->
                val (type, date, value, dirty) = visitorAttendance
                // Field width is the larger of 80 and the measured width of "000", used as a dp
                // value: a measured 42 gives 80dp and a measured 120 gives 120dp. Typed text is
                // trimmed and parsed, and anything that is not a valid Int, including blank,
                // non-numeric or out-of-range input, becomes 0. For example, "12" gives 12 and
                // "1a" gives 0. Pressing Done hides the keyboard, and the action is remembered per
                // controller.
                DayNightTextField(
                    value = when {
                        // A count of zero is shown as a single space instead of "0". If the user
                        // types after that space, the trim removes it before parsing, so " 5"
                        // gives 5.
                        value == 0 -> " "
                        else -> value.toString()
                    },
                    onValueChange = {
                        onValueChanged(type, date, it.trim().toIntOrNull() ?: 0)
                    },
                    modifier = Modifier.width(paragraphIntrinsics.maxIntrinsicWidth.coerceAtLeast(80f).dp),
                    label = {
                        Text(
                            text = DateUtil.formatLocalDate(LocalContext.current, date, false)
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = remember(keyboardController) { KeyboardActions(onDone = { keyboardController?.hide() }) },
                    singleLine = true,
                    textStyle = textStyle,
                )
            }
        }
    }
}

/**
 * Renders the screen at phone, foldable, tablet and desktop sizes with sample data.
 */
@ExperimentalLayoutApi
@ExperimentalFoundationApi
@Preview("ClassQuorumAttendanceVisitors - Phone", widthDp = 360, heightDp = 720)
@Preview("ClassQuorumAttendanceVisitors - Phone - Landscape", widthDp = 720, heightDp = 360)
@Preview("ClassQuorumAttendanceVisitors - Foldable - Portrait", device = Devices.FOLDABLE)
@Preview("ClassQuorumAttendanceVisitors - Foldable - Landscape", widthDp = 673, heightDp = 841)
@Preview("ClassQuorumAttendanceVisitors - Tablet - Portrait", device = Devices.TABLET)
@Preview("ClassQuorumAttendanceVisitors - Desktop", device = Devices.DESKTOP)
@Composable
fun ClassQuorumAttendanceVisitorsPreview() {
    // The sample has five dates one week apart with counts 0, 1, 2, 3 and 0, so both blank zero
    // fields and numbered fields appear.
    val visitorList = listOf(
        VisitorAttendance(VisitorType.CHILDREN, LocalDate.of(2022, 1, 25), 0, true),
        VisitorAttendance(VisitorType.CHILDREN, LocalDate.of(2022, 2, 1), 1, true),
        VisitorAttendance(VisitorType.CHILDREN, LocalDate.of(2022, 2, 8), 2, false),
        VisitorAttendance(VisitorType.CHILDREN, LocalDate.of(2022, 2, 15), 3, true),
        VisitorAttendance(VisitorType.CHILDREN, LocalDate.of(2022, 2, 22), 0, true),
    )
    val flow = MutableStateFlow(false)
    val nullFlow = MutableStateFlow<List<VisitorAttendance>?>(emptyList())

    // Every category gets the same CHILDREN list, so each of the five headers shows the children
    // label, because the header comes from the first row's type.
    val classQuorumAttendanceVisitorUiState = ClassQuorumAttendanceVisitorUiState(
        childrenFlow = MutableStateFlow<List<VisitorAttendance>?>(visitorList),
        youngWomenFlow = MutableStateFlow<List<VisitorAttendance>?>(visitorList),
        youngMenFlow = MutableStateFlow<List<VisitorAttendance>?>(visitorList),
        womenFlow = MutableStateFlow<List<VisitorAttendance>?>(visitorList),
        menFlow = MutableStateFlow<List<VisitorAttendance>?>(visitorList),
        saveEnabledFlow = flow,
        menuItemsFlow = MutableStateFlow(emptyList()),
        onValueChanged = { _, _, _ -> },
    )
    AppTheme {
        Surface {
            // onValueChanged is a no-op here, so typing in the preview never changes the displayed
            // values.
            ClassQuorumAttendanceVisitorsScreen(
                classQuorumAttendanceVisitorUiState,
                MutableStateFlow(null),
                modifier = Modifier.sizeForLarge(560.dp),
            )
        }
    }
}
