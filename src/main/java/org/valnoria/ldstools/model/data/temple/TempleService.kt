/*
 * Lists five temple amenities as plain constants with no attached data.
 */
package org.valnoria.ldstools.model.data.temple

enum class TempleService {
    CLOTHING_RENTAL,
    CAFETERIA,
    VENDING,
    PATRON_HOUSING,
    DISTRIBUTION_CENTER
}
