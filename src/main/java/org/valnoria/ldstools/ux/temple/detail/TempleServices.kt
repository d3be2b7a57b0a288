/*
 * Flags which on-site services a temple offers, one Boolean for each service.
 */
package org.valnoria.ldstools.ux.temple.detail

data class TempleServices(
    val clothingRental: Boolean,
    val cafeteria: Boolean,
    val vending: Boolean,
    val patronHousing: Boolean,
    val distributionCenter: Boolean,
)
