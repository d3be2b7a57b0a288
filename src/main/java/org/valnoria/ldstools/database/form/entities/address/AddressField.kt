/*
 * Enumerates the parts of a postal address, each paired with a string resource id for its label;
 * Country decodes its layout names into these entries.
 */
package org.valnoria.ldstools.database.form.entities.address

import org.valnoria.ldstools.database.form.entities.R

@Suppress("EnumEntryName")
enum class AddressField(val label: Int) {
    CITY(label = R.string.city),
    COUNTRY(label = R.string.country),
    COUNTY(label = R.string.county_or_district),
    POSTAL_CODE(label = R.string.postal_code),
    STATE(label = R.string.state_or_province),
    STREET_1(label = R.string.address_1),
    STREET_2(label = R.string.address_2),
}
