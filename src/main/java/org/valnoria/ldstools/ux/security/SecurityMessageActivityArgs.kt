/*
 * Converts the single SecurityMessage navigation argument between a typed object and a Bundle
 * under the key "message". toBundle and fromBundle must use the same key. fromBundle throws when
 * the key is absent or holds null, so a SecurityMessageActivity always receives a message.
 */
package org.valnoria.ldstools.ux.security

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class SecurityMessageActivityArgs(
  public val message: SecurityMessage,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made at runtime on the class, so Parcelable is preferred if both interfaces
    // apply. Neither interface means an exception instead of a bundle.
    if (Parcelable::class.java.isAssignableFrom(SecurityMessage::class.java)) {
      result.putParcelable("message", this.message as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SecurityMessage::class.java)) {
      result.putSerializable("message", this.message as Serializable)
    } else {
      throw UnsupportedOperationException(SecurityMessage::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SecurityMessageActivityArgs {
      // Uses this class's loader so that a parcelled SecurityMessage can be rebuilt when read.
      bundle.setClassLoader(SecurityMessageActivityArgs::class.java.getClassLoader())
      val __message : SecurityMessage?
      if (bundle.containsKey("message")) {
        if (Parcelable::class.java.isAssignableFrom(SecurityMessage::class.java) ||
            Serializable::class.java.isAssignableFrom(SecurityMessage::class.java)) {
          // bundle.get returns whichever form toBundle stored. The cast lets a stored null through
          // to the explicit check below.
          __message = bundle.get("message") as SecurityMessage?
        } else {
          throw UnsupportedOperationException(SecurityMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing key is an error and not a fallback.
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      return SecurityMessageActivityArgs(__message)
    }
  }
}
