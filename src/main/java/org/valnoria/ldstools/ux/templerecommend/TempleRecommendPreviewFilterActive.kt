/*
 * Singleton function of a Composer and change mask that ignores both and always returns "Active".
 */
package org.valnoria.ldstools.ux.templerecommend

import androidx.compose.runtime.Composer

internal object TempleRecommendPreviewFilterActive : Function2<Composer, Int, String> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): String = "Active"
}
