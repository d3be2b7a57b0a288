/*
 * A no-argument callback whose single target is cast by kind: kind 0 sets a MutableStateFlow to
 * null, kind 1 navigates to RecommendInterviewRoute, and any other kind refreshes a RefreshFlow.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.ux.templerecommend.interview.RecommendInterviewRoute
import org.valnoria.mobile.flow.RefreshFlow

@Suppress("UNCHECKED_CAST")
class GetRecommendActivationDetailUiStateUseCaseLambda6(
    private val kind: Int,
    private val target: Any?,
) : Function0<Unit> {

  override fun invoke() {
    when (kind) {
      0 -> {
        (target as MutableStateFlow<Any?>).value = null
      }
      1 -> {
        (target as NavigationHandler).navigationRoute.invoke(RecommendInterviewRoute)
      }
      else -> {
        (target as RefreshFlow).refresh()
      }
    }
  }
}
