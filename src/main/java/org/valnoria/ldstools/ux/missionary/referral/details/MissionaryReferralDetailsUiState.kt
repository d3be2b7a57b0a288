/*
 * Bundles everything the referral details screen reads and calls: state flows for the referral and
 * connectivity, plus contact and formatting callbacks, all filled in by the use case's invoke.
 * Each callback receives a Context per call instead of holding one.
 */
package org.valnoria.ldstools.ux.missionary.referral.details

import android.content.Context
import java.time.LocalTime
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.model.data.missionary.ReferralWithMissionaries

data class MissionaryReferralDetailsUiState(
    val referralFlow: StateFlow<ReferralWithMissionaries?>,
    val isConnectedFlow: StateFlow<Boolean>,
    val onPhoneClicked: (String?, Context) -> Unit,
    val onEmailClicked: (String?, Context) -> Unit,
    val onMessageClicked: (String?, Context) -> Unit,
    val onAddressClicked: (String, Context) -> Unit,
    val getStatusText: (Referral, Context) -> String,
    val formatLocalTime: (LocalTime) -> String,
)
