package org.valnoria.ldstools.domain.unitstatisticsindividual

import org.valnoria.ldstools.domain.DatabaseManager

/**
 * RxJava capable Manager Class for the UNIT_STATISTICS_INDIVIDUAL Table.
 */
class UnitStatisticsIndividualManager(databaseManager: DatabaseManager) :
        UnitStatisticsIndividualBaseManager(databaseManager = databaseManager)
