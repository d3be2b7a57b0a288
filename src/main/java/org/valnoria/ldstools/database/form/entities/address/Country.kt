/*
 * Stores a country row whose addressFields JSON lists rows of AddressField names and turns that
 * layout into address text. format calls parseAddressFields, which decodes the JSON once per
 * instance with the given Json and reuses the result. It then fills each row with the matching
 * argument, or the country name for COUNTRY, and puts the rows on separate lines.
 */
package org.valnoria.ldstools.database.form.entities.address

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.json.Json

@Entity
data class Country(
  @PrimaryKey val id: Long,
  val name: String,
  val iso: String?,
  val dialingCode: Long?,
  val addressFields: String,
  val lastUsed: Long? = null,
) {

  // Cached result of parsing addressFields; unknown field names are skipped
  @Ignore
  private var parsedAddressFields: List<List<AddressField>>? = null

  fun parseAddressFields(json: Json): List<List<AddressField>> {
    // Later calls return the first decoded list, even when a different Json is passed.
    parsedAddressFields?.let { return it }
    val list =
      json.decodeFromString<List<List<String>>>(addressFields).map { it.mapNotNull { field -> try { AddressField.valueOf(field) } catch (e: Exception) { null } } }
    parsedAddressFields = list
    return list
  }

  fun format(json: Json, street1: String?, street2: String?, state: String?, county: String?, city: String?, postalCode: String?): String {
    val addressFields = parseAddressFields(json)
    val builder = StringBuilder()
    addressFields.forEach { addressFieldRow ->
      val fieldList = addressFieldRow.mapNotNull { field ->
        when (field) {
          AddressField.CITY -> city
          AddressField.COUNTRY -> name
          AddressField.COUNTY -> county
          AddressField.POSTAL_CODE -> postalCode
          AddressField.STATE -> state
          AddressField.STREET_1 -> street1
          AddressField.STREET_2 -> street2
        }
      }
      val fieldLine = fieldList.joinToString(" ")
      // Rows whose values are all null or blank are skipped, so a STREET_2 row with street2 null
      // leaves no empty line.
      if (fieldLine.isNotBlank()) {
        builder.append(fieldLine)
        builder.append('\n')
      }
    }
    return builder.toString().trim()
  }
}
