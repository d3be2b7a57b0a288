/*
 * Generates placeholder people and ward data from one shared Random. Names come from three
 * classpath word lists, which readAllLines and fixCase load and proper-case the first time each is
 * used. The instance also holds a ward counter, so callers sharing it get distinct ward names in
 * call order.
 */
package org.valnoria.ldstools.util

import org.joda.time.DateTime
import org.valnoria.ldstools.domain.types.Gender
import java.util.ArrayList
import java.util.Random
import java.util.Scanner

class FakeDataUtil {

    private val random = Random()

    /**
     * The list is loaded on first access. An empty resource file makes the random getters below
     * fail, because nextInt rejects a bound of zero.
     */
    private val lastNames by lazy { readAllLines("fakedata/lastnames.txt") }
    private val lastNamesSize by lazy { lastNames.size }

    private val boyNames by lazy { readAllLines("fakedata/boynames.txt") }
    private val boyNamesSize by lazy { boyNames.size }

    private val girlNames by lazy { readAllLines("fakedata/girlnames.txt") }
    private val girlNamesSize by lazy { girlNames.size }

    val randomLastName: String
        get() = lastNames[random.nextInt(lastNamesSize)]

    val randomBoyName: String
        get() = boyNames[random.nextInt(boyNamesSize)]

    val randomGirlName: String
        get() = girlNames[random.nextInt(girlNamesSize)]

    private var currentWard = 1
    /**
     * Each read returns the current number and then increments it, so the first read gives
     * "Anytown Ward 1" and the next gives "Anytown Ward 2".
     */
    val unitName: String
        get() = "Anytown Ward " + currentWard++

    private val random3Digits: Int
        get() = random.nextInt(PHONE_PREFIX_HIGH - PHONE_PREFIX_LOW) + PHONE_PREFIX_LOW //3 digits

    /**
     * nextInt excludes its bound, so the middle group ranges from 100 to 998 and the last group
     * from 1000 to 9998.
     */
    val phoneNumber: String
        get() = "555-" + (random.nextInt(PHONE_PREFIX_HIGH - PHONE_PREFIX_LOW) + PHONE_PREFIX_LOW) + "-" +
                (random.nextInt(PHONE_POSTFIX_HIGH - PHONE_POSTFIX_LOW) + PHONE_POSTFIX_LOW) //4 digits

    /**
     * random3Digits is drawn twice, giving for example "412 N 857 W " with a trailing space.
     */
    val address1: String
        get() = "${random3Digits} N $random3Digits W "

    /**
     * Only UNKNOWN triggers the fallback. If defaultGender is also UNKNOWN, the one-argument
     * overload picks a boy or girl name by coin flip.
     */
    fun getRandomName(gender: Gender, defaultGender: Gender): String {
        return if (Gender.UNKNOWN == gender) {
            getRandomName(defaultGender)
        } else {
            getRandomName(gender)
        }
    }

    fun getRandomName(gender: Gender): String {
        return when (gender) {
            Gender.MALE -> randomBoyName
            Gender.FEMALE -> randomGirlName
            Gender.UNKNOWN -> if (random.nextBoolean()) randomBoyName else randomGirlName
        }
    }

    /**
     * The year and time of day of time are kept, while the day becomes 1 to 27 and the month 1 to
     * 11. A null time gives null.
     */
    fun getBirthDate(time: DateTime?): DateTime? {
        time?.let {
            val mdt = it.toMutableDateTime()
            val day = random.nextInt(MONTH_DAY_HIGH - MONTH_DAY_LOW) + MONTH_DAY_LOW
            val month = random.nextInt(MONTH_HIGH - MONTH_LOW) + MONTH_LOW
            mdt.dayOfMonth = day
            mdt.monthOfYear = month
            return mdt.toDateTime()
        }
        return null
    }

    private fun readAllLines(filename: String): List<String> {
        val inputStream = javaClass.classLoader.getResourceAsStream(filename)
        val list = ArrayList<String>()
        val scanner = Scanner(inputStream, "UTF-8")
        while (scanner.hasNextLine()) {
            //Make sure they are in proper case
            list.add(fixCase(scanner.nextLine()))
        }
        return list
    }

    /**
     * Lowercases the name, splits it on whitespace and uppercases each word's first letter, so
     * "MARY ANN" becomes "Mary Ann". Trailing empty pieces are dropped, so a blank line becomes an
     * empty string.
     */
    private fun fixCase(name: String): String {
        val builder = StringBuilder(name.length)
        val nameWords = name.lowercase().split("\\s".toRegex()).dropLastWhile { it.isEmpty() }
        for (i in nameWords.indices) {
            if (i > 0) {
                builder.append(" ")
            }
            builder.append(nameWords[i][0].uppercaseChar())
            builder.append(nameWords[i].substring(1))
        }
        return builder.toString()
    }

    val address2: String
        get() = "Anytown, UT 84555"

    val mrn: String
        get() = "000-0000-0000"

    val stakeName: String
        get() = "Sun Valley Stake"

    companion object {
        private val PHONE_PREFIX_LOW = 100
        private val PHONE_PREFIX_HIGH = 999
        private val PHONE_POSTFIX_LOW = 1000
        private val PHONE_POSTFIX_HIGH = 9999

        val MONTH_DAY_LOW = 1  //use 1 instead of MIN_VALUE to avoid IllegalArgumentException
        val MONTH_DAY_HIGH = 28  //use 28 to be valid for all months in all years
        val MONTH_LOW = 1 //use 1 instead of MIN_VALUE to avoid IllegalArgumentException
        val MONTH_HIGH = 12
    }
}
