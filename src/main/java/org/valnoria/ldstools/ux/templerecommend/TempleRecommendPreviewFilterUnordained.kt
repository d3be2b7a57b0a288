/*
 * Singleton function of a Composer and change mask that ignores both and always returns
 * "Unordained".
 */
package org.valnoria.ldstools.ux.templerecommend

import androidx.compose.runtime.Composer

internal object TempleRecommendPreviewFilterUnordained : Function2<Composer, Int, String> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): String = "Unordained"
}
