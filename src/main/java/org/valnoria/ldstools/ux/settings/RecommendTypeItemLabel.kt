/*
 * Labels one recommend type choice with the type's name property, which is returned directly with
 * no string resource lookup.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import org.valroro.membertools.shared.sync.data.TempleRecommendType

internal class RecommendTypeItemLabel(private val type: TempleRecommendType) {
    @Composable
    operator fun invoke(): String {
        return type.name
    }
}
