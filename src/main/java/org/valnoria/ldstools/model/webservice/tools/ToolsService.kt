/*
 * Gathers the tools web service contracts into one interface, so a single implementation exposes
 * all their calls and callers can depend on one type. It declares no calls of its own and adds
 * only shared constants in its companion. A class implementing it must supply every abstract
 * member of all twenty-one parent interfaces.
 */
package org.valnoria.ldstools.model.webservice.tools

import org.valnoria.ldstools.model.webservice.tools.boundaries.BoundariesService
import org.valnoria.ldstools.model.webservice.tools.calendar.CalendarsService
import org.valnoria.ldstools.model.webservice.tools.country.CountriesService
import org.valnoria.ldstools.model.webservice.tools.covenantpath.CovenantPathService
import org.valnoria.ldstools.model.webservice.tools.finance.FinancesService
import org.valnoria.ldstools.model.webservice.tools.household.HouseholdService
import org.valnoria.ldstools.model.webservice.tools.list.ListsService
import org.valnoria.ldstools.model.webservice.tools.map.MapsService
import org.valnoria.ldstools.model.webservice.tools.ministering.MinisteringService
import org.valnoria.ldstools.model.webservice.tools.missionary.ReferralsService
import org.valnoria.ldstools.model.webservice.tools.missions.MissionsService
import org.valnoria.ldstools.model.webservice.tools.ordinancerecommend.OrdinanceRecommendationService
import org.valnoria.ldstools.model.webservice.tools.recordmemeberinfo.RecordMemberInfoService
import org.valnoria.ldstools.model.webservice.tools.report.ReportsService
import org.valnoria.ldstools.model.webservice.tools.settings.SettingsService
import org.valnoria.ldstools.model.webservice.tools.tile.TileService
import org.valnoria.ldstools.model.webservice.tools.unit.UnitsService
import org.valnoria.ldstools.model.webservice.tools.user.UserService
import org.valnoria.ldstools.webservice.quarterlyreport.QuarterlyReportService
import org.valnoria.ldstools.webservice.temple.DigitalRecommendService
import org.valnoria.ldstools.webservice.temple.TemplesService

/**
 * If two parent interfaces declare a function with the same name and parameter types, Kotlin
 * treats it as one member, so their return types must be compatible, and if both give a default
 * body this interface has to override it.
 */
interface ToolsService : CalendarsService,
    CovenantPathService,
    FinancesService,
    HouseholdService,
    ListsService,
    MapsService,
    BoundariesService,
    MinisteringService,
    MissionsService,
    RecordMemberInfoService,
    ReferralsService,
    ReportsService,
    TemplesService,
    DigitalRecommendService,
    UnitsService,
    UserService,
    QuarterlyReportService,
    CountriesService,
    SettingsService,
    TileService,
    OrdinanceRecommendationService {

    companion object {
        const val PLACE_HOLDER_URL = "https://placeholder.example/"

        /**
         * A const, so it can be used where a compile-time value is required, such as an annotation
         * argument, and is inlined at each use.
         */
        const val HEADER_TRACE = "X-Trace"
    }
}
