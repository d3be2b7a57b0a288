/*
 * Renders a card of covenant-path lesson rows from a list of UI models, choosing a layout for each
 * model by its variant: a header, a right-aligned button, a lesson with its principle indicators
 * and taught count, or a legend. The card shows the models in list order. Button and help clicks
 * are passed up through the two callbacks. The only state held is one horizontal scroll position
 * per lesson row.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composables

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathButton
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathLessonUiModel

/**
 * The order of the list is the order of the rows, so the caller decides where headers, buttons and
 * the legend appear.
 */
@Composable
fun LessonsCard(
    lessons: List<CovenantPathLessonUiModel>,
    onButtonClicked: (CovenantPathButton) -> Unit,
    onHelpClicked: () -> Unit,
) {
    // An empty list draws nothing at all, not even an empty card.
    if (lessons.isNotEmpty()) {
        ElevatedCard(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp),
        ) {
            // Each model produces one child of the card.
            lessons.forEach { lesson ->
                when (lesson) {
                    is CovenantPathLessonUiModel.Header ->
                        CardHeader(stringResource(lesson.headerId))

                    is CovenantPathLessonUiModel.Button ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The click hands back the model's own button value, so one callback
                            // can tell which button was pressed.
                            OutlinedButton(onClick = { onButtonClicked(lesson.button) }) {
                                Text(text = stringResource(lesson.buttonText))
                            }
                        }

                    is CovenantPathLessonUiModel.Lesson ->
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(text = lesson.name)
                            // Scrolls sideways, so a lesson with many principles keeps its
                            // indicators on one line.
                            Row(
                                modifier = Modifier.horizontalScroll(rememberScrollState()),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Draws one indicator per principle, in list order, from its
                                // taught and memberPresent flags.
                                lesson.principles.forEach {
                                    LessonIndicator(
                                        filled = it.taught,
                                        memberPresent = it.memberPresent,
                                    )
                                }
                            }
                            // Passes the taught count and the total as format arguments;
                            // principles flagged taught, not taught, taught give 2 and 3.
                            Text(
                                text = stringResource(
                                    R.string.lesson_taught_count,
                                    lesson.principles.filter { it.taught }.size,
                                    lesson.principles.size,
                                )
                            )
                        }

                    // Legend is matched by equality rather than by type, so it is a single shared
                    // instance.
                    CovenantPathLessonUiModel.Legend ->
                        ListItem(
                            headlineContent = { LegendHeadline(onHelpClicked = onHelpClicked) },
                            modifier = Modifier.fillMaxWidth(),
                        )

                    else -> Unit
                }
            }
        }
    }
}
