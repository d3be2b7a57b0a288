/*
 * Refreshes the local temple details tables from the temple web service, with at most one run at a
 * time across all instances. sync gates the work on a network connection, on the time since the
 * last check unless forced, and on a checksum comparison between the stored version row and the
 * server. When a download is needed, syncTempleDetails writes the version row, every temple, its
 * closures and its dedications into a separate sync database inside one transaction, then swaps
 * that database in only if everything was saved. The build methods map each service DTO to its
 * domain entity, translating status and ordinance enums.
 */
package org.valnoria.ldstools.sync;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.temple.OrdinanceClosureType;
import org.valnoria.ldstools.domain.temple.TempleStatusType;
import org.valnoria.ldstools.domain.templeclosure.TempleClosure;
import org.valnoria.ldstools.domain.templeclosure.TempleClosureManager;
import org.valnoria.ldstools.domain.templededication.TempleDedication;
import org.valnoria.ldstools.domain.templededication.TempleDedicationManager;
import org.valnoria.ldstools.domain.templedetails.TempleDetails;
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager;
import org.valnoria.ldstools.domain.templedetailsversion.TempleDetailsVersion;
import org.valnoria.ldstools.domain.templedetailsversion.TempleDetailsVersionManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.temple.DtoChecksums;
import org.valnoria.ldstools.webservice.temple.DtoClosure;
import org.valnoria.ldstools.webservice.temple.DtoDedication;
import org.valnoria.ldstools.webservice.temple.DtoOrdinanceTypes;
import org.valnoria.ldstools.webservice.temple.DtoTempleDetails;
import org.valnoria.ldstools.webservice.temple.DtoTempleDetailsResponse;
import org.valnoria.ldstools.webservice.temple.TempleService;
import org.valnoria.mobile.util.LdsNetworkUtil;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Sync temple details data
 */
public class AllTempleDetailsSync {

  /**
   * Static, so the guard covers every AllTempleDetailsSync instance in the process, not just this
   * one.
   */
  private static AtomicBoolean syncInProgress = new AtomicBoolean(false);

  private final TempleService templeService;
  private final WebserviceUtil webserviceUtil;
  private final DatabaseManager databaseManager;
  private final TempleDetailsVersionManager templeDetailsVersionManager;
  private final TempleDetailsManager templeDetailsManager;
  private final TempleClosureManager templeClosureManager;
  private final TempleDedicationManager templeDedicationManager;
  private final LdsNetworkUtil networkUtil;
  private final Prefs prefs;

  public AllTempleDetailsSync(TempleService templeService,
      WebserviceUtil webserviceUtil,
      DatabaseManager databaseManager,
      TempleDetailsVersionManager templeDetailsVersionManager,
      TempleDetailsManager templeDetailsManager,
      TempleClosureManager templeClosureManager,
      TempleDedicationManager templeDedicationManager,
      LdsNetworkUtil networkUtil,
      Prefs prefs) {
    this.templeService = templeService;
    this.webserviceUtil = webserviceUtil;
    this.databaseManager = databaseManager;
    this.templeDetailsVersionManager = templeDetailsVersionManager;
    this.templeDetailsManager = templeDetailsManager;
    this.templeClosureManager = templeClosureManager;
    this.templeDedicationManager = templeDedicationManager;
    this.networkUtil = networkUtil;
    this.prefs = prefs;
  }

  /**
   * Returns true only when a new temple list was downloaded, saved and swapped in; every skip or
   * failure returns false. forceSync bypasses only the elapsed-time check, not the network or
   * version checks.
   */
  public boolean sync(boolean forceSync) {
    // Atomically claims the guard; a second caller arriving while a sync runs gets false at once
    // instead of waiting.
    if (!syncInProgress.compareAndSet(false, true)) {
      Timber.e("Temple Details Sync: FAILED (sync already in progress)");
      return false;
    }

    try {
      if (!canPerformSync()) {
        Timber.d("Unable to perform temple details sync");
        return false;
      }

      if (!forceSync && !isItTimeToCheckAgain()) {
        Timber.d("Not time to check yet");
        return false;
      }

      if (!isThereANewerVersion()) {
        Timber.d("No newer version available");
        // Stamps the sync time even though nothing was downloaded, so an unchanged server version
        // counts as a completed check.
        prefs.setTempleDetailsSyncTime(DateTime.now());
        return false;
      }

      return syncTempleDetails();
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
    return prefs.isTempleDetailsSyncTimeLapsed();
  }

  /**
   * Answers true whenever it cannot show the data is current: no stored version row, a blank
   * stored checksum, or no usable server response all lead to a full download. Example: stored v1
   * and server v1 gives false; stored v1 and server v2 gives true.
   */
  private boolean isThereANewerVersion() {
    List<TempleDetailsVersion> checksums = templeDetailsVersionManager.findAll();
    if (checksums.size() == 0) {
      Timber.d("No temple details checksum in database");
      return true;
    }

    // Only the first row returned by findAll is compared.
    String checksum = checksums.get(0).getVersionId();
    if (StringUtils.isBlank(checksum)) {
      Timber.d("Temple details checksum in database is empty");
      return true;
    }

    Call<DtoChecksums> call = templeService.checksums();
    Response<DtoChecksums> response = webserviceUtil.executeServiceCall(call);
    if (response == null || !response.isSuccessful()) {
      Timber.d("Unable to retrieve server checksum");
      return true;
    }

    DtoChecksums dtoChecksums = response.body();
    String serverChecksum = dtoChecksums.getTemple();

    Timber.d("Database checksum: " + checksum);
    Timber.d("Server checksum: " + serverChecksum);

    // A null server checksum makes equals false, so it also counts as a newer version.
    return !checksum.equals(serverChecksum);
  }

  /**
   * Downloads the full list, then builds the replacement tables in the sync database; on a failed
   * request or any exception while saving, nothing is swapped in and the sync time is not stamped.
   */
  private boolean syncTempleDetails() {
    Call<DtoTempleDetailsResponse> call = templeService.templeDetailsList();
    Response<DtoTempleDetailsResponse> response = webserviceUtil.executeServiceCall(call);
    if (response == null || !response.isSuccessful()) {
      Timber.e("Failed to retrieve temple details list");
      return false;
    }

    DtoTempleDetailsResponse detailsResponse = response.body();

    List<DtoTempleDetails> detailsList = detailsResponse.getList();

    boolean succeeded = false;
    // Clears the sync database first so rows from an earlier failed run cannot mix with this
    // download.
    databaseManager.cleanTempleDetailsSyncDatabase();
    databaseManager.beginTransaction("sync-temple_details");
    try {
      // The version row carries the checksum from the list response itself, which is what
      // isThereANewerVersion later compares against the server.
      TempleDetailsVersion version = new TempleDetailsVersion();
      version.setVersionId(detailsResponse.getChecksum());
      templeDetailsVersionManager.save(version, "sync-temple_details");

      persist(detailsList);
      succeeded = true;
    } catch (Exception e) {
      Timber.e(e, "Exception while parsing/saving temple details.  Temple details sync incomplete.");
    } finally {
      // Ends the transaction in finally so it is closed even when saving throws, passing whether
      // every row was saved.
      databaseManager.endTransaction("sync-temple_details", succeeded);
    }

    if (!succeeded) {
      return false;
    }

    // Reached only after a complete save, so an incomplete download is never swapped in.
    databaseManager.swapSyncDatabases("temple_details", "sync-temple_details");

    prefs.setTempleDetailsSyncTime(DateTime.now());

    return true;
  }

  /**
   * Each temple is inserted first, and its id, set from the DTO's org id, is read back and stamped
   * on the closures and dedications saved after it.
   */
  private void persist(List<DtoTempleDetails> detailsList) {
    for (DtoTempleDetails dtoTempleDetails : detailsList) {
      TempleDetails detail = buildTempleDetail(dtoTempleDetails);
      templeDetailsManager.insert(detail, "sync-temple_details");

      long templeId = detail.getId();

      List<TempleClosure> closureList = buildTempleClosures(templeId, dtoTempleDetails.getClosures());
      for (TempleClosure templeClosure : closureList) {
        templeClosureManager.save(templeClosure, "sync-temple_details");
      }

      List<TempleDedication> templeDedicationList = buildTempleDedications(templeId, dtoTempleDetails.getDedications());
      for (TempleDedication templeDedication : templeDedicationList) {
        templeDedicationManager.save(templeDedication, "sync-temple_details");
      }
    }
  }

  /**
   * Copies the DTO fields across, except that the physical address is trimmed, the name is also
   * stored accent-stripped, and the service status is mapped to TempleStatusType.
   */
  private TempleDetails buildTempleDetail(DtoTempleDetails dto) {
    TempleDetails detail = new TempleDetails();
    detail.setId(dto.getOrgId());
    detail.setUnitNumber(dto.getUnitNumber());
    detail.setAbbrev(dto.getAbbrev());
    detail.setAnnouncementDate(dto.getAnnouncementDate());
    detail.setCafeteriaAvailable(dto.getCafeteriaAvailable());
    detail.setVendingMachinesAvailable(dto.getVendingOnlyAvailable());
    detail.setClothingRentalAvailable(dto.getClothingRentalAvailable());
    detail.setDistributionCenterAvailable(dto.getDistributionCenterAvailable());
    detail.setEmail(dto.getEmail());
    detail.setFaxPhone(dto.getFaxPhone());
    detail.setGroundbreakingDate(dto.getGroundbreakingDate());
    detail.setLocation(dto.getLocation());
    detail.setMailingAddress(dto.getMailingAddress());
    detail.setName(dto.getName());
    detail.setNameOrderable(StringUtils.stripAccents(dto.getName()));    // This makes the name orderable in the database
    detail.setOfficePhone(dto.getOfficePhone());
    detail.setPatronHousingAvailable(dto.getPatronHousingAvailable());
    detail.setPhysicalAddress(StringUtils.trim(dto.getPhysicalAddress()));

    TempleStatusType status;
    // Any service status other than the four listed maps to UNKNOWN rather than failing.
    switch (dto.getStatus()) {
      case OPERATING:
        status = TempleStatusType.OPERATING;
        break;
      case RENOVATION:
        status = TempleStatusType.RENOVATION;
        break;
      case CONSTRUCTION:
        status = TempleStatusType.CONSTRUCTION;
        break;
      case ANNOUNCED:
        status = TempleStatusType.ANNOUNCED;
        break;
      default:
        status = TempleStatusType.UNKNOWN;
    }
    detail.setStatus(status);

    return detail;
  }

  /**
   * Builds one closure per DTO in input order, each tied to templeId; an empty list yields no
   * closures.
   */
  private List<TempleClosure> buildTempleClosures(long templeId, List<DtoClosure> dtoClosureList) {
    List<TempleClosure> closureList = new ArrayList<>(dtoClosureList.size());

    for (DtoClosure dtoClosure : dtoClosureList) {
      TempleClosure closure = new TempleClosure();
      closure.setTempleId(templeId);
      closure.setStartDate(dtoClosure.getStartDate());
      closure.setEndDate(dtoClosure.getEndDate());
      closure.setStartMinute(dtoClosure.getStartMinute());
      closure.setEndMinute(dtoClosure.getEndMinute());
      closure.setOrdinanceClosureType(buildOrdinanceClosureList(dtoClosure.getOrdinancesTypes()));
      closureList.add(closure);
    }

    return closureList;
  }

  /**
   * Collects the ordinance types into an EnumSet, so duplicates collapse and any value outside the
   * four cases is skipped; an empty list gives an empty set.
   */
  private Set<OrdinanceClosureType> buildOrdinanceClosureList(List<DtoOrdinanceTypes> list) {
    Set<OrdinanceClosureType> types = EnumSet.noneOf(OrdinanceClosureType.class);

    for (DtoOrdinanceTypes dtoOrdinanceTypes : list) {
      switch (dtoOrdinanceTypes) {
        case BAPTISM:
          types.add(OrdinanceClosureType.BAPTISM);
          break;

        case INITIATORY:
          types.add(OrdinanceClosureType.INITIATORY);
          break;

        case ENDOWMENT:
          types.add(OrdinanceClosureType.ENDOWMENT);
          break;

        case SEALING:
          types.add(OrdinanceClosureType.SEALING);
          break;
      }
    }

    return types;
  }

  /**
   * Maps each dedication DTO to an entity linked to templeId, keeping input order.
   */
  private List<TempleDedication> buildTempleDedications(long templeId, List<DtoDedication> list) {
    List<TempleDedication> dedicationList = new ArrayList<>(list.size());
    for (DtoDedication dtoDedication : list) {
      TempleDedication dedication = new TempleDedication();
      dedication.setTempleId(templeId);
      dedication.setDedicatedBy(dtoDedication.getDedicatedBy());
      dedication.setDedicationDate(dtoDedication.getDedicationDate());
      dedication.setHasPrayer(dtoDedication.getHasPrayer());
      dedication.setOpenHouseStart(dtoDedication.getOpenHouseStart());
      dedication.setOpenHouseEnd(dtoDedication.getOpenHouseEnd());
      dedicationList.add(dedication);
    }

    return dedicationList;
  }

}
