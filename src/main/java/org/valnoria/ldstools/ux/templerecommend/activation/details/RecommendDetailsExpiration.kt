/*
 * Shows an expiration month as text by formatting it with DateUtil.formatFullMonthYear, using the
 * given context and a third argument of true.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import java.time.YearMonth
import org.valnoria.ldstools.core.common.DateUtil

@Composable
private fun DetailsExpirationWrapper(
    context: Context,
    expiration: YearMonth
) {
    Text(DateUtil.formatFullMonthYear(context, expiration, true))
}
