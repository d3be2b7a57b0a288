/*
 * Builds the navigation action that opens the add-friend form, packing `recordId` and `name` into
 * its arguments. The "name" key is the one `AddFriendFormViewModel` reads from its saved state.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.ldstools.R

/**
 * The private constructor leaves the companion factory as the only way to get the action.
 */
class AddFriendFragmentDirections private constructor() {
    private data class ActionToAddFriendFormFragment(
        val recordId: String,
        val name: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_addFriendFormFragment

        /**
         * A new `Bundle` is built on every read of `arguments`.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("recordId", this.recordId)
            result.putString("name", this.name)
            return result
        }
    }

    companion object {
        fun actionToAddFriendFormFragment(recordId: String, name: String): NavDirections =
            ActionToAddFriendFormFragment(recordId, name)
    }
}
