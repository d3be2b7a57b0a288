/*
 * Draws the member's thumbnail at a fixed 40 dp size for use inside a covenant path card.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.ui.image.PersonPhoto
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary

internal class CovenantPathCardPhotoLambda(
    private val cardData: DisplayCovenantPathSummary,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(p0: Composer, p1: Int): Unit {
    // The image comes only from thumbnailFlow; photoUrl is passed as null, so no URL source is
    // given.
    PersonPhoto(photoFile = cardData.thumbnailFlow,
        photoUrl = null,
        modifier = Modifier.size(size = 40.dp))
  }
}
