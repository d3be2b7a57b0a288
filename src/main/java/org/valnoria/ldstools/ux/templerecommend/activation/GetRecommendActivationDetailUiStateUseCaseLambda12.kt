/*
 * A no-argument callback whose behavior depends on kind. Its three untyped fields are cast only
 * inside invoke, so a constructor call with the wrong types for its kind fails with
 * ClassCastException when run, not when built. Kind 0 expects a MutableStateFlow of
 * MessageIdentifier, a RecommendNumber or null, and a MessageAction. Every other kind expects a
 * String-taking opener, the use case and a MutableState flag.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.data.message.MessageAction
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber

@Suppress("UNCHECKED_CAST")
class GetRecommendActivationDetailUiStateUseCaseLambda12(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function0<Unit> {

  override fun invoke() {
    // kind 0 records the handled message; the other kinds close the menu and open a configured link
    when (kind) {
      0 -> {
        // The number may be null, but a null third field makes the MessageAction cast throw.
        val identifier = MessageIdentifier(second as RecommendNumber?, third as MessageAction)
        (first as MutableStateFlow<MessageIdentifier?>).value = identifier
      }
      // The flag is cleared before the link is opened, so it is already false if the opener
      // throws.
      1 -> {
        (third as MutableState<Boolean>).value = false
        val issueRecommendHandbookLink = (second as GetRecommendActivationDetailUiStateUseCase).toolsConfig.issueRecommendHandbookLink
        (first as Function1<String, Any?>).invoke(issueRecommendHandbookLink)
      }
      2 -> {
        (third as MutableState<Boolean>).value = false
        val mobileRecommendGuideLink = (second as GetRecommendActivationDetailUiStateUseCase).toolsConfig.mobileRecommendGuideLink
        (first as Function1<String, Any?>).invoke(mobileRecommendGuideLink)
      }
      3 -> {
        (third as MutableState<Boolean>).value = false
        val issueRecommendHelpCenterLink = (second as GetRecommendActivationDetailUiStateUseCase).toolsConfig.issueRecommendHelpCenterLink
        (first as Function1<String, Any?>).invoke(issueRecommendHelpCenterLink)
      }
      else -> {
        (third as MutableState<Boolean>).value = false
        // Any kind other than 0 to 3, such as 4, lands here.
        val familyNameAssistLeaderUrl = (second as GetRecommendActivationDetailUiStateUseCase).toolsConfig.familyNameAssistLeaderUrl
        (first as Function1<String, Any?>).invoke(familyNameAssistLeaderUrl)
      }
    }
  }
}
