/*
 * Holds the selection screen's four navigation arguments and converts them to and from a Bundle.
 * toBundle stores each one under a fixed key, choosing putParcelable or putSerializable from a
 * run-time check of which interface the declared type implements. fromBundle reads the same keys
 * back and throws if any key is missing, so the key strings in both methods must stay identical.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction

data class ActionableItemSelectionFragmentArgs(
  val visibleAction: VisibleAction,
  val listSource: ListSource,
  val title: String?,
  val subtitle: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(VisibleAction::class.java)) {
      result.putParcelable("visibleAction", this.visibleAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VisibleAction::class.java)) {
      result.putSerializable("visibleAction", this.visibleAction as Serializable)
    } else {
      throw UnsupportedOperationException(VisibleAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ListSource::class.java)) {
      result.putParcelable("listSource", this.listSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListSource::class.java)) {
      result.putSerializable("listSource", this.listSource as Serializable)
    } else {
      throw UnsupportedOperationException(ListSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("title", this.title)
    result.putString("subtitle", this.subtitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ActionableItemSelectionFragmentArgs {
      // The class loader is set so that app-defined Parcelable values can be unmarshalled when
      // they are read back.
      bundle.setClassLoader(ActionableItemSelectionFragmentArgs::class.java.getClassLoader())
      val __visibleAction : VisibleAction?
      if (bundle.containsKey("visibleAction")) {
        if (Parcelable::class.java.isAssignableFrom(VisibleAction::class.java) ||
            Serializable::class.java.isAssignableFrom(VisibleAction::class.java)) {
          // bundle.get returns the stored object whichever put method wrote it, and the result is
          // then cast to the declared type.
          __visibleAction = bundle.get("visibleAction") as VisibleAction?
        } else {
          throw UnsupportedOperationException(VisibleAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // visibleAction and listSource must be non-null: a key that is present but holds null
        // throws IllegalArgumentException, just as a missing key does.
        if (__visibleAction == null) {
          throw IllegalArgumentException("Argument \"visibleAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visibleAction\" is missing and does not have an android:defaultValue")
      }
      val __listSource : ListSource?
      if (bundle.containsKey("listSource")) {
        if (Parcelable::class.java.isAssignableFrom(ListSource::class.java) ||
            Serializable::class.java.isAssignableFrom(ListSource::class.java)) {
          __listSource = bundle.get("listSource") as ListSource?
        } else {
          throw UnsupportedOperationException(ListSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__listSource == null) {
          throw IllegalArgumentException("Argument \"listSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listSource\" is missing and does not have an android:defaultValue")
      }
      // title and subtitle must have their keys present, but their values may be null.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __subtitle : String?
      if (bundle.containsKey("subtitle")) {
        __subtitle = bundle.getString("subtitle")
      } else {
        throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
      }
      // The null checks above let the two nullable locals be passed as non-null constructor
      // arguments.
      return ActionableItemSelectionFragmentArgs(__visibleAction, __listSource, __title, __subtitle)
    }
  }
}
