/*
 * Two severity levels, HIGH and LOW, carried by a banner's alertLevel.
 */
package org.valnoria.ldstools.ux.quarterlyreport

enum class AlertLevel { HIGH, LOW }
