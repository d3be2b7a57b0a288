/*
 * Builds the navigation action from the unit statistics screen to the records list, carrying
 * statName and statType as arguments. The constructor is private, so callers get the action
 * through the companion factory. getArguments checks at runtime whether UnitStatisticType is
 * Parcelable or Serializable to decide how statType goes into the Bundle.
 */
package org.valnoria.ldstools.ux.unitstatistics

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.report.UnitStatisticType

class UnitStatisticsFragmentDirections private constructor() {
  private data class ActionUnitStatisticsFragmentToUnitStatisticsRecordsListFragment(
    val statName: String,
    val statType: UnitStatisticType
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_unitStatisticsFragment_to_unitStatisticsRecordsListFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("statName", this.statName)
      // Parcelable is checked first, so a type that is both is stored as a parcelable; an enum is
      // Serializable and takes the second branch.
      if (Parcelable::class.java.isAssignableFrom(UnitStatisticType::class.java)) {
        result.putParcelable("statType", this.statType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UnitStatisticType::class.java)) {
        result.putSerializable("statType", this.statType as Serializable)
      } else {
        // This fails only when the arguments are read, not when the action is created.
        throw UnsupportedOperationException(UnitStatisticType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionUnitStatisticsFragmentToUnitStatisticsRecordsListFragment(statName: String, statType: UnitStatisticType): NavDirections =
        ActionUnitStatisticsFragmentToUnitStatisticsRecordsListFragment(statName, statType)
  }
}
