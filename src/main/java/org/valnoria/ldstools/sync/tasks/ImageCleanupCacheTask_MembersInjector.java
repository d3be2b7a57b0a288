/*
 * Fills the injectable fields of an ImageCleanupCacheTask that already exists, using five
 * providers. injectMembers first sets the two fields handled by SyncServiceTask_MembersInjector
 * and then the task's own four fields through the static setters below. Each setter writes one
 * field directly, and other code in this package can also call a setter on its own.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.PhotoUtil;

public final class ImageCleanupCacheTask_MembersInjector implements MembersInjector<ImageCleanupCacheTask> {

    /**
     * The providers are stored exactly as given and are only queried inside injectMembers, once
     * for each field they fill.
     */
    private final Provider<PerformanceLog> syncLogProvider;
    private final Provider<FileUtil> fileUtilProvider;
    private final Provider<PhotoUtil> photoUtilProvider;
    private final Provider<IndividualManager> individualManagerProvider;
    private final Provider<HouseholdManager> householdManagerProvider;

    public ImageCleanupCacheTask_MembersInjector(Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider, Provider<PhotoUtil> photoUtilProvider, Provider<IndividualManager> individualManagerProvider, Provider<HouseholdManager> householdManagerProvider) {
        this.syncLogProvider = syncLogProvider;
        this.fileUtilProvider = fileUtilProvider;
        this.photoUtilProvider = photoUtilProvider;
        this.individualManagerProvider = individualManagerProvider;
        this.householdManagerProvider = householdManagerProvider;
    }

    /**
     * Static counterpart of the constructor; it calls no provider, so no dependency is obtained
     * until injectMembers runs.
     */
    public static MembersInjector<ImageCleanupCacheTask> create(Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider, Provider<PhotoUtil> photoUtilProvider, Provider<IndividualManager> individualManagerProvider, Provider<HouseholdManager> householdManagerProvider) {
        return new ImageCleanupCacheTask_MembersInjector(syncLogProvider, fileUtilProvider, photoUtilProvider, individualManagerProvider, householdManagerProvider);
    }

    @Override
    public void injectMembers(ImageCleanupCacheTask instance) {
        // Base-class fields are written before the task's own fields. fileUtilProvider is queried
        // twice, once for the field set through SyncServiceTask_MembersInjector and once for the
        // task's own fileUtil, so two separate get calls supply the two fields.
        SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
        SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
        injectPhotoUtil(instance, photoUtilProvider.get());
        injectFileUtil(instance, fileUtilProvider.get());
        injectIndividualManager(instance, individualManagerProvider.get());
        injectHouseholdManager(instance, householdManagerProvider.get());
    }

    public static void injectPhotoUtil(ImageCleanupCacheTask instance, PhotoUtil photoUtil) {
        // Each setter is a plain field write with no null check, so passing null leaves the field
        // null.
        instance.photoUtil = photoUtil;
    }

    public static void injectFileUtil(ImageCleanupCacheTask instance, FileUtil fileUtil) {
        instance.fileUtil = fileUtil;
    }

    public static void injectIndividualManager(ImageCleanupCacheTask instance, IndividualManager individualManager) {
        instance.individualManager = individualManager;
    }

    public static void injectHouseholdManager(ImageCleanupCacheTask instance, HouseholdManager householdManager) {
        instance.householdManager = householdManager;
    }
}
