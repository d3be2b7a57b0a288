/*
 * Manager for REPORT_AVAILABLE rows: it records which reports a unit may show and lists them for a
 * unit in report order.
 */
package org.valnoria.ldstools.domain.reportavailable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.ldstools.domain.LeaderFeature;
import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;
import org.valnoria.ldstools.domain.reporttype.ReportType;
import org.valnoria.ldstools.domain.unit.Unit;

@Singleton
public class ReportAvailableManager extends ReportAvailableBaseManager {

    @Inject
    public LeaderAccessManager leaderAccessManager;

    public void saveAvailableReport(String databaseName, Unit unit, ReportType reportType) {
        // Nothing is saved unless the unit has the unit statistics feature under sync access;
        // otherwise the call returns silently.
        if (leaderAccessManager.isFeatureAllowed("sync", LeaderFeature.UNIT_STATISTICS, unit)) {
            ReportAvailable reportAvailable = new ReportAvailable();
            reportAvailable.setUnitId(unit.getId());
            reportAvailable.setReportType(reportType);
            // The order is the type's ordinal, so listing by REPORT_ORDER follows ReportType's
            // declaration order.
            reportAvailable.setReportOrder(reportType.ordinal());

            save(databaseName, reportAvailable);
        }
    }

    public List<ReportAvailable> findAvailableReportsByUnit(long unitId) {
        return findAllBySelection(ReportAvailableBaseRecord.C_UNIT_ID + " = ?", new String[] {Long.toString(unitId)}, ReportAvailableBaseRecord.C_REPORT_ORDER);
    }
}
