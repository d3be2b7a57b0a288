/*
 * Builds the drawer header's badged icon, with the temple-recommend alert badge layered over the
 * digital-recommend icon; taps on the icon go to the supplied callback.
 */
package org.valnoria.ldstools.ux.drawer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable

class HeaderBadgedBoxContent(
    private val header: DrawerViewModel.Header,
    private val onDigitalRecommendClicked: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each lambda wraps a new helper object and forwards its own BoxScope receiver into
        // invoke.
        val badge: @Composable BoxScope.() -> Unit = { HeaderTempleRecommendBadge(header).invoke(this) }
        val content: @Composable BoxScope.() -> Unit = { HeaderDigitalRecommendIcon(onDigitalRecommendClicked).invoke(this) }

        BadgedBox(
            badge = badge,
            content = content,
        )
    }
}
