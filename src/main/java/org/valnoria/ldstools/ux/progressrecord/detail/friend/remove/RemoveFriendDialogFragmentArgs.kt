/*
 * Carries the dialog's two arguments, the FriendDetail and the isUser flag, to and from a Bundle
 * for navigation. toBundle stores the friend as Parcelable or Serializable, chosen by checking
 * FriendDetail's class at runtime. fromBundle reverses this and rejects a bundle in which either
 * key is missing or the friend is null.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.remove

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.model.db.member.covenantpath.friend.FriendDetail

data class RemoveFriendDialogFragmentArgs(
  val friend: FriendDetail,
  val isUser: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a FriendDetail that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(FriendDetail::class.java)) {
      result.putParcelable("friend", this.friend as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FriendDetail::class.java)) {
      result.putSerializable("friend", this.friend as Serializable)
    } else {
      throw UnsupportedOperationException(FriendDetail::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isUser", this.isUser)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RemoveFriendDialogFragmentArgs {
      // Setting the class loader lets the bundle unmarshal FriendDetail with the app's classes
      // rather than the framework's.
      bundle.classLoader = RemoveFriendDialogFragmentArgs::class.java.classLoader
      val __friend : FriendDetail?
      if (bundle.containsKey("friend")) {
        if (Parcelable::class.java.isAssignableFrom(FriendDetail::class.java) ||
            Serializable::class.java.isAssignableFrom(FriendDetail::class.java)) {
          // bundle.get returns the value whichever way it was stored, so one cast covers both the
          // Parcelable and the Serializable case.
          __friend = bundle.get("friend") as FriendDetail?
        } else {
          throw UnsupportedOperationException(FriendDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__friend == null) {
          throw IllegalArgumentException("Argument \"friend\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"friend\" is missing and does not have an android:defaultValue")
      }
      // The explicit key check is needed because getBoolean returns false for a missing key, which
      // would hide an absent argument.
      if (!bundle.containsKey("isUser")) {
        throw IllegalArgumentException("Required argument \"isUser\" is missing and does not have an android:defaultValue")
      }
      val __isUser : Boolean
      __isUser = bundle.getBoolean("isUser")
      return RemoveFriendDialogFragmentArgs(__friend, __isUser)
    }
  }
}
