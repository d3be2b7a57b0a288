/*
 * Adds the services card to the temple detail grid. It turns the five Boolean flags of a nullable
 * TempleServices into a list of string resource ids and shows them as one multi-line ListItem, not
 * as one row per service. The line order is fixed: food, then clothing, distribution center and
 * housing.
 */
package org.valnoria.ldstools.ux.temple.detail.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ux.temple.detail.TempleServices

/**
 * One line per service. Cafeteria and vending share the food line; when neither is offered a
 * single "no food service" line takes their place.
 */
fun LazyStaggeredGridScope.services(
    services: TempleServices?,
) {
    services ?: return

    item(
        key = "TEMPLE_SERVICES",
        contentType = "TEMPLE_SERVICES",
    ) {
        ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            CardHeader(title = stringResource(R.string.temple_services))
            // Example: cafeteria false and vending true gives four lines (vending, clothing,
            // distribution, housing). Both true gives five lines. Both false gives four lines,
            // starting with the cafeteria-no line.
            val lines = buildList {
                if (services.cafeteria) add(R.string.temple_service_cafeteria_yes)
                if (services.vending) add(R.string.temple_service_vending_yes)
                if (!services.cafeteria && !services.vending) add(R.string.temple_service_cafeteria_no)
                add(if (services.clothingRental) R.string.temple_service_clothing_yes else R.string.temple_service_clothing_no)
                add(if (services.distributionCenter) R.string.temple_service_distribution_yes else R.string.temple_service_distribution_no)
                add(if (services.patronHousing) R.string.temple_service_housing_yes else R.string.temple_service_housing_no)
            }
            // map is inline, which is why stringResource can be called inside it. Joining the
            // strings with newlines puts every line in a single Text, so the lines wrap and take
            // their style as one block.
            ListItem(headlineContent = { Text(lines.map { stringResource(it) }.joinToString("\n")) })
        }
    }
}
