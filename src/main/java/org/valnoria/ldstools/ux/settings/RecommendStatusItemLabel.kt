/*
 * Labels one recommend status choice with the status's name property, which is returned as is with
 * no string resource lookup.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus

internal class RecommendStatusItemLabel(private val status: TempleRecommendStatus) {
    @Composable
    operator fun invoke(): String {
        return status.name
    }
}
