/*
 * Holds the event name logged when fingerprint is required on a device without it.
 */
package org.valnoria.ldstools.analytics

object AuthAnalytics {
    object BiometricsRequiredNonBiometricDevice {
        const val EVENT = "Fingerprint Required on Non-Fingerprint Enabled Device"
    }
}
