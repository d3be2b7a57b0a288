/*
 * Shows a "saving" progress dialog that the user cannot cancel. It watches the save status of
 * SyncUnitSelectionViewModel and closes itself once the save stops loading. The view model belongs
 * to the parent fragment, so this dialog must be shown as a child of that fragment. Each status is
 * reported back to the view model before the dialog is dismissed.
 */
package org.valnoria.ldstools.ux.sync.unitselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ProgressDialogBinding
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ext.isData
import org.valnoria.mobile.ext.isError
import org.valnoria.mobile.ext.isLoading

class SaveSyncSubscriptionsDialog : DialogFragment() {

    internal val viewModel: SyncUnitSelectionViewModel by viewModels({ requireParentFragment() })

    init {
        // Back presses and taps outside the dialog cannot close it, so a finished save status is
        // what closes it.
        isCancelable = false
    }

    private lateinit var binding: ProgressDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.progress_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.messageTextView.setText(R.string.saving)

        val group = LifecycleGroup(viewLifecycleOwner)
        val saveStatusFlow = viewModel.saveStatusFlow

        // Collection pauses while the owner is below STARTED and continues when the owner starts
        // again.
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            saveStatusFlow.collect { status ->
                if (status.isError) {
                    viewModel.saveError()
                } else if (status.isData) {
                    viewModel.saveSuccess()
                }

                // Any status that is not loading dismisses the dialog, including one that is
                // neither error nor data. dismissAllowingStateLoss avoids an exception if the
                // state has already been saved.
                if (!status.isLoading) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        internal const val TAG = "SaveSyncSubscriptionsDialog"
    }
}
