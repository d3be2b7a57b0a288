/*
 * Lists the four kinds of bottom sheet used within the covenantpath package.
 */
package org.valnoria.ldstools.ux.covenantpath

internal enum class BottomSheetType { FRIEND, INDIVIDUAL_NOTIFICATIONS, ALL_NOTIFICATIONS, NUMBER_PICKER }
