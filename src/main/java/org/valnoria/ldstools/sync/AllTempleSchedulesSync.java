/*
 * Checks whether the server has newer temple schedules and, if it does, downloads all of them into
 * a temporary file and streams that file into a separate sync database. sync() is the entry point.
 * It lets one run through at a time using a static flag, then checks connectivity, the sync
 * interval held in preferences, and a checksum comparison against the server before downloading.
 * Parsing walks the JSON with a streaming reader, saves the checksum as the new version, and turns
 * each temple's months, days and ordinance slots into schedule rows, all under the transaction
 * named "sync-temple_schedule". Only after that transaction commits is the sync database swapped
 * in and the sync time recorded.
 */
package org.valnoria.ldstools.sync;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleGroupType;
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleSubType;
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType;
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceSchedule;
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceScheduleManager;
import org.valnoria.ldstools.domain.templescheduleinfo.TempleScheduleInfo;
import org.valnoria.ldstools.domain.templescheduleinfo.TempleScheduleInfoManager;
import org.valnoria.ldstools.domain.templescheduleversion.TempleScheduleVersion;
import org.valnoria.ldstools.domain.templescheduleversion.TempleScheduleVersionManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.IOUtils;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.temple.DtoChecksums;
import org.valnoria.ldstools.webservice.temple.TempleService;
import org.valnoria.ldstools.webservice.temple.TempleStreamingService;
import org.valnoria.ldstools.webservice.temple.schedule.DtoBaptism;
import org.valnoria.ldstools.webservice.temple.schedule.DtoDay;
import org.valnoria.ldstools.webservice.temple.schedule.DtoEndowment;
import org.valnoria.ldstools.webservice.temple.schedule.DtoMonth;
import org.valnoria.ldstools.webservice.temple.schedule.DtoSchedule;
import org.valnoria.ldstools.webservice.temple.schedule.DtoScheduleGroupType;
import org.valnoria.ldstools.webservice.temple.schedule.DtoScheduleSubType;
import org.valnoria.ldstools.webservice.temple.schedule.DtoTempleSchedule;
import org.valnoria.mobile.ext.LdsFileUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Retrieve temple schedules.
 */
public class AllTempleSchedulesSync {

    /**
     * These are the top-level JSON field names that parseAndPersistResponse acts on; the parse
     * loop skips the value of any other top-level field.
     */
    private static final String FIELD_CHECK_SUM = "checksum";
    private static final String FIELD_TEMPLE_LIST = "templeList";

    /**
     * These three values are computed once, when the class is loaded, and are never refreshed. A
     * process that stays alive across a month or year boundary keeps the old values when persist
     * assigns years.
     */
    private static final int CURRENT_MONTH = DateTime.now().getMonthOfYear();
    private static final int CURRENT_YEAR = DateTime.now().getYear();
    private static final int NEXT_YEAR = CURRENT_YEAR + 1;

    /**
     * The flag is static, so it guards every instance in the process: at most one sync runs at a
     * time, even across separately injected objects.
     */
    private static AtomicBoolean syncInProgress = new AtomicBoolean(false);

    private final TempleStreamingService templeStreamingService;
    private final TempleService templeService;
    private final FileUtil fileUtil;
    private final WebserviceUtil webserviceUtil;
    private final DatabaseManager databaseManager;
    private final TempleOrdinanceScheduleManager templeOrdinanceScheduleManager;
    private final TempleScheduleInfoManager templeScheduleInfoManager;
    private final TempleScheduleVersionManager templeScheduleVersionManager;
    private final LdsNetworkUtil networkUtil;
    private final Prefs prefs;
    private final Gson gson;

    /**
     * Injected Constructor
     */
    public AllTempleSchedulesSync(TempleStreamingService templeStreamingService,
                                  TempleService templeService,
                                  FileUtil fileUtil,
                                  WebserviceUtil webserviceUtil,
                                  DatabaseManager databaseManager,
                                  TempleOrdinanceScheduleManager templeOrdinanceScheduleManager,
                                  TempleScheduleInfoManager templeScheduleInfoManager,
                                  TempleScheduleVersionManager templeScheduleVersionManager,
                                  LdsNetworkUtil networkUtil,
                                  Prefs prefs,
                                  Gson gson) {
        this.templeStreamingService = templeStreamingService;
        this.templeService = templeService;
        this.fileUtil = fileUtil;
        this.webserviceUtil = webserviceUtil;
        this.databaseManager = databaseManager;
        this.templeOrdinanceScheduleManager = templeOrdinanceScheduleManager;
        this.templeScheduleInfoManager = templeScheduleInfoManager;
        this.templeScheduleVersionManager = templeScheduleVersionManager;
        this.networkUtil = networkUtil;
        this.prefs = prefs;
        this.gson = gson;
    }

    /**
     * Sync all temple schedules.
     * @param force If true, force the sync regardless of the last sync time
     * @return True if success, false if not
     */
    public boolean sync(boolean force) {

        // Claims the flag atomically. A concurrent caller fails here without touching the flag,
        // which is why this return sits outside the try whose finally clears it.
        if (!syncInProgress.compareAndSet(false, true)) {
            Timber.e("Annotation Sync: FAILED (sync already in progress)");
            return false;
        }

        try {

            if (!canPerformSync()) {
                Timber.d("Unable to perform sync");
                return false;
            }

            // force skips only the interval check; the connectivity check and the checksum
            // comparison still apply.
            if (!force && !isItTimeToCheckAgain()) {
                Timber.d("Not time to check yet");
                return false;
            }

            if (!isThereANewerVersion()) {
                Timber.d("No newer version available");
                // The time is recorded even when nothing changed, so the next unforced call waits
                // a full interval before asking the server again.
                prefs.setTempleScheduleSyncTime(DateTime.now());
                return false;
            }

            // Returns true once the download and parse finish without throwing; a parse failure
            // rolls back its transaction and is rethrown.
            return syncTempleSchedules();

        } finally {
            syncInProgress.set(false);
        }
    }

    private boolean canPerformSync() {

        if (!networkUtil.isConnected()) {
            Timber.e("SYNC FAILED: Not connected to the Internet");
            return false;
        }

        return true;
    }

    private boolean isItTimeToCheckAgain() {
        return prefs.isTempleScheduleSyncTimeLapsed();
    }

    /**
     * Any doubt counts as newer. An empty version table, a blank stored checksum, or a failed or
     * missing checksum response all return true, so a full download follows. Only an exact string
     * match with the server's schedule checksum returns false.
     */
    private boolean isThereANewerVersion() {

        // Get current temple schedule version
        List<TempleScheduleVersion> versions = templeScheduleVersionManager.findAll();
        if (versions.size() == 0) {
            Timber.d("No temple schedule checksum in database");
            return true;
        }
        //noinspection ConstantConditions
        String dbTempleSchecduleVersionId = versions.get(0).getVersionId();
        // Only the first stored version row is read. parseAndPersistResponse saves one version row
        // for each checksum field it meets.
        if (StringUtils.isBlank(dbTempleSchecduleVersionId)) {
            Timber.d("Temple schedule checksum in database is empty");
            return true;
        }

        // Check against server
        Call<DtoChecksums> call = templeService.checksums();
        Response<DtoChecksums> checksumsResponse = webserviceUtil.executeServiceCall(call);
        if (checksumsResponse == null || !checksumsResponse.isSuccessful()) {
            Timber.d("Unable to retrieve server checksum");
            return true;
        }
        //noinspection ConstantConditions
        String svrTempleScheduleChecksum = checksumsResponse.body().getSchedule();
        Timber.d("Database checksum: " + dbTempleSchecduleVersionId);
        Timber.d("Server checksum: " + svrTempleScheduleChecksum);
        // A null server checksum never equals the stored one, so it also counts as a newer
        // version.
        return !dbTempleSchecduleVersionId.equals(svrTempleScheduleChecksum);
    }

    /**
     * The whole response is copied to disk before parsing starts. Any Exception from the download,
     * copy, parse or delete is logged here and turned into false.
     */
    private boolean syncTempleSchedules() {

        try {
            File tempFile = fileUtil.getSyncFile("temple-all-schedules");
            LdsFileUtil.copyInputStreamToFile(tempFile, getAllTempleSchedules());
            parseAndPersistResponse(tempFile);
            LdsFileUtil.forceDelete(tempFile);
            return true;

        } catch (Exception e) {
            Timber.e("Failed syncing temple schedules");
            return false;

        }
    }

    /**
     * A non-2xx response throws IllegalStateException, which syncTempleSchedules catches. On
     * success this returns the raw body stream for copying into the temp file.
     */
    private InputStream getAllTempleSchedules() {
        Call<ResponseBody> call = templeStreamingService.allTempleSchedules();
        Response<ResponseBody> response = webserviceUtil.executeServiceCall(call);
        if (!response.isSuccessful()) {
            throw new IllegalStateException("Request for all temple schedules FAILED " + response.message());
        }
        return response.body().byteStream();
    }

    /**
     * Writes everything into the separate sync database inside one transaction and swaps it into
     * place only if the whole file parses. An Exception rolls back and is rethrown, so callers
     * can tell it from success. Any other Throwable rolls back and is rethrown.
     */
    public void parseAndPersistResponse(File jsonFile) throws IOException {
        Timber.i("Syncing all temple schedules...");

        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        JsonReader reader = null;
        try {

            inputStream = new FileInputStream(jsonFile);
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            reader = new JsonReader(inputStreamReader);

            // This runs before the transaction opens. Every manager write below passes the same
            // "sync-temple_schedule" name, so it lands in this transaction.
            databaseManager.cleanTempleScheduleSyncDatabase();
            databaseManager.beginTransaction("sync-temple_schedule");

            reader.beginObject();

            // The loop stops when it reaches the root's closing brace, and that token is left
            // unread.
            while (reader.peek() != JsonToken.END_OBJECT) {

                // if it's not a name, let's just try to skip it so we can resume
                if (reader.peek() != JsonToken.NAME) {
                    // This also handles the values of unrecognized field names. nextName below
                    // consumes the name but not its value, so on the next pass the value is the
                    // peeked token and is skipped here. For example,
                    // {"checksum":"a","extra":[1],"templeList":[]} skips [1] this way.
                    reader.skipValue();
                    continue;
                }

                String fieldName = reader.nextName();

                if (FIELD_CHECK_SUM.equals(fieldName)) {
                    String checkSum = reader.nextString();
                    TempleScheduleVersion version = new TempleScheduleVersion();
                    version.setVersionId(checkSum);
                    // The checksum is saved into the sync database, so after the swap it is what
                    // isThereANewerVersion compares with the server next time.
                    templeScheduleVersionManager.save(version, "sync-temple_schedule");

                } else if (FIELD_TEMPLE_LIST.equals(fieldName)) {

                    // This must consume the whole array, because the outer loop expects a name or
                    // the closing brace next.
                    persistTempleList(reader);

                }

            }

        } catch (Exception e) {
            Timber.e(e);
            databaseManager.endTransaction("sync-temple_schedule", false);
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(inputStreamReader);
            IOUtils.closeQuietly(reader);
            // Rolls back the transaction, closes the three streams and rethrows. The swap and the
            // sync-time update below are never reached.
            throw e;

        } catch (Throwable t) {
            // Errors and other throwables that are not Exceptions take the same rollback-and-close
            // path, but without logging.
            databaseManager.endTransaction("sync-temple_schedule", false);
            IOUtils.closeQuietly(inputStream);
            IOUtils.closeQuietly(inputStreamReader);
            IOUtils.closeQuietly(reader);
            throw t;
        }

        // This is reached only when the whole root object parsed. Commit, swap and sync-time
        // update happen in that order, so if the swap throws, the sync time stays unchanged.
        databaseManager.endTransaction("sync-temple_schedule", true);

        databaseManager.swapSyncDatabases("temple_schedule", "sync-temple_schedule");
        prefs.setTempleScheduleSyncTime(DateTime.now());

        IOUtils.closeQuietly(inputStream);
        IOUtils.closeQuietly(inputStreamReader);
        IOUtils.closeQuietly(reader);

    }

    /**
     * Expects the reader to be positioned at the array's opening bracket; an empty array persists
     * nothing.
     */
    private void persistTempleList(JsonReader reader) throws IOException {

        reader.beginArray();

        while (reader.peek() != JsonToken.END_ARRAY) {
            // Gson reads exactly one element from the shared reader, so temples are handled one at
            // a time instead of the whole list being built first.
            DtoTempleSchedule dtoSchedule = gson.fromJson(reader, DtoTempleSchedule.class);
            persistTempleScheduleToDb(dtoSchedule);
        }

        reader.endArray();

    }

    /**
     * Writes one info row per temple, then one schedule row for each baptism and endowment slot on
     * each of its days.
     */
    private void persistTempleScheduleToDb(DtoTempleSchedule dtoTempleSchedule) {

        TempleScheduleInfo templeScheduleInfo = new TempleScheduleInfo();
        templeScheduleInfo.setId(dtoTempleSchedule.getId());
        templeScheduleInfo.setSchedulePublic(dtoTempleSchedule.getSchedulePublic());
        templeScheduleInfo.setPublicScheduleUrl(dtoTempleSchedule.getPublicScheduleUrl());
        templeScheduleInfoManager.insert(templeScheduleInfo, "sync-temple_schedule");

        for (DtoMonth dtoMonth : dtoTempleSchedule.getMonths()) {
            persist(dtoTempleSchedule.getId(), dtoMonth);
        }

    }

    /**
     * Passes along the month number taken from the month object, so every row saved for its days
     * carries that month.
     */
    private void persist(long templeId, DtoMonth dtoMonth) {

        for (DtoDay dtoDay : dtoMonth.getDays()) {
            persist(templeId, dtoMonth.getMonth(), dtoDay);
        }

    }

    /**
     * Baptism slots get mapped group and sub types but no language. Endowment slots always get
     * UNKNOWN types plus their language and language id. A day's baptisms are saved before its
     * endowments.
     */
    @SuppressWarnings("ConstantConditions")
    private void persist(long templeId, int month, DtoDay dtoDay) {

        DtoSchedule dtoSchedule = dtoDay.getSchedule();

        for (DtoBaptism dtoBaptism : dtoSchedule.getBaptism()) {
            persist(templeId, month, dtoDay.getDay(), TempleOrdinanceScheduleType.BAPTISM,
                    getGroupType(dtoBaptism.getScheduleGroupType()),
                    getSubType(dtoBaptism.getScheduleSubType()),
                    dtoBaptism.getStart(), dtoBaptism.getEnd(), null, null);
        }

        for (DtoEndowment dtoEndowment : dtoSchedule.getEndowment()) {
            persist(templeId, month, dtoDay.getDay(), TempleOrdinanceScheduleType.ENDOWMENT,
                    TempleOrdinanceScheduleGroupType.UNKNOWN,
                    TempleOrdinanceScheduleSubType.UNKNOWN,
                    dtoEndowment.getStart(), dtoEndowment.getEnd(),
                    dtoEndowment.getLanguage(), dtoEndowment.getLanguageId());
        }

    }

    /**
     * start and end go into the start and end minute fields. language and languageId arrive as
     * null for baptisms.
     */
    private void persist(long templeId, int month, int day, TempleOrdinanceScheduleType ordinanceScheduleType,
                         TempleOrdinanceScheduleGroupType groupType,
                         TempleOrdinanceScheduleSubType subType,
                         int start, int end, String language, Integer languageId) {
        TempleOrdinanceSchedule tos = new TempleOrdinanceSchedule();
        // The data carries no year, so a month earlier than the month at class load is taken to be
        // next year. If the class loaded in October (10), month 3 gets NEXT_YEAR and months 10 to
        // 12 get CURRENT_YEAR.
        tos.setYear(month < CURRENT_MONTH ? NEXT_YEAR : CURRENT_YEAR);
        tos.setDay(day);
        tos.setEndMinute(end);
        tos.setMonth(month);
        tos.setOrdinanceType(ordinanceScheduleType);
        tos.setGroupType(groupType);
        tos.setSubType(subType);
        tos.setStartMinute(start);
        tos.setTempleId(templeId);
        tos.setLanguage(language);
        tos.setLanguageId(languageId);
        templeOrdinanceScheduleManager.save(tos, "sync-temple_schedule");
    }

    /**
     * Maps the three known webservice sub types to the local constants of the same name; any other
     * constant falls through to UNKNOWN.
     */
    private TempleOrdinanceScheduleSubType getSubType(DtoScheduleSubType dtoSubType) {
        switch (dtoSubType) {
            case APPOINTMENTS_PREFERRED:
                return TempleOrdinanceScheduleSubType.APPOINTMENTS_PREFERRED;
            case NO_APPOINTMENTS_NEEDED:
                return TempleOrdinanceScheduleSubType.NO_APPOINTMENTS_NEEDED;
            case APPOINTMENTS_REQUIRED:
                return TempleOrdinanceScheduleSubType.APPOINTMENTS_REQUIRED;
        }

        return TempleOrdinanceScheduleSubType.UNKNOWN;
    }

    /**
     * Maps the three known webservice group types to the local constants of the same name; any
     * other constant falls through to UNKNOWN.
     */
    private TempleOrdinanceScheduleGroupType getGroupType(DtoScheduleGroupType dtoGroupType) {
        switch (dtoGroupType) {
            case REGULAR:
                return TempleOrdinanceScheduleGroupType.REGULAR;
            case FAMILY_PRIORITY_TIME:
                return TempleOrdinanceScheduleGroupType.FAMILY_PRIORITY_TIME;
            case CHURCH_GROUPS:
                return TempleOrdinanceScheduleGroupType.CHURCH_GROUPS;
        }

        return TempleOrdinanceScheduleGroupType.UNKNOWN;

    }

}
