/*
 * Shows a member's priesthood status as list rows. When data exists, it shows the ordained office
 * and an optional ordination date formatted by the caller's function. Without data, it shows an
 * error-colored prompt, but only for Aaronic eligibility. A separate Melchizedek message row
 * follows whichever branch ran.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.repo.member.covenantpath.PriesthoodData

@Composable
fun PriesthoodListItem(
    data: PriesthoodData?,
    eligibility: PriesthoodEligibility?,
    getFormattedPriesthoodDate: (PartialDate) -> String,
) {
    val ordinationDate = data?.ordinationDate
    data?.let {
        // supportingContent is null when there is no ordination date, so the item shows only the
        // headline.
        ListItem(
            headlineContent = {
                Text(stringResource(R.string.progress_record_ordained, stringResource(data.priesthoodOffice.label)))
            },
            supportingContent = ordinationDate?.let {
                {
                    Text(getFormattedPriesthoodDate(it))
                }
            },
            colors = ListItemDefaults.transparentContainerColors()
        )
    }
        ?: run {
            // Reached only when data is null, and any eligibility other than AARONIC, including
            // null, shows nothing here.
            if (eligibility == PriesthoodEligibility.AARONIC) {
                ListItem(
                    headlineContent = {
                        Text(stringResource(R.string.register_ordination_date_desc))
                    },
                    leadingContent = {
                        Text(stringResource(R.string.full_stop))
                    },
                    colors = ListItemDefaults.transparentContainerColors(MaterialTheme.colorScheme.error),
                )
            }
        }

    // Independent of data, so a member with recorded data can show both the ordained row and this
    // message.
    if (eligibility == PriesthoodEligibility.MELCHIZIDEK) {
        ListItem(
            headlineContent = {
                Text(stringResource(eligibility.message))
            },
            colors = ListItemDefaults.transparentContainerColors()
        )
    }
}
