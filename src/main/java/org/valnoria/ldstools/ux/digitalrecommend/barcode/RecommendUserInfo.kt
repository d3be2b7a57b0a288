/*
 * Stacks a recommend holder's identity in one centred column: a tappable photo, the name, then two
 * optional lines for the type and the valid-through month. The type line and the month line depend
 * on different inputs and are left out independently, so a caller may pass null for either one.
 * The photo is built from the holder's image request builder, and the month is formatted through a
 * shared date helper before it is put into the valid-through string.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.YearMonth
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.webservice.tools.templerecommend.getLabel
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendUserInfo

/**
 * The holder's photo (a tap opens the photo viewer), name, recommend type and, for a recommend
 * that expires, the month it is valid through.
 */
@Composable
internal fun RecommendUserInfo(
    userInfo: DigitalRecommendUserInfo,
    onPhotoClicked: () -> Unit,
    type: TempleRecommendType?,
    expirationYearMonth: YearMonth?,
    modifier: Modifier = Modifier,
) {
    // The context is used twice: once to build the photo request and once to format the expiration
    // month.
    val context = LocalContext.current
    Column(
        modifier = modifier.padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null imageRequestBuilder gives a null photoRef. The name also serves as the photo's
        // content description, and the whole 96 dp square is the tap target.
        PersonPhoto(
            photoRef = userInfo.imageRequestBuilder?.build(context),
            contentDescription = userInfo.name,
            modifier = Modifier
                .size(96.dp)
                .clickable(onClick = onPhotoClicked),
        )
        Text(
            text = userInfo.name,
            style = AppTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp),
        )
        // A null type shows no label line at all.
        type?.let {
            Text(
                text = stringResource(it.getLabel()),
                style = AppTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // Non-expiring recommends show no month, as in the app bar's subtitle.
        if (type != TempleRecommendType.NON_EXPIRING && expirationYearMonth != null) {
            // Only NON_EXPIRING suppresses the month. For example, a null type with a non-null
            // month still shows this line, while NON_EXPIRING with any month shows nothing.
            Text(
                text = stringResource(R.string.valid_through, DateUtil.formatFullMonthYear(context, expirationYearMonth)),
                style = AppTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
