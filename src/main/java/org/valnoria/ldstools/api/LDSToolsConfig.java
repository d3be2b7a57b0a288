/*
 * Holds the app's remote configuration and maintenance status, fetched with Retrofit and shared as
 * one injected instance. loadConfig fetches the maintenance flags and then the config file for the
 * current environment. It points the six lazily built endpoints at the fetched base URLs, adjusts
 * the sync thread count and hands the config to PrefsConfig. The maintenance queries answer from
 * the cached flags. They start a background load when no flags are cached, and re-poll the
 * maintenance file asynchronously once a time window has passed. The foreground and background
 * paths share maintenanceConfig, lastMaintenanceCheck and the service object.
 */
package org.valnoria.ldstools.api;

import android.content.Context;
import android.os.Build;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.ldstools.ForApplication;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.api.dto.DtoLDSToolsConfig;
import org.valnoria.ldstools.api.dto.DtoMaintenance;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.NetworkUtil;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.JacksonConverter;

@Singleton
public class LDSToolsConfig {

    public static final String TAG = LDSTools.createTag(LDSToolsConfig.class);

    // 15 Minutes
    private static final int MAINTENANCE_CHECK_MINUTES = 15 * 60 * 1000;
    // 5 Minutes
    private static final int MAINTENANCE_DONE_CHECK_MINUTES = 5 * 60 * 1000;

    @Inject
    @ForApplication
    Context context;
    @Inject
    Prefs prefs;
    @Inject
    PrefsConfig prefsConfig;
    @Inject
    LDSMobileLogger log;

    /**
     * Null until a config fetch succeeds and again after resetConfig; isConfigLoaded reports
     * exactly this.
     */
    private DtoLDSToolsConfig ldsToolsConfig;
    /**
     * Latest maintenance flags; null means never fetched or reset, which the maintenance queries
     * treat as the cue to load in the background.
     */
    private DtoMaintenance maintenanceConfig;
    private LDSToolsConfigService ldsToolsConfigService;

    /**
     * Wall-clock milliseconds when the maintenance file was last requested; set by loadConfig and
     * checkMaintConfigUpdate and compared against the polling windows.
     */
    private long lastMaintenanceCheck;

    /**
     * Each endpoint is built on first use from the URL stored in PrefsConfig; loadConfig later
     * calls setUrl on these same instances instead of replacing them.
     */
    private ServerBaseEndpoint directoryEndpoint;
    private ServerBaseEndpoint calendarEndpoint;
    private ServerBaseEndpoint photoEndpoint;
    private ServerBaseEndpoint clerkEndpoint;
    private ServerBaseEndpoint mapsEndpoint;
    private ServerBaseEndpoint annotationEndpoint;

    public boolean isConfigLoaded() {
        return ldsToolsConfig != null;
    }

    /**
     * Builds the Retrofit client only once and reuses it afterwards; the Jackson converter maps
     * the JSON files onto the DTO classes.
     */
    private void setupService() {
        if (ldsToolsConfigService == null) {
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(LDSToolsConfigService.API_URL)
                    .setLogLevel(RestAdapter.LogLevel.BASIC)
                    .setConverter(new JacksonConverter(new ObjectMapper()))
                    .build();
            ldsToolsConfigService = restAdapter.create(LDSToolsConfigService.class);
        }
    }

    public void loadConfig() {
        // When offline the call does nothing, and every cached value stays as it was.
        if (NetworkUtil.isConnected(context)) {
            setupService();

            try {
                // These synchronous Retrofit calls block the calling thread and throw on failure,
                // and the catch below only logs. Fields assigned before a failure keep their new
                // values, so the maintenance flags can be fresh while ldsToolsConfig stays old.
                maintenanceConfig = ldsToolsConfigService.maintenance();
                lastMaintenanceCheck = System.currentTimeMillis();

                // Only UAT picks its own file; every other environment loads the default config.
                switch (prefs.getNetworkEnvironment()) {
                    case UAT:
                        ldsToolsConfig = ldsToolsConfigService.ldsToolsConfigUat();
                        break;
                    default:
                        ldsToolsConfig = ldsToolsConfigService.ldsToolsConfig();
                        break;
                }

                // Endpoints that did not exist yet are created here from the stored URLs and then
                // immediately repointed at the fetched ones.
                getDirectoryEndpoint().setUrl(ldsToolsConfig.getDirectoryBaseUrl());
                getCalendarEndpoint().setUrl(ldsToolsConfig.getCalendarBaseUrl());
                getPhotoEndpoint().setUrl(ldsToolsConfig.getPhotoBaseUrl());
                getClerkEndpoint().setUrl(ldsToolsConfig.getClerkBaseUrl());
                getMapsEndpoint().setUrl(ldsToolsConfig.getMapsBaseUrl());
                getAnnotationEndpoint().setUrl(ldsToolsConfig.getAnnotationBaseUrl());

                calculateSyncThreads();

                // This is the last step, so the stored URLs read by later lazy endpoints and by
                // LDSToolsServices change only after every earlier step has succeeded.
                prefsConfig.saveConfig(ldsToolsConfig);

            } catch (Exception e) {
                log.e(TAG, "Failed to read config files", e);
            }
        }
    }

    /**
     * Starts a new thread on each call, so callers never wait on the network; the results land in
     * the shared fields when the load finishes.
     */
    public void loadConfigInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadConfig();
            }
        }).start();
    }

    /**
     * Polls the maintenance file at most once per window. The window is 300000 ms (5 min) while
     * maps or full maintenance is on, and 900000 ms (15 min) otherwise. For example, after a check
     * at t=0 during maintenance, a call at t=300001 polls and a call at t=299999 does not.
     */
    private void checkMaintConfigUpdate() {

        boolean check = false;
        long now = System.currentTimeMillis();

        // While in maintenance, check more often to notice when it ends
        boolean isFullSyncUnderMaintenance = maintenanceConfig.isMaps() || maintenanceConfig.isMaintenance();
        if (isFullSyncUnderMaintenance) {
            check = now > lastMaintenanceCheck + MAINTENANCE_DONE_CHECK_MINUTES;
        } else {
            check = now > lastMaintenanceCheck + MAINTENANCE_CHECK_MINUTES;
        }
        if (check) {
            log.i(TAG, "Checking Maintenance NOW...");
            // The stamp moves before the async request, so calls made while it is in flight do not
            // start another; a failed poll still waits out a full window.
            lastMaintenanceCheck = now;
            ldsToolsConfigService.maintenance(new Callback<DtoMaintenance>() {
                @Override
                public void success(DtoMaintenance dtoMaintenance, Response response) {
                    // Replaces the flags from Retrofit's callback; later queries see the new
                    // value, but the call that triggered the poll has already returned the old
                    // one.
                    maintenanceConfig = dtoMaintenance;
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    log.e(TAG, "Failed to read maintenance config. [" + retrofitError.getMessage() + "]");
                }
            });
        }
    }

    /**
     * Lowers the count to 2 only when the stored count is exactly 4 on a device below Gingerbread;
     * any other count or any newer device is left alone.
     */
    private void calculateSyncThreads() {

        int count = prefs.getSyncThreadCount();

        boolean needsThreadChange = count == 4;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && needsThreadChange) {
            log.i(TAG, "Changing sync thread count to 2");
            prefs.saveSyncThreadCount(2);
        }
    }

    /**
     * Returns false when maintenance is ignored or when no flags are cached yet. In the second
     * case it starts a background load, so a later call may return true. Otherwise it answers from
     * the cached flags and then may schedule a refresh.
     */
    public boolean isInMaintenance() {
        boolean isFullSyncUnderMaintenance = false;
        if (!prefs.ignoreMaintenanceMode()) {
            if (maintenanceConfig == null) {
                loadConfigInBackground();
            } else {
                isFullSyncUnderMaintenance = maintenanceConfig.isMaintenance();
                checkMaintConfigUpdate();
            }
        }
        return isFullSyncUnderMaintenance;
    }

    public boolean isMapsInMaintenance() {
        boolean mapsIsUnderMaintenance = false;
        if (!prefs.ignoreMaintenanceMode()) {
            if (maintenanceConfig == null) {
                loadConfigInBackground();
            } else {
                // Maps count as down during either maps-only or full maintenance, the same
                // condition that selects the short polling window.
                mapsIsUnderMaintenance = maintenanceConfig.isMaps() || maintenanceConfig.isMaintenance();
                checkMaintConfigUpdate();
            }
        }
        return mapsIsUnderMaintenance;
    }

    /**
     * Clearing both makes isConfigLoaded false and makes the next maintenance query start a
     * reload; the endpoints and stored prefs are not touched.
     */
    public void resetConfig() {
        ldsToolsConfig = null;
        maintenanceConfig = null;
    }

    /**
     * Each call wraps the photo size settings currently stored in PrefsConfig in a new object.
     */
    public ImageUploadMetadata getImageUploadMetadataLarge() {
        return new ImageUploadMetadata(prefsConfig.getPhotoLargeConfig());
    }

    public ImageUploadMetadata getImageUploadMetadataMedium() {
        return new ImageUploadMetadata(prefsConfig.getPhotoMediumConfig());
    }

    public ImageUploadMetadata getImageUploadMetadataThumbnail() {
        return new ImageUploadMetadata(prefsConfig.getPhotoThumbConfig());
    }

    public ServerBaseEndpoint getDirectoryEndpoint() {
        if (directoryEndpoint == null) {
            directoryEndpoint = new ServerBaseEndpoint("dir", prefsConfig.getDirectoryBaseUrl());
        }
        return directoryEndpoint;
    }

    public ServerBaseEndpoint getCalendarEndpoint() {
        if (calendarEndpoint == null) {
            calendarEndpoint = new ServerBaseEndpoint("cal", prefsConfig.getCalendarBaseUrl());
        }
        return calendarEndpoint;
    }

    public ServerBaseEndpoint getPhotoEndpoint() {
        if (photoEndpoint == null) {
            photoEndpoint = new ServerBaseEndpoint("photo", prefsConfig.getPhotoBaseUrl());
        }
        return photoEndpoint;
    }

    public ServerBaseEndpoint getClerkEndpoint() {
        if (clerkEndpoint == null) {
            clerkEndpoint = new ServerBaseEndpoint("clerk", prefsConfig.getClerkBaseUrl());
        }
        return clerkEndpoint;
    }

    public ServerBaseEndpoint getMapsEndpoint() {
        if (mapsEndpoint == null) {
            mapsEndpoint = new ServerBaseEndpoint("maps", prefsConfig.getMapsBaseUrl());
        }
        return mapsEndpoint;
    }

    public ServerBaseEndpoint getAnnotationEndpoint() {
        if (annotationEndpoint == null) {
            annotationEndpoint = new ServerBaseEndpoint("annotation", prefsConfig.getAnnotationsBaseUrl());
        }
        return annotationEndpoint;
    }

}
