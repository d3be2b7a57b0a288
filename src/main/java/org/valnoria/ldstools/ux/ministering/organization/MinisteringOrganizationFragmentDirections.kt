/*
 * Builds the navigation requests that leave the ministering organization screen: one reopening the
 * same screen and three moving to district, assigned and unassigned views. Each companion factory
 * wraps its arguments in a private data class and returns it as NavDirections. The navigation
 * component then reads the action id and the argument Bundle from it. Every action carries
 * unitNumber and type, and only the district action also carries districtUuid.
 */
package org.valnoria.ldstools.ux.ministering.organization

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.ministering.MinisteringType

/**
 * The private constructor keeps this class from being instantiated, so it serves only as a
 * namespace for the companion factories.
 */
class MinisteringOrganizationFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same unit number and type compare equal.
   */
  private data class ActionMinisteringOrganizationFragmentSelf(
    val unitNumber: Long,
    val type: MinisteringType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ministeringOrganizationFragment_self

    /**
     * A new Bundle is built on each call, and the destination must read its arguments back under
     * these same keys.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("unitNumber", this.unitNumber)
      // The check runs at runtime on the declared class, so Parcelable is chosen when
      // MinisteringType implements both interfaces. A Kotlin enum reaches the Serializable branch
      // because java.lang.Enum implements Serializable.
      if (Parcelable::class.java.isAssignableFrom(MinisteringType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MinisteringType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        // This is thrown only when the arguments are requested, not when the action object is
        // created.
        throw UnsupportedOperationException(MinisteringType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * This is the only action with a third argument, the district identifier.
   */
  private data class ActionToMinisteringDistrictFragment(
    val unitNumber: Long,
    val type: MinisteringType,
    val districtUuid: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_ministeringDistrictFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("unitNumber", this.unitNumber)
      if (Parcelable::class.java.isAssignableFrom(MinisteringType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MinisteringType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(MinisteringType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The position of this put does not matter, because a Bundle is looked up by key, not by
      // order.
      result.putString("districtUuid", this.districtUuid)
      return result
    }
  }

  /**
   * It carries the same two arguments as the self action, and only its action id differs, as with
   * the unassigned action below.
   */
  private data class ActionToMinisteringAssignedFragment(
    val unitNumber: Long,
    val type: MinisteringType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_ministeringAssignedFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("unitNumber", this.unitNumber)
      if (Parcelable::class.java.isAssignableFrom(MinisteringType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MinisteringType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(MinisteringType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionToMinisteringUnassignedFragment(
    val unitNumber: Long,
    val type: MinisteringType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_ministeringUnassignedFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("unitNumber", this.unitNumber)
      if (Parcelable::class.java.isAssignableFrom(MinisteringType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MinisteringType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(MinisteringType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The factories return the NavDirections interface, so callers never depend on the private
   * classes.
   */
  companion object {
    fun actionMinisteringOrganizationFragmentSelf(unitNumber: Long, type: MinisteringType):
        NavDirections = ActionMinisteringOrganizationFragmentSelf(unitNumber, type)

    /**
     * districtUuid is non-null, so callers must always pass a string, and an empty one is
     * forwarded unchanged.
     */
    fun actionToMinisteringDistrictFragment(
      unitNumber: Long,
      type: MinisteringType,
      districtUuid: String
    ): NavDirections = ActionToMinisteringDistrictFragment(unitNumber, type, districtUuid)

    fun actionToMinisteringAssignedFragment(unitNumber: Long, type: MinisteringType):
        NavDirections = ActionToMinisteringAssignedFragment(unitNumber, type)

    fun actionToMinisteringUnassignedFragment(unitNumber: Long, type: MinisteringType):
        NavDirections = ActionToMinisteringUnassignedFragment(unitNumber, type)
  }
}
