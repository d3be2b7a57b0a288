/*
 * Holds the year filter's years as flows, plus a callback that takes a nullable year.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.Flow

data class YearFilterParameters(
    val availableYearsFlow: Flow<List<Int?>>,
    val selectedYearFlow: Flow<Int?>,
    val onYearClicked: (Int?) -> Unit,
)
