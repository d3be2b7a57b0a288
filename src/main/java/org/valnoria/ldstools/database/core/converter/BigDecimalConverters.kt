/*
 * Room type converters that map nullable BigDecimal columns to text and back, with null passing
 * through as null.
 */
package org.valnoria.ldstools.database.core.converter

import androidx.room.TypeConverter
import java.math.BigDecimal

/**
 * Stores a BigDecimal as its plain text form, so no precision is lost the way a REAL column would.
 */
class BigDecimalConverters {
    @TypeConverter
    fun fromStringToBigDecimal(value: String?): BigDecimal? = value?.let { BigDecimal(it) }

    /**
     * toPlainString never uses exponent notation, e.g. a value of 1E+3 is stored as 1000.
     */
    @TypeConverter
    fun fromBigDecimalToString(value: BigDecimal?): String? = value?.toPlainString()
}
