/*
 * Holds composable lambdas as vals, so each lambda is created once and can be shared. lambda1
 * shows a string resource as text, and lambda2 wraps it in a PlainTooltip. lambda3 builds a sample
 * Profile state from fixed header data and renders the Profile composable. lambda4 places lambda3
 * inside a Surface that is 280 dp wide.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.asFlow
import org.valnoria.ldstools.core.data.household.HouseholdUuid
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumberConstant
import org.valnoria.ldstools.R

@Suppress("unused")
object ComposableSingletonsMainDrawerKt {
    val lambda1: @Composable () -> Unit = {
        Text(stringResource(R.string.show_digital_recommend))
    }

    /**
     * The tooltip content is lambda1 itself, so the tooltip shows the show_digital_recommend
     * string.
     */
    val lambda2: @Composable TooltipScope.() -> Unit = {
        PlainTooltip(content = lambda1)
    }

    val lambda3: @Composable () -> Unit = {
        Column {
            // The arguments are positional, so their order must match DisplayHeaderInfo's
            // constructor. The empty Uri array becomes a Flow that emits nothing.
            val displayHeaderInfo = DisplayHeaderInfo(
                UnitNumberConstant.DEFAULT,
                IndividualUuid("i"),
                HouseholdUuid("h"),
                "Jordan Sample",
                emptyArray<Uri>().asFlow(),
                true,
            )
            val profileState = Profile(
                displayHeaderInfo = displayHeaderInfo,
                canEdit = true,
                canAdd = true,
            )
            // This call renders the state built above, and its empty callbacks make selecting or
            // adding a profile do nothing.
            Profile(
                selectProfile = {},
                addProfile = {},
                modifier = Modifier.fillMaxWidth(),
                state = profileState,
            )
        }
    }

    val lambda4: @Composable () -> Unit = {
        Surface(modifier = Modifier.width(280.dp)) {
            // Invoking lambda3 inside the Surface makes fillMaxWidth resolve against the 280 dp
            // width.
            lambda3.invoke()
        }
    }

}
