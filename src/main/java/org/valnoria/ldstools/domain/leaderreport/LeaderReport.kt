/*
 * Concrete record type that the manager creates, reads and saves.
 */
package org.valnoria.ldstools.domain.leaderreport

class LeaderReport: LeaderReportBaseRecord()
