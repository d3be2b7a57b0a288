/*
 * Builds one directory unit from each preferences snapshot: it reads a stored type name, uses the
 * type to pick which key holds the id, and emits the pair.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferenceDataSourceMapDistinct9Collector(
  private val downstream: FlowCollector<DirectoryUnit>,
  private val source: UserPreferenceDataSource,
): FlowCollector<MutablePreferences> {
  override suspend fun emit(value: MutablePreferences) {
    val typeName: String? = value[UserPreferenceDataSource.Key.DIRECTORY_UNIT_TYPE]
    // Unknown or missing type names fall back to ECCLESIASTICAL
    var type: DirectoryUnitType = DirectoryUnitType.ECCLESIASTICAL
    if (typeName != null) {
      try {
        // valueOf needs the exact constant name, so any unmatched name throws and is swallowed,
        // leaving ECCLESIASTICAL in place.
        type = DirectoryUnitType.valueOf(typeName)
      } catch (e: IllegalArgumentException) {
      }
    }
    val id: String = when (type) {
      DirectoryUnitType.ECCLESIASTICAL -> {
        // A missing number becomes 0, giving the id "0"; a stored 1234 gives "1234".
        val unitNumber: Long = value[UserPreferenceDataSource.Key.DIRECTORY_UNIT_NUMBER] ?: 0L
        unitNumber.toString()
      }
      DirectoryUnitType.MISSION -> {
        value[UserPreferenceDataSource.Key.DIRECTORY_MISSION_ID] ?: ""
      }
    }
    downstream.emit(
      DirectoryUnit(
        id = id,
        type = type,
      ),
    )
  }
}
