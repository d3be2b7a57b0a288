/*
 * Streams households from a JSON array the caller has already opened, saving each and recording it
 * by unit number; the caller must consume the closing END_ARRAY.
 */
package org.valroro.membertools.shared.sync.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoHousehold
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * Reads JSON objects as households and stores the results.
 */
internal suspend fun readHouseholds(
  jsonReader: JsonReader,
  householdAdapter: JsonAdapter<DtoHousehold>,
  dataProcessor: AndroidDataProcessor,
  isProxy: Boolean,
  households: MutableSet<SyncData>
): Boolean {
  while (jsonReader.peek() != JsonReader.Token.END_ARRAY) {
    val household = householdAdapter.fromJson(jsonReader)
    if (household != null) {
      dataProcessor.persister.saveHousehold(household, isProxy)
      // Each household yields one entry with a null month, keyed only by its unit number.
      households.add(SyncData(FeatureType.HOUSEHOLDS, household.unitNumber, null))
    } else return false
  }
  return true
}
