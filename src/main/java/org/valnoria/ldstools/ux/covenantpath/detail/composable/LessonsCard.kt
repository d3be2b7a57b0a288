/*
 * Renders the covenant path lessons section as one elevated card, either placed directly in a
 * layout or as a single keyed item in a lazy staggered grid. Both entry points walk the same
 * ordered list of lesson UI models and choose a layout for each entry: a header, a lesson with
 * principle indicators and a taught count, a right-aligned action button, or a legend with a help
 * button. Clicks are not handled here; they go out through onButtonClicked with the entry's button
 * value, or through onHelpClicked. An empty list draws nothing.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathButton
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathLessonUiModel

/**
 * Emits the card straight into the caller's layout. The list order is the display order, so the
 * caller decides where headers, lessons, buttons and the legend appear within the card.
 */
@Composable
fun LessonsCard(
    lessons: List<CovenantPathLessonUiModel>,
    onButtonClicked: (CovenantPathButton) -> Unit,
    onHelpClicked: () -> Unit,
) {
    // An empty list emits nothing at all, so no empty card or padding takes up space.
    if (lessons.isNotEmpty()) {
        ElevatedCard(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {

            // Entries are drawn top to bottom in list order, and a model listed twice is drawn
            // twice.
            lessons.forEach {
                // Header, Lesson and Button are matched by type, while Legend is compared by
                // value, so only that exact instance shows the legend.
                when (it) {
                    is CovenantPathLessonUiModel.Header -> CardHeader(stringResource(it.headerId))
                    is CovenantPathLessonUiModel.Lesson -> {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(it.name)
                            // Horizontal scrolling lets a long row of principle indicators slide
                            // sideways instead of being squeezed into the card width. Each lesson
                            // remembers its own scroll state.
                            Row(
                                modifier = Modifier.horizontalScroll(rememberScrollState()),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Draws one indicator per principle in list order, passing whether
                                // it was taught and whether a member was present.
                                it.principles.forEach { principle ->
                                    LessonIndicator(principle.taught, principle.memberPresent)
                                }
                            }
                            // The count comes from the principles themselves: with 5 principles of
                            // which 3 are taught, the format arguments are 3 and 5. A lesson with
                            // no principles gets 0 and 0.
                            Text(
                                stringResource(
                                    R.string.lesson_taught_count,
                                    it.principles.count { it.taught },
                                    it.principles.size
                                )
                            )
                        }
                    }
                    is CovenantPathLessonUiModel.Button -> Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 8.dp, bottom = 8.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The click sends the button value of this entry, which is captured when
                        // the row is composed.
                        OutlinedButton(
                            onClick = { onButtonClicked(it.button) }
                        ) { Text(stringResource(it.buttonText)) }
                    }
                    CovenantPathLessonUiModel.Legend -> {
                        ListItem(
                            headlineContent = {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // The content description is null, so screen readers skip the
                                    // icon and rely on the key text next to it.
                                    Icon(
                                        Icons.Filled.AccountCircle,
                                        null,
                                        Modifier.padding(end = 2.dp),
                                        tint = AppTheme.extendedColors.success.color
                                    )
                                    Text(stringResource(R.string.member_present_key))
                                    // The help click carries no data; the caller decides what help
                                    // to show.
                                    IconButton(onClick = { onHelpClicked() }) {
                                        Icon(Icons.AutoMirrored.Filled.Help, null)
                                    }
                                }
                            },
                            colors = ListItemDefaults.transparentContainerColors(),
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Same rendering as LessonsCard, but the whole card becomes one grid item instead of one item per
 * lesson. The grid therefore lays out and recycles the card as a single cell.
 */
fun LazyStaggeredGridScope.lessonsCard(
    lessons: List<CovenantPathLessonUiModel>,
    onButtonClicked: (CovenantPathButton) -> Unit,
    onHelpClicked: () -> Unit,
) {
    if (lessons.isNotEmpty()) {
        // The fixed key keeps the card's item identity across list updates, so its remembered
        // scroll states survive when other items around it change.
        item(key = "LESSONS_CARD") {
            ElevatedCard(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {

                // This body repeats the one in LessonsCard line for line, so a layout change made
                // in one function has to be copied into the other to keep the two entry points
                // looking the same.
                lessons.forEach {
                    when (it) {
                        is CovenantPathLessonUiModel.Header -> CardHeader(stringResource(it.headerId))
                        is CovenantPathLessonUiModel.Lesson -> {
                            // Uses the same padding as LessonsCard so lessons line up with the
                            // header and buttons in both versions.
                            Column(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(it.name)
                                Row(
                                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    it.principles.forEach { principle ->
                                        LessonIndicator(principle.taught, principle.memberPresent)
                                    }
                                }
                                // The taught count and total are computed here the same way: for
                                // example, 2 taught out of 4 principles gives the arguments 2 and
                                // 4.
                                Text(
                                    stringResource(
                                        R.string.lesson_taught_count,
                                        it.principles.count { it.taught },
                                        it.principles.size
                                    )
                                )
                            }
                        }
                        is CovenantPathLessonUiModel.Button -> Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 8.dp, bottom = 8.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Forwards this entry's button value, just as in LessonsCard.
                            OutlinedButton(
                                onClick = { onButtonClicked(it.button) }
                            ) { Text(stringResource(it.buttonText)) }
                        }
                        // Matched by value as in LessonsCard, so only that instance draws the
                        // legend row.
                        CovenantPathLessonUiModel.Legend -> {
                            ListItem(
                                headlineContent = {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Icon(
                                            Icons.Filled.AccountCircle,
                                            null,
                                            Modifier.padding(end = 2.dp),
                                            tint = AppTheme.extendedColors.success.color
                                        )
                                        Text(stringResource(R.string.member_present_key))
                                        // Forwards to the same help callback the caller passed in.
                                        // The grid item adds no handling of its own.
                                        IconButton(onClick = { onHelpClicked() }) {
                                            Icon(Icons.AutoMirrored.Filled.Help, null)
                                        }
                                    }
                                },
                                colors = ListItemDefaults.transparentContainerColors(),
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                }
            }
        }
    }
}
