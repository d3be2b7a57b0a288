/*
 * Carries a friend id and a user flag between destinations through a Bundle. toBundle writes both
 * under the keys "friendId" and "isUser", and fromBundle reads the same keys back, so the two
 * methods must agree on the key names.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.detail

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FriendBottomSheetArgs(
    val friendId: String,
    val isUser: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("friendId", this.friendId)
        __outBundle.putBoolean("isUser", this.isUser)
        return __outBundle
    }


    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): FriendBottomSheetArgs {
            // Sets the bundle's class loader before any read, so that stored values resolve
            // against this class's own loader.
            __bundle.classLoader = FriendBottomSheetArgs::class.java.classLoader
            val __friendId : String
            if (__bundle.containsKey("friendId")) {
                __friendId = __bundle.getString("friendId") ?: throw IllegalArgumentException("Argument \"friendId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"friendId\" is missing and does not have an android:defaultValue")
            }
            val __isUser : Boolean
            // A missing isUser key throws instead of falling back to getBoolean's default of
            // false, which would hide the absence.
            if (__bundle.containsKey("isUser")) {
                __isUser = __bundle.getBoolean("isUser")
            } else {
                throw IllegalArgumentException("Required argument \"isUser\" is missing and does not have an android:defaultValue")
            }
            return FriendBottomSheetArgs(__friendId, __isUser)
        }
    }
}
