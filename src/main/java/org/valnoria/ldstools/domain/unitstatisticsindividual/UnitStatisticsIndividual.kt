/*
 * Concrete record type for one unit-statistic row, adding nothing to its generated base.
 */
package org.valnoria.ldstools.domain.unitstatisticsindividual

class UnitStatisticsIndividual : UnitStatisticsIndividualBaseRecord()
