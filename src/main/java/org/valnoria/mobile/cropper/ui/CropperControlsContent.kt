/*
 * Renders one of several unrelated Compose bodies, chosen by classId: the crop controls bar, a
 * Google Maps node with its settings, an information-dialog button, an attachment thumbnail and
 * remove icon, the cropper's top app bar, date and date-range picker dialog buttons, and a
 * date-range headline. The two Any? fields hold different types in each branch and are cast there,
 * so whoever builds the object must pair each classId with matching values or a ClassCastException
 * follows. Every branch uses the same skip check, and branches that open groups or nodes close
 * them in reverse order before they return.
 */
package org.valnoria.mobile.cropper.ui

import android.content.Context
import android.view.View

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.DatePickerFormatterImpl
import androidx.compose.material3.DatePickerStateImpl
import androidx.compose.material3.DateRangePickerDefaults
import androidx.compose.material3.DateRangePickerStateImpl
import androidx.compose.material3.IconKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.room.RoomDatabaseKt

import coil.compose.AsyncImageKt

import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.CameraPositionStateKt
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.`MapUpdaterKt$MapUpdater$1$1`
import com.google.maps.android.compose.`MapUpdaterKt$MapUpdater$1$2$4`
import com.google.maps.android.compose.MapUpdaterState
import com.google.maps.android.compose.`PolylineKt$PolylineImpl$3$5`

import kotlin.UnsignedKt

import okhttp3.`Handshake$peerCertificates$2`

import org.valnoria.ldsaccount.ux.pin.`PinActivity$onCreate$1`
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.util.MimeTypeUtil
import org.valnoria.mobile.about.ux.about.`AboutScreenKt$$ExternalSyntheticLambda6`
import org.valnoria.mobile.about.ux.about.`ComposableSingletons$InformationDialogKt`
import org.valnoria.mobile.about.ux.about.`InformationDialogKt$InformationDialog$3$$ExternalSyntheticLambda0`
import org.valnoria.mobile.about.ux.feedback.`FeedbackScreenKt$$ExternalSyntheticLambda2`
import org.valnoria.mobile.cropper.`ComposableSingletons$ImageCropperScreenKt`
import org.valnoria.mobile.cropper.CropImageUiState
import org.valnoria.mobile.cropper.`ImageCropperScreenKt$ImageCropperScreen$3`
import org.valnoria.mobile.cropper.imagecropper.`CropStateKt$CropState$2`
import org.valnoria.mobile.ui.compose.material3.dialog.`DatePickerDialogKt$DatePickerDialog$1$2`
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.`DateRangePickerDialogKt$DateRangePickerDialog$1$2`
import org.valnoria.mobile.ui.compose.material3.dialog.DateRangePickerDialogUiState

/**
 * Shared composable content body; [classId] selects which content is emitted
 * and how [modifier] and [state] are interpreted.
 */
class CropperControlsContent(
    private val modifier: Any?,
    private val classId: Int,
    private val state: Any?,
) : (Composer, Int) -> Unit {
    /**
     * i is read only through the bits kept by 0b1011, in the skip check each branch repeats.
     */
    override fun invoke(composer: Composer, i: Int) {

        // The cast requires a ComposerImpl, because skipping, inserting, createNode and the other
        // members used below are called on it; any other Composer throws here.
        val myComposer = composer as ComposerImpl
        val myChanged = i

        when (classId) {
            0 -> {

                // Skips only when both hold: the masked bits equal 2 and the composer is skipping.
                // For i = 2, 2 and 0b1011 is 2, so a skipping composer jumps to skipToGroupEnd;
                // for i = 3 the result is 3 and the body always runs. Infix and binds tighter than
                // !=, so the mask is applied before the comparison.
                if (myChanged and 0b1011 != 2 || !myComposer.skipping) {
                    val state = state as `CropStateKt$CropState$2`?

                    val buttons = ThreadMap_jvmKt.composableLambda(
                        myComposer,
                        2052746359,
                        `PinActivity$onCreate$1`(9, state),
                    )

                    // modifier must hold a Modifier in this branch. The bar receives a composable
                    // lambda over the crop state, created under a fixed key on this composer.
                    ControlsKt.ButtonsBar(modifier as Modifier, buttons, myComposer, 48)

                } else {
                    // Leaves the content composed earlier for this group in place without emitting
                    // it again.
                    myComposer.skipToGroupEnd()
                }
            }

            1 -> {

                if (myChanged and 0b1011 != 2 || !myComposer.skipping) {

                    // Opens the outer replaceable group, which the last of the three end calls
                    // below closes; any early exit between here and there would leave it open.
                    myComposer.startReplaceableGroup(-2039993954)

                    val applier = myComposer.applier
                    val mapApplier = applier as MapApplier
                    // In this branch modifier is a MapUpdaterState, and the applier must be a
                    // MapApplier; either cast throws otherwise.
                    val mapState = modifier as MapUpdaterState

                    // Only a true value changes the view. A false value does not reset
                    // importantForAccessibility, so the view keeps whatever setting it already
                    // had.
                    if (mapState.`mergeDescendants$delegate`.value as Boolean) {
                        mapApplier.mapView.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    }
                    // Density and layout direction are read from composition locals and passed
                    // both to the node factory and to the first two update_impl calls below.
                    val localDensity = myComposer.consume(CompositionLocalsKt.LocalDensity) as Density
                    val layoutDirection =
                        myComposer.consume(CompositionLocalsKt.LocalLayoutDirection) as LayoutDirection
                    val googleMap = mapApplier.map
                    // The factory captures the map state, googleMap and both locals. It is used,
                    // wrapped for createNode, only while the composer is inserting.
                    val nodeFactory =
                        `MapUpdaterKt$MapUpdater$1$1`(mapState, googleMap, localDensity, layoutDirection)

                    myComposer.startReplaceableGroup(1886828752)
                    if (applier !is MapApplier) {
                        AnchoredGroupPath.invalidApplier()
                        throw NullPointerException()
                    }
                    // startNode must come before createNode or useNode. On first insertion a node
                    // is created from the factory; on later runs the existing node is reused.
                    myComposer.startNode()
                    if (myComposer.inserting)
                        myComposer.createNode(`Handshake$peerCertificates$2`(18, nodeFactory))
                    else
                        myComposer.useNode()
                    // Each update_impl and set_impl call passes the composer a value together with
                    // a callback object. All of them sit between the node's creation or reuse and
                    // end(true), so they apply to this node.
                    AnchoredGroupPath.update_impl(
                        myComposer,
                        localDensity,
                        `PolylineKt$PolylineImpl$3$5`.`INSTANCE$1`
                    )
                    AnchoredGroupPath.update_impl(
                        myComposer,
                        layoutDirection,
                        `PolylineKt$PolylineImpl$3$5`.`INSTANCE$3`
                    )
                    // The content description is cast to a nullable String and passed on even when
                    // null.
                    AnchoredGroupPath.update_impl(
                        myComposer,
                        mapState.`contentDescription$delegate`.value as String?,
                        `PolylineKt$PolylineImpl$3$5`.`INSTANCE$4`
                    )
                    if (mapState.`locationSource$delegate`.value != null) {
                        throw ClassCastException()
                    }
                    // This call alone passes a constant null value. The calls after it each pass
                    // one field read from mapProperties, from a delegated state or from
                    // mapUiSettings, each with a new callback bound to the same googleMap and its
                    // own int argument.
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        null,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            0,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapProperties.isBuildingEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            17,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapProperties.isIndoorEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            18,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapProperties.isMyLocationEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            19,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapProperties.isTrafficEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            20,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapProperties.latLngBoundsForCameraTarget,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            21,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapProperties.mapStyleOptions,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            1,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapProperties.mapType,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            2,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapProperties.maxZoomPreference,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            3,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapProperties.minZoomPreference,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            4,
                        )
                    )
                    // mapColorScheme and contentPadding come from delegated state and are cast to
                    // nullable types, so nulls are passed on unchanged.
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.`mapColorScheme$delegate`.value as Int?,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            5,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.`contentPadding$delegate`.value as PaddingValues?,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            6,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapUiSettings.compassEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            7,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapUiSettings.indoorLevelPickerEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            8,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapUiSettings.mapToolbarEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            9,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapUiSettings.myLocationButtonEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            10,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapUiSettings.rotationGesturesEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            11,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapUiSettings.scrollGesturesEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            12,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapUiSettings.scrollGesturesEnabledDuringRotateOrZoom,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            13,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapUiSettings.tiltGesturesEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            14,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapUiSettings.zoomControlsEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            15,
                        )
                    )
                    AnchoredGroupPath.set_impl(
                        myComposer,
                        mapState.mapUiSettings.zoomGesturesEnabled,
                        `MapUpdaterKt$MapUpdater$1$2$4`(
                            googleMap,
                            16,
                        )
                    )
                    // The camera state delegate is kept in a local because its value is read
                    // twice: once for this update and again for the composition local provided
                    // below.
                    val cameraPositionState = mapState.`cameraPositionState$delegate`
                    AnchoredGroupPath.update_impl(
                        myComposer,
                        cameraPositionState.value as CameraPositionState?,
                        `PolylineKt$PolylineImpl$3$5`.`INSTANCE$2`
                    )
                    // The three ends close, in reverse order, the node opened by startNode and
                    // then the two replaceable groups; end(true) is the one that matches
                    // startNode.
                    myComposer.end(true)
                    myComposer.end(false)
                    myComposer.end(false)
                    // Runs after the node and both groups are closed, with the same composer.
                    UnsignedKt.MapClickListenerUpdater(
                        0,
                        myComposer,
                    )

                    // Provides the current camera position state, which may be null, through
                    // LocalCameraPositionState. state is then composed as the content inside that
                    // provider, so it can read the camera state; state must be a two-argument
                    // function in this branch.
                    AnchoredGroupPath.CompositionLocalProvider(
                        CameraPositionStateKt.LocalCameraPositionState
                            .`defaultProvidedValue$runtime_release`(
                                cameraPositionState.value as CameraPositionState?
                            ),
                        state as Function2<*, *, *>,
                        myComposer,
                        8,
                    )

                } else {

                    myComposer.skipToGroupEnd()
                }
            }

            2 -> {
                if (myChanged and 0b1011 != 2 || !myComposer.skipping) {
                    // This replace group wraps only the remembered click handler and is closed by
                    // end(false) before the button is emitted.
                    myComposer.startReplaceGroup(1613902132)

                    val onClick = modifier as Function0<*>?
                    val dialogState = state as MutableState<*>?
                    val changed = myComposer.changed(onClick) or myComposer.changed(dialogState)
                    var rememberedOnClick = myComposer.rememberedValue()
                    // The handler is rebuilt when either input changed or when the slot still
                    // holds Empty, as on the first composition. Otherwise the stored instance is
                    // reused, so the button keeps the same handler across recompositions.
                    if (changed || rememberedOnClick == Composer.Companion.Empty) {
                        rememberedOnClick =
                            `InformationDialogKt$InformationDialog$3$$ExternalSyntheticLambda0`(onClick, dialogState, 0)
                        myComposer.updateRememberedValue(rememberedOnClick)
                    }
                    val buttonOnClick = rememberedOnClick as Function0<*>
                    myComposer.end(false)

                    // The remembered handler becomes the button's click action, and its label is a
                    // shared singleton lambda.
                    CardKt.TextButton(
                        buttonOnClick, null, false, null, null, null, null, null, null,
                        `ComposableSingletons$InformationDialogKt`.lambda_2, myComposer, 805306368, 510,
                    )

                } else {

                    myComposer.skipToGroupEnd()
                }

            }

            3 -> {
                if (myChanged and 0b1011 != 2 || !myComposer.skipping) {

                    // modifier is a Context here. A new MimeTypeUtil is built from its content
                    // resolver every time this branch runs.
                    val contentResolver = (modifier as Context).contentResolver
                    val mimeTypeUtil = MimeTypeUtil(contentResolver)
                    val item = state as AttachmentItem
                    val uri = item.uri
                    // Only attachments whose MIME type starts with image/ get a 24 dp thumbnail,
                    // loaded from the item's URI through Coil with no content description. For any
                    // other type this branch emits nothing.
                    if (mimeTypeUtil.getMimeType(uri.toString()).startsWith("image/")) {
                        val modifier = SizeKt.size_3ABfNKs(Modifier, 24f)
                        AsyncImageKt.AsyncImage_gl8XCv8(item.uri, null, modifier, null, myComposer, 440, 4088)
                    }
                } else {

                    myComposer.skipToGroupEnd()
                }
            }

            4 -> {
                if (myChanged and 0b1011 != 2 || !myComposer.skipping) {

                    // The close icon has no content description. It is made clickable with a
                    // handler built from onRemove and the attachment item, and both may be null.
                    val closeIcon = RoomDatabaseKt.getClose()
                    val onRemove = modifier as `FeedbackScreenKt$$ExternalSyntheticLambda2`?
                    val attachment = state as AttachmentItem?
                    IconKt.Icon_ww6aTOc(
                        closeIcon,
                        null,
                        ImageKt.`clickable_XHw0xAI$default`(
                            Modifier, false, null,
                            `AboutScreenKt$$ExternalSyntheticLambda6`(onRemove, 4, attachment), 7,
                        ),
                        0L,
                        myComposer,
                        48,
                        8,
                    )
                } else {

                    myComposer.skipToGroupEnd()
                }
            }

            5 -> {

                if (myChanged and 0b1011 != 2 || !myComposer.skipping) {
                    // The navigation icon is a shared singleton. The title lambda is built from
                    // the ui state and the third lambda from the crop state, each under its own
                    // fixed key on this composer.
                    val navigationIcon = `ComposableSingletons$ImageCropperScreenKt`.lambda_1
                    val uiState = modifier as CropImageUiState?
                    val title = ThreadMap_jvmKt.composableLambda(
                        myComposer,
                        -1092428694,
                        `PinActivity$onCreate$1`(7, uiState),
                    )
                    val cropState = state as `CropStateKt$CropState$2`?
                    AppBarKt.TopAppBar(
                        navigationIcon,
                        title,
                        ThreadMap_jvmKt.composableLambda(
                            myComposer,
                            -155262829,
                            `ImageCropperScreenKt$ImageCropperScreen$3`(cropState, 1),
                        ),
                        null,
                        null,
                        myComposer,
                        3462,
                    )
                } else {

                    myComposer.skipToGroupEnd()
                }
            }

            6 -> {

                if (myChanged and 0b1011 != 2 || !myComposer.skipping) {

                    // The click handler is a new object built on each run from the picker state
                    // and the dialog state. The label is a remembered composable lambda over the
                    // dialog state.
                    val selectedDateState = modifier as DatePickerStateImpl?
                    val dialogState = state as DatePickerDialogUiState?

                    CardKt.TextButton(
                        `AboutScreenKt$$ExternalSyntheticLambda6`(selectedDateState, 7, dialogState),
                        null, false, null, null, null, null, null, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -1051880727,
                            true,
                            `DatePickerDialogKt$DatePickerDialog$1$2`(dialogState, 0),
                            myComposer,
                        ),
                        myComposer,
                        805306368,
                        510,
                    )

                } else {

                    myComposer.skipToGroupEnd()
                }
            }

            7 -> {
                if (myChanged and 0b1011 != 2 || !myComposer.skipping) {

                    // Unlike branch 6, only the label depends on the dialog state. Its wrapper
                    // gets 1 instead of the 0 used in branch 6.
                    val dialogState = state as DatePickerDialogUiState?
                    val content = ThreadMap_jvmKt.rememberComposableLambda(
                        1559409478,
                        true,
                        `DatePickerDialogKt$DatePickerDialog$1$2`(dialogState, 1),
                        myComposer,
                    )

                    // modifier itself is the click handler here and may be null.
                    CardKt.TextButton(
                        modifier as Function0<*>?,
                        null, false, null, null, null, null, null, null,
                        content,
                        myComposer,
                        805306368,
                        510,
                    )

                } else {

                    myComposer.skipToGroupEnd()
                }
            }

            8 -> {

                if (myChanged and 0b1011 != 2 || !myComposer.skipping) {

                    // Same pattern as branch 6 but with the date-range types: the handler captures
                    // the range picker state and the range dialog state.
                    val selectedDateState = modifier as DateRangePickerStateImpl?
                    val dialogState = state as DateRangePickerDialogUiState?

                    CardKt.TextButton(
                        `AboutScreenKt$$ExternalSyntheticLambda6`(selectedDateState, 8, dialogState),
                        null, false, null, null, null, null, null, null,
                        ThreadMap_jvmKt.rememberComposableLambda(
                            -531573086,
                            true,
                            `DateRangePickerDialogKt$DateRangePickerDialog$1$2`(dialogState, 0),
                            myComposer,
                        ),
                        myComposer,
                        805306368,
                        510,
                    )

                } else {

                    myComposer.skipToGroupEnd()
                }
            }

            9 -> {

                if (myChanged and 0b1011 != 2 || !myComposer.skipping) {

                    // Same as branch 7 but for ranges: the label is built from the range dialog
                    // state with 1, and modifier is passed straight through as the click handler.
                    val dialogState = state as DateRangePickerDialogUiState?
                    val content = ThreadMap_jvmKt.rememberComposableLambda(
                        331698341,
                        true,
                        `DateRangePickerDialogKt$DateRangePickerDialog$1$2`(dialogState, 1),
                        myComposer,
                    )

                    CardKt.TextButton(
                        modifier as Function0<*>?,
                        null, false, null, null, null, null, null, null,
                        content,
                        myComposer,
                        805306368,
                        510,
                    )

                } else {

                    myComposer.skipToGroupEnd()
                }
            }

            else -> {

                if (myChanged and 0b1011 != 2 || !myComposer.skipping) {

                    // In this branch modifier must be the range picker state and state the date
                    // formatter. Both selected dates and the display mode are read from the picker
                    // every time the body runs, so the headline follows the current selection.
                    val defaults = DateRangePickerDefaults.INSTANCE
                    val pickerState = modifier as DateRangePickerStateImpl
                    val startDateMillis = pickerState.selectedStartDateMillis
                    val endDateMillis = pickerState.selectedEndDateMillis
                    val displayMode = pickerState.getDisplayMode_jFl_4v0()

                    val headlinePadding = 12f
                    // Padding of 64 at the start and 12 at the end and bottom, with the top left
                    // at zero.
                    val modifier = OffsetKt.padding(
                        Modifier,
                        OffsetKt.`PaddingValues_a9UjIt4$default`(64f, 0.0f, headlinePadding, headlinePadding, 2),
                    )

                    // Either selected date may be null when nothing has been picked yet; both are
                    // passed on as they are, together with the display mode and formatter.
                    defaults.DateRangePickerHeadline_v84Udv0(
                        startDateMillis,
                        endDateMillis,
                        displayMode,
                        state as DatePickerFormatterImpl?,
                        modifier,
                        myComposer,
                        225280,
                    )

                } else {

                    myComposer.skipToGroupEnd()
                }
            }
        }
    }
}
