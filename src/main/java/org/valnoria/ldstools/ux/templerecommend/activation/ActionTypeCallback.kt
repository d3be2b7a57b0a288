/*
 * Wraps a recommend action so that a no-argument call passes that action's type to callback. Both
 * kind branches do the same thing, so kind does not change the result.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valroro.membertools.shared.data.templerecommend.TempleRecommendActionType
import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction

/**
 * Reports the type of [action] to [callback].
 */
class ActionTypeCallback(
    @JvmField val callback: (TempleRecommendActionType) -> Any?,
    @JvmField val action: TempleRecommendAction,
    @JvmField val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The type is read when invoke runs, not when this object is built.
                val type = action.type
                callback.invoke(type)
            }
            else -> {
                val type = action.type
                callback.invoke(type)
            }
        }
    }
}
