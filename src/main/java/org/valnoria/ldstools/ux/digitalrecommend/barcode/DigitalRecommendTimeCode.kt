/*
 * Renders a timestamp from a StateFlow as a small localized date-time label that updates with each
 * newly collected value. It sits on a surface-variant tab whose top corners use the theme's small
 * shape and whose bottom corners are square.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun DigitalRecommendTimeCode(timeFlow: StateFlow<LocalDateTime>, modifier: Modifier = Modifier) {
    // Collection pauses while the lifecycle is below STARTED, so the label keeps the last
    // collected value until it resumes.
    val time by timeFlow.collectAsStateWithLifecycle()
    // Reformatting happens only when time changes; MEDIUM styles need no time zone, whereas LONG
    // or FULL would throw for a LocalDateTime.
    val timeText = remember(time) {
        time.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.MEDIUM))
    }
    Text(
        text = timeText,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        modifier = modifier
            .clip(
                AppTheme.shapes.small.copy(
                    bottomStart = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp)
                )
            )
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 8.dp, vertical = 4.dp)
    )
}
