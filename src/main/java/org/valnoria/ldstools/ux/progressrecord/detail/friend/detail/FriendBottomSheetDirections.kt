/*
 * Builds the navigation action that opens the remove-friend dialog and packs the FriendDetail and
 * the user flag into the destination's argument Bundle. Callers can get this action only through
 * the companion factory, because the class and the action type are both private.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.db.member.covenantpath.friend.FriendDetail

class FriendBottomSheetDirections private constructor() {
    private data class ShowRemoveFriendDialogFragment(
        val friend: FriendDetail,
        val isUser: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.show_removeFriendDialogFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val __outBundle = Bundle()
            // The friend is stored as a Parcelable if FriendDetail implements that interface, and
            // otherwise as a Serializable. A type with neither makes reading arguments throw, so
            // the failure comes when the Bundle is built, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(FriendDetail::class.java)) {
                __outBundle.putParcelable("friend", this.friend as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FriendDetail::class.java)) {
                __outBundle.putSerializable("friend", this.friend as Serializable)
            } else {
                throw UnsupportedOperationException(FriendDetail::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            __outBundle.putBoolean("isUser", this.isUser)
            return __outBundle
        }
    }

    companion object {
        fun showRemoveFriendDialogFragment(friend: FriendDetail, isUser: Boolean): NavDirections =
            ShowRemoveFriendDialogFragment(friend, isUser)
    }
}
