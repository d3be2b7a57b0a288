/*
 * Puts two different composable bodies behind one (Composer, Int) -> Unit type: a covenant path
 * card built from a summary and its slot lambdas, or the profile photo editor built from an image
 * request, photo actions and callbacks. Each public constructor fills only its own group of
 * fields, leaves the other group null, and records which group it filled in id. invoke then
 * branches on id and unwraps only the fields that group set.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder
import org.valnoria.ldstools.ux.directory.profile.edit.composables.EditProfilePhoto
import org.valnoria.ldstools.ux.directory.profile.edit.composables.PhotoActions

// id 0 renders a covenant path card, any other id renders the profile photo editor
internal class CovenantPathCardListLambda5 private constructor(
    private val id: Int,
    private val cardData: DisplayCovenantPathSummary?,
    private val removeSelectedMember: Boolean,
    private val onCardClicked: (() -> Unit)?,
    private val onNotificationButtonClicked: (() -> Unit)?,
    private val headerContent: ((DisplayCovenantPathSummary) -> Unit)?,
    private val contentContent: ((DisplayCovenantPathSummary) -> Unit)?,
    private val subContentContent: ((DisplayCovenantPathSummary) -> Unit)?,
    private val trailingContent: ((DisplayCovenantPathSummary) -> Unit)?,
    private val box: ((DisplayCovenantPathSummary) -> Unit)?,
    private val requestBuilder: ProfileImageRequestBuilder?,
    private val frameLatestVersion: String?,
    private val showNotificationOffIcon: Boolean,
    private val photoActions: PhotoActions?,
    private val photoType: PhotoType?,
    private val onDeleteClick: (() -> Unit)?,
    private val onClick: (() -> Unit)?,
    private val modifier: Modifier?,
    private val gallery: ImageVector?,
) : Function2<Composer, Int, Unit> {

  /**
   * Card form: sets id to 0 and stores the summary, the removal flag, both click handlers and the
   * five slot lambdas. Every photo-editor field becomes null and showNotificationOffIcon becomes
   * false.
   */
  constructor(
      cardData: DisplayCovenantPathSummary,
      removeSelectedMember: Boolean,
      onCardClicked: () -> Unit,
      onNotificationButtonClicked: () -> Unit,
      headerContent: (DisplayCovenantPathSummary) -> Unit,
      contentContent: (DisplayCovenantPathSummary) -> Unit,
      subContentContent: (DisplayCovenantPathSummary) -> Unit,
      trailingContent: (DisplayCovenantPathSummary) -> Unit,
      box: (DisplayCovenantPathSummary) -> Unit,
  ) : this(
      id = 0,
      cardData = cardData,
      removeSelectedMember = removeSelectedMember,
      onCardClicked = onCardClicked,
      onNotificationButtonClicked = onNotificationButtonClicked,
      headerContent = headerContent,
      contentContent = contentContent,
      subContentContent = subContentContent,
      trailingContent = trailingContent,
      box = box,
      requestBuilder = null,
      frameLatestVersion = null,
      showNotificationOffIcon = false,
      photoActions = null,
      photoType = null,
      onDeleteClick = null,
      onClick = null,
      modifier = null,
      gallery = null
  )

  /**
   * Photo-editor form: sets id to 1, nulls every card field and sets removeSelectedMember to
   * false. The primary constructor is private, so 0 and 1 are the only ids an instance can hold.
   */
  constructor(
      requestBuilder: ProfileImageRequestBuilder,
      frameLatestVersion: String,
      showNotificationOffIcon: Boolean,
      photoActions: PhotoActions,
      photoType: PhotoType,
      onDeleteClick: () -> Unit,
      onClick: () -> Unit,
      modifier: Modifier,
      gallery: ImageVector,
  ) : this(
      id = 1,
      cardData = null,
      removeSelectedMember = false,
      onCardClicked = null,
      onNotificationButtonClicked = null,
      headerContent = null,
      contentContent = null,
      subContentContent = null,
      trailingContent = null,
      box = null,
      requestBuilder = requestBuilder,
      frameLatestVersion = frameLatestVersion,
      showNotificationOffIcon = showNotificationOffIcon,
      photoActions = photoActions,
      photoType = photoType,
      onDeleteClick = onDeleteClick,
      onClick = onClick,
      modifier = modifier,
      gallery = gallery
  )

  /**
   * The Composer and the Int argument are not used; the output depends only on the fields fixed at
   * construction.
   */
  public override fun invoke(p0: Composer, p1: Int): Unit {
    // For example, an instance from the nine-argument card constructor has id 0 and takes this
    // branch, while one from the photo constructor has id 1 and falls to else.
    if(id == 0) {
      // These non-null assertions hold because the id 0 constructor takes exactly these fields as
      // non-null parameters.
      CovenantPathCard(cardData!!,
          removeSelectedMember,
          onCardClicked!!,
          onNotificationButtonClicked!!,
          headerContent!!,
          contentContent!!,
          subContentContent!!,
          trailingContent!!,
          box!!)
    }
    else {
      // The same reasoning covers the id 1 fields, which that constructor also takes as non-null
      // parameters.
      EditProfilePhoto(requestBuilder!!,
          frameLatestVersion!!,
          showNotificationOffIcon,
          photoActions!!,
          photoType!!,
          onDeleteClick!!,
          onClick!!,
          modifier!!,
          gallery!!)
    }}
}
