/*
 * Concrete statistics record; all behavior comes from UnitStatisticsBaseRecord.
 */
package org.valnoria.ldstools.domain.unitstatistics

class UnitStatistics : UnitStatisticsBaseRecord() {

}
