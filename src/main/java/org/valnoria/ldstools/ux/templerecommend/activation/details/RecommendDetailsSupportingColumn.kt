/*
 * Stacks the supporting text above an optional status chip, left-aligned and packed toward the top
 * of the column.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendDetails
import org.valnoria.ldstools.ux.templerecommend.activation.component.RecommendStatusInfoChip

@Composable
private fun DetailsSupportingColumnWrapper(
    supportingText: String,
    details: RecommendDetails,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(supportingText)

        // The chip appears only when a status is present and is not ISSUED. For example, a null
        // status shows just the text, an ISSUED status shows just the text, and any other status
        // adds the chip 4 dp below the text.
        if (details.status != null && details.status != TempleRecommendDetailStatus.ISSUED) {
            RecommendStatusInfoChip(
                status = details.status,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}
