/*
 * Builds a person's contact entries in a fixed order: phone, then email, then the household's full
 * address. Each is added only when it is non-empty, so the result may be an empty list.
 */
package org.valnoria.ldstools.domain

import org.apache.commons.lang3.StringUtils
import org.valnoria.ldstools.domain.household.Household
import org.valnoria.ldstools.domain.individual.Individual

class IndividualContactDetails {
    fun getData(individual: Individual, household: Household): List<IndividualDetail<*>> {
        val data = mutableListOf<IndividualDetail<*>>()

        val phone = individual.phone
        // isNotEmpty is false for null as well as for an empty string, so the !! below runs only
        // on a non-null value.
        if (StringUtils.isNotEmpty(phone)) {
            data.add(IndividualDetail.IndividualPhoneNumber(phone!!))
        }

        val email = individual.email
        if (StringUtils.isNotEmpty(email)) {
            data.add(IndividualDetail.IndividualEmail(email!!))
        }

        val fullAddress = household.fullAddress
        if (StringUtils.isNotEmpty(fullAddress)) {
            data.add(IndividualDetail.Address(fullAddress))
        }

        return data
    }
}
