/*
 * Activity-result contract for the drop-pin map screen. createIntent targets DropPinOnMapActivity
 * and puts the args bundle into extras. parseResult rebuilds the args from the returned extras and
 * copies selected fields into Result.
 */
package org.valnoria.ldstools.ux.map.droppin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.core.data.map.Coordinates

class DropPinOnMapContract : ActivityResultContract<DropPinOnMapActivityArgs, DropPinOnMapContract.Result>() {

    data class Result(
        val save: Boolean,
        val location: DtoLocation?,
        val latLng: Coordinates?,
        val zoomLevel: Float?,
        val searchValue: String?,
    )

    override fun createIntent(
        context: Context,
        input: DropPinOnMapActivityArgs,
    ) =
        Intent(context, DropPinOnMapActivity::class.java)
            .putExtras(input.toBundle())

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Result {
        /**
         * Without extras, every Result field except save is null; extras that lack type make
         * fromBundle throw.
         */
        val args = if (intent != null && intent.extras != null)
            DropPinOnMapActivityArgs.fromBundle(intent.extras!!)
        else
            null
        /**
         * save depends only on RESULT_OK, so a cancelled result can still carry location data.
         */
        return Result(resultCode == Activity.RESULT_OK, args?.selectedLocation, args?.selectedLatLng, args?.zoomLevel, args?.searchValue)
    }
}
