/*
 * Carries an optional initial map item as navigation arguments and moves it to and from a Bundle
 * under the key initialLocation. toBundle writes it as Parcelable or Serializable, depending on
 * which interface ToolsMapItem implements. fromBundle reads it back and yields null when the key
 * is absent.
 */
package org.valnoria.ldstools.ux.map.meetinghouse

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

import org.valnoria.ldstools.model.data.map.ToolsMapItem

data class MeetinghouseMapsFragmentArgs(
  val initialLocation: ToolsMapItem? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // If ToolsMapItem implements neither interface, nothing is written, so fromBundle returns null
    // for the missing key.
    if (Parcelable::class.java.isAssignableFrom(ToolsMapItem::class.java)) {
      result.putParcelable("initialLocation", this.initialLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ToolsMapItem::class.java)) {
      result.putSerializable("initialLocation", this.initialLocation as Serializable?)
    }
    return result
  }


  companion object {
    @JvmStatic
    @JvmName("fromBundle")
    fun fromBundle(bundle: Bundle): MeetinghouseMapsFragmentArgs {
      // Sets the class loader so the stored item's class can be resolved when it is read back.
      bundle.classLoader = MeetinghouseMapsFragmentArgs::class.java.classLoader
      val __initialLocation : ToolsMapItem?
      if (bundle.containsKey("initialLocation")) {
        if (Parcelable::class.java.isAssignableFrom(ToolsMapItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ToolsMapItem::class.java)) {
          __initialLocation = bundle.get("initialLocation") as ToolsMapItem?
        } else {
          throw UnsupportedOperationException(ToolsMapItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __initialLocation = null
      }
      return MeetinghouseMapsFragmentArgs(__initialLocation)
    }

  }
}
