/*
 * Renders the name of a RecommendDetails as a single plain Text, with no styling or fallback of
 * its own.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ux.templerecommend.activation.RecommendDetails

@Composable
private fun DetailsNameWrapper(
    details: RecommendDetails
) {
    Text(details.name)
}
