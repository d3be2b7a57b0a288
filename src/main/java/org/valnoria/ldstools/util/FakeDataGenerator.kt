/*
 * Overwrites the stored data for every unit and household with generated values from FakeDataUtil,
 * between beginTransaction and endTransaction(true) on unitManager. Units are renamed first:
 * stakes and districts get a stake name and every other unit a unit name. Each household then
 * draws one last name that its heads, spouses and children share, each with a random first name.
 * The head and spouse first names picked in the member loop build the household couple name, so
 * household data is written only after that loop finishes.
 */
package org.valnoria.ldstools.util

import org.apache.commons.lang3.StringUtils
import org.valnoria.cdol.constants.OrganizationTypeEnum
import org.valnoria.ldstools.domain.household.Household
import org.valnoria.ldstools.domain.household.HouseholdManager
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.marriage.MarriageManager
import org.valnoria.ldstools.domain.types.Gender
import org.valnoria.ldstools.domain.types.IndividualType

class FakeDataGenerator(
    private val fakeDataUtil: FakeDataUtil,
    private val householdManager: HouseholdManager,
    private val individualManager: IndividualManager,
    private val marriageManager: MarriageManager,
    private val unitManager: LdsUnitManager
) {

    fun execute() {
        // endTransaction(true) runs only after every save; an exception thrown before then skips
        // it.
        unitManager.beginTransaction()

        val units = unitManager.findAll()
        units.forEach { unit ->
            val organizationTypeEnum = OrganizationTypeEnum.findOrganizationTypeById(unit.unitType)

            // A unitType with no matching enum, or any type other than the four listed, gets a
            // plain unit name.
            if (organizationTypeEnum != null) {
                when (organizationTypeEnum) {
                    OrganizationTypeEnum.STAKE, OrganizationTypeEnum.DISTRICT -> unit.unitName = fakeDataUtil.getStakeName()
                    OrganizationTypeEnum.WARD, OrganizationTypeEnum.BRANCH -> unit.unitName = fakeDataUtil.getUnitName()
                    else -> unit.unitName = fakeDataUtil.getUnitName()
                }
            }
            else {
                unit.unitName = fakeDataUtil.getUnitName()
            }

            unitManager.save(unit)
        }

        val households = householdManager.findAll() as MutableList<Household>
        for (household in households) {
            val lastName = fakeDataUtil.getRandomLastName()

            // Both stay empty unless a HEAD or SPOUSE is found; if several match, the last one
            // wins.
            var headName = ""
            var spouseName = ""

            val individuals = individualManager.findAllByHouseholdId(household.id)
            for (individual in individuals) {
                val fakeIndividualName = when (individual.individualType) {
                    IndividualType.HEAD -> {
                        headName = fakeDataUtil.getRandomName(individual.gender, Gender.MALE)
                        headName
                    }
                    IndividualType.SPOUSE -> {
                        spouseName = fakeDataUtil.getRandomName(individual.gender, Gender.FEMALE)
                        spouseName
                    }
                    IndividualType.CHILD -> fakeDataUtil.getRandomName(individual.gender)
                    else -> null
                }

                if (fakeIndividualName != null) {
                    setFakeIndividualData(individual, lastName, fakeIndividualName)
                }
            }

            setFakeHouseholdData(household, lastName, headName, spouseName)
        }

        unitManager.endTransaction(true)
    }

    private fun setFakeHouseholdData(household: Household, lastName: String, headName: String, spouseName: String) {
        household.name = lastName
        // Example: lastName "Smith", head "John Paul", spouse "Mary" gives "Smith, John & Mary";
        // with no spouse it gives "Smith, John".
        household.coupleName = if (spouseName.isBlank()) "$lastName, ${getPreferredName(headName)}" else "$lastName, ${getPreferredName(headName)} & ${getPreferredName(spouseName)}"
        // The sortable copy strips accents and uppercases, so "Éva" sorts as "EVA".
        household.coupleNameOrderable = StringUtils.stripAccents(household.coupleName).toUpperCase()
        // A blank or null phone stays empty; only a record that had a phone gets a fake one.
        household.phone = useFakeData(household.phone, fakeDataUtil.getPhoneNumber())
        household.email = ""
        household.address1 = fakeDataUtil.getAddress1()
        household.address2 = fakeDataUtil.getAddress2()
        household.address3 = ""
        household.address4 = ""
        household.lat = 0.0
        household.lng = 0.0

        householdManager.save(household)
    }

    private fun setFakeIndividualData(individual: Individual, lastName: String, firstName: String) {
        individual.fullName = "$lastName, $firstName"
        individual.preferredName = "$lastName, ${getPreferredName(firstName)}"
        individual.preferredNameOrderable = StringUtils.stripAccents(individual.preferredName).toUpperCase()
        individual.phone = useFakeData(individual.phone, fakeDataUtil.getPhoneNumber())
        // getBirthDate receives the real date; when it returns null, all three birth fields keep
        // their values.
        val birthDate = fakeDataUtil.getBirthDate(individual.birthDate)
        if (birthDate != null) {
            individual.birthDate = birthDate
            individual.birthMonth = birthDate.monthOfYear
            individual.birthDay = birthDate.dayOfMonth
        }
        individual.email = ""
        individual.mrn = fakeDataUtil.getMrn()
        individual.maidenName = ""
        individual.motherName = ""
        individual.motherBirthDate = null
        individual.fatherName = ""
        individual.fatherBirthDate = null
        individual.priorUnitName = ""
        individual.priorUnitNumber = 0

        // Only heads and spouses point to a marriage record, whose spouse details are then
        // cleared.
        if (individual.individualType == IndividualType.HEAD || individual.individualType == IndividualType.SPOUSE) {
            saveMarriage(individual)
        }

        individualManager.save(individual)
    }

    private fun getPreferredName(firstName: String): String {
        if (firstName.isBlank()) {
            return ""
        }

        // Keeps the first space-separated word, e.g. "Mary Ann" becomes "Mary".
        return firstName.split(" ")
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
    }

    private fun saveMarriage(individual: Individual) {
        // When no marriage is found for marriageId, nothing is saved.
        val marriage = marriageManager.findByRowId(individual.marriageId)
        if (marriage != null) {
            marriage.spouseBirthDate = null
            marriage.spouseName = ""
            marriage.spouseMrn = ""
            marriageManager.save(marriage)
        }
    }

    private fun useFakeData(originalValue: String?, fakeValue: String): String {
        // A null original also becomes "" rather than null.
        return if (originalValue == null || originalValue.isBlank()) {
            ""
        }
        else {
            fakeValue
        }
    }
}
