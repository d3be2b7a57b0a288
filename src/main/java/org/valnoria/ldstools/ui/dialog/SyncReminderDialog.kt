/*
 * Shows a dialog reminding the user to sync before a deadline date, with buttons to sync now or
 * dismiss. Build it through newInstance, because onCreateDialog reads the deadline from the
 * arguments bundle that newInstance fills. The positive button asks workScheduler for a manual
 * sync, and the negative button only closes the dialog. Each time the dialog is shown,
 * syncRepository records the current instant as the last sync prompt.
 */
package org.valnoria.ldstools.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.LocalDate
import javax.inject.Inject
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.date.toParcelable
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.work.WorkScheduler

@AndroidEntryPoint(DialogFragment::class)
class SyncReminderDialog : Hilt_SyncReminderDialog() {

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var syncRepository: SyncRepository

    @Inject
    lateinit var workScheduler: WorkScheduler

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The deadline comes back as a Parcelable and is cast to PartialDate; if the argument is
        // absent or of another type, dialog creation fails with IllegalArgumentException.
        val date = arguments?.getParcelable<Parcelable>(SYNC_DEADLINE) as? PartialDate
            ?: throw IllegalArgumentException("Missing syncDeadline from arguments")

        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.update_by_date, dateUtil.formatDayEventDate(date)))
            .setPositiveButton(R.string.sync_now) { _, _ ->
                workScheduler.scheduleSync(
                    manualUpdate = true
                )

            }
            .setNegativeButton(R.string.not_now) { _, _ ->

            }
            .create()
            .apply {
                // The prompt time is saved when the dialog is actually displayed, not when it is
                // built.
                setOnShowListener {
                    syncRepository.updateLastSyncPromptAsync(Instant.now())
                }
            }
    }

    companion object {
        /**
         * The same key is used to write the deadline in newInstance and to read it in
         * onCreateDialog.
         */
        private const val SYNC_DEADLINE = "syncDeadline"
        const val TAG = "SyncReminderDialog"

        fun newInstance(
            syncDeadline: LocalDate,
        ) = SyncReminderDialog().apply {
            arguments = bundleOf(
                SYNC_DEADLINE to syncDeadline.toPartialDate().toParcelable()
            )
        }
    }

}
