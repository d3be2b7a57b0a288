/*
 * Reports the byte sizes of the data partition and of primary external storage through StatFs,
 * recomputing them on every property read. It also checks whether a package's ApplicationInfo
 * carries the external-storage flag. External figures are 0 unless the storage state is mounted.
 */
package org.valnoria.mobile.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.os.StatFs
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sizes of the device's internal and external storage, in bytes, and where the app is installed.
 */
@Singleton
class LdsStorageUtil @Inject constructor() {

    enum class SdCardBinaryStatus {
        SUCCESS,
        ERROR_INSTALLED_UNSECURED_SDCARD,
        ERROR_OTHER,
    }

    /**
     * Measures the whole file system behind the data directory, not only this app's share.
     */
    val totalInternalStorageSize: Long
        get() = totalSize(Environment.getDataDirectory())

    /**
     * StatFs leaves blocks reserved for the system out of the available count, so this can be
     * lower than the free total.
     */
    val availableInternalStorageSize: Long
        get() = availableSize(Environment.getDataDirectory())

    /**
     * Zero when no external storage is mounted.
     */
    val totalExternalStorageSize: Long
        get() = if (isExternalStorageMounted()) totalSize(Environment.getExternalStorageDirectory()) else 0L

    val availableExternalStorageSize: Long
        get() = if (isExternalStorageMounted()) availableSize(Environment.getExternalStorageDirectory()) else 0L

    /**
     * True when the package is installed on external (SD card) storage; false when it is not or
     * is not installed at all.
     */
    fun isInstalledOnSdCard(packageManager: PackageManager, packageName: String): Boolean =
        try {
            val flags = packageManager.getApplicationInfo(packageName, 0).flags
            // Masks out only the external-storage bit, so other flags on the app don't change the
            // result.
            flags and ApplicationInfo.FLAG_EXTERNAL_STORAGE == ApplicationInfo.FLAG_EXTERNAL_STORAGE
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * Only MEDIA_MOUNTED counts; a read-only mount reports a different state and gives 0.
     */
    private fun isExternalStorageMounted() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * For example, 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes; multiplying Longs
     * keeps this beyond the Int range.
     */
    private fun totalSize(path: File): Long = StatFs(path.path).let { it.blockCountLong * it.blockSizeLong }

    private fun availableSize(path: File): Long = StatFs(path.path).let { it.availableBlocksLong * it.blockSizeLong }
}
