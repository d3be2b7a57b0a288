/*
 * Shows a non-cancelable progress dialog with a saving message while EditSaveViewModel runs a
 * directory update, then reports the result to the parent fragment's EditDirectoryInfoViewModel
 * and closes. newInstance packs the unit number and save data into the fragment arguments, and the
 * view model reads them back from its saved state. The status flow is collected on the view
 * lifecycle. A non-null status calls saveError or saveSuccess before the dialog dismisses itself.
 */
package org.valnoria.ldstools.ux.directory.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dropbox.android.external.store4.FetcherResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ProgressDialogBinding
import org.valnoria.ldstools.model.data.household.HouseholdSaveData
import org.valnoria.ldstools.model.data.individual.IndividualSaveData
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.DialogFragment

@AndroidEntryPoint(DialogFragment::class)
class EditSaveDialogFragment : Hilt_EditSaveDialogFragment() {

    private val viewModel: EditSaveViewModel by viewModels()
    /**
     * Scoped to the parent fragment so the result reaches the same view model instance the editing
     * screen holds. requireParentFragment throws if the dialog is not shown as a child fragment.
     */
    private val parentViewModel: EditDirectoryInfoViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private lateinit var binding: ProgressDialogBinding

    init {
        // Blocks back presses and outside touches, so the dialog only closes once a status
        // arrives.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.progress_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val group = LifecycleGroup(viewLifecycleOwner)
        val statusFlow = viewModel.statusFlow

        binding.messageTextView.setText(R.string.saving)

        // launchWhenStarted pauses collection while the view lifecycle is below STARTED, so parent
        // callbacks and dismissal never run against a stopped view.
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            statusFlow.collect { status ->
                if (status != null) {
                    if (status is FetcherResult.Error) {
                        parentViewModel.saveError()
                    } else if (status is FetcherResult.Data) {
                        parentViewModel.saveSuccess()
                    }
                    // Lets the dialog close even if the result arrives after state was saved,
                    // where plain dismiss would throw.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        /**
         * Arguments become the view model's SavedStateHandle values under its key constants.
         * Passing null for both save data objects makes view model creation throw.
         */
        fun newInstance(
            unitNumber: Long,
            householdSaveData: HouseholdSaveData?,
            individualSaveData: IndividualSaveData?
        ): EditSaveDialogFragment {
            val fragment = EditSaveDialogFragment()

            val args = Bundle()
            args.putLong(EditSaveViewModel.UNIT_NUMBER, unitNumber)
            args.putSerializable(EditSaveViewModel.HOUSEHOLD_SAVE_DATA, householdSaveData)
            args.putSerializable(EditSaveViewModel.INDIVIDUAL_SAVE_DATA, individualSaveData)

            fragment.arguments = args
            return fragment
        }
    }
}
