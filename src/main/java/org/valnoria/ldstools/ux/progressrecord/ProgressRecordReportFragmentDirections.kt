/*
 * Builds the navigation action that opens the progress record details screen, packing a record id,
 * a covenant path type and two flags into a Bundle. The companion factory is the only way to get
 * the private data class, and it hands it back typed as NavDirections. A fresh Bundle is built
 * each time arguments is read.
 */
package org.valnoria.ldstools.ux.progressrecord

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType

class ProgressRecordReportFragmentDirections private constructor() {
    private data class ActionToProgressRecordDetailsFragment(
        val recordId: String,
        val type: CovenantPathType,
        val isUser: Boolean = false,
        val inViewPager: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.action_to_progressRecordDetailsFragment
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("recordId", this.recordId)
                // The type is stored as Parcelable if its class implements it, or else as
                // Serializable. A type that is neither throws only when arguments is read, not
                // when the action is created.
                if (Parcelable::class.java.isAssignableFrom(CovenantPathType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CovenantPathType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(CovenantPathType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isUser", this.isUser)
                result.putBoolean("inViewPager", this.inViewPager)
                return result
            }
    }

    companion object {
        fun actionToProgressRecordDetailsFragment(
            recordId: String,
            type: CovenantPathType,
            isUser: Boolean = false,
            inViewPager: Boolean = false
        ): NavDirections =
            ActionToProgressRecordDetailsFragment(recordId, type, isUser, inViewPager)
    }
}
