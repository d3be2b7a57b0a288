/*
 * Builds the slot lambda that fills a missionary row on a referral card.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary

@Composable
internal fun MissionarySupportingContent(
    missionary: Missionary,
): @Composable () -> Unit = @Composable {}
