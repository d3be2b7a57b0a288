/*
 * Adds the features card to the temple detail grid. Its rows come from two sources: a nullable
 * RecommendInfo decides whether a recommend row leads the card, and TempleFeatures supplies the
 * feature list plus one shared onFeatureClick that receives the tapped feature. Each feature's
 * title and subtitle are string resource ids, which are resolved when the row is composed.
 */
package org.valnoria.ldstools.ux.temple.detail.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.TempleRecommend
import org.valnoria.ldstools.ux.temple.detail.RecommendInfo
import org.valnoria.ldstools.ux.temple.detail.TempleFeatures

/**
 * The digital recommend row (only for a mobile recommend) followed by one row per feature, in the
 * order given. Nothing is added when there is neither.
 */
fun LazyStaggeredGridScope.features(
    features: TempleFeatures,
    recommendInfo: RecommendInfo?,
) {
    // Comparing with == true folds a null recommendInfo and a false digitalRecommend into the same
    // false. So showRecommend is true only when recommendInfo is non-null.
    val showRecommend = recommendInfo?.digitalRecommend == true
    if (features.features.isEmpty() && !showRecommend) return

    item(
        key = "TEMPLE_FEATURES",
        contentType = "TEMPLE_FEATURES",
    ) {
        ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            if (showRecommend) {
                // The !! on recommendInfo holds because this branch runs only when showRecommend
                // is true, which needs a non-null recommendInfo.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.temple_recommend)) },
                    modifier = Modifier.fillMaxWidth().clickable(onClick = recommendInfo!!.onClick),
                    leadingContent = { Icon(AppIcons.Filled.TempleRecommend, contentDescription = null) },
                )
            }
            // This card has no CardHeader. When showRecommend is false, the first feature row is
            // the top of the card.
            features.features.forEach { feature ->
                ListItem(
                    headlineContent = { Text(stringResource(feature.title)) },
                    modifier = Modifier.fillMaxWidth().clickable { features.onFeatureClick(feature) },
                    supportingContent = { Text(stringResource(feature.subtitle)) },
                    leadingContent = { Icon(feature.imageVector, contentDescription = null) },
                )
            }
        }
    }
}
