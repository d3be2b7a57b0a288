/*
 * Lets the user choose a master privacy limit of leaders, stake or ward. The choice is held in a
 * local ObservableField bound to the layout. It is seeded from the parent fragment's
 * EditDirectoryInfoViewModel and changed by clicks on the rows. It is written back to the shared
 * view model only when the positive button is pressed; the negative button drops it.
 */
package org.valnoria.ldstools.ux.directory.edit

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.PrivacyHouseholdLimitDialogFragmentBinding
import org.valnoria.ldstools.model.data.PrivacyLevel

class MasterPrivacyDialogFragment : DialogFragment() {

    /**
     * Shared with the parent fragment, so a confirmed level updates the editing screen's state
     * directly.
     */
    private val viewModel: EditDirectoryInfoViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private lateinit var binding: PrivacyHouseholdLimitDialogFragmentBinding
    private val masterPrivacy = ObservableField<PrivacyLevel>()

    /**
     * Inflating with a null root is needed here because a dialog view has no parent at creation
     * time.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Seeded before binding so the layout shows the current level as soon as it appears.
        masterPrivacy.set(level)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.privacy_household_limit_dialog_fragment,
            null,
            false
        )

        binding.masterPrivacy = masterPrivacy

        setupClickListeners()

        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.privacy_set_limit) { _, _ -> saveLevel() }
            .setNegativeButton(R.string.privacy_nevermind) { _, _ -> }
            .create()
    }

    private fun setupClickListeners() {
        binding.radioVisibilityLeaderRow.setOnClickListener { masterPrivacy.set(PrivacyLevel.LEADERS) }
        binding.radioVisibilityStakeRow.setOnClickListener { masterPrivacy.set(PrivacyLevel.STAKE) }
        binding.radioVisibilityWardRow.setOnClickListener { masterPrivacy.set(PrivacyLevel.WARD) }
    }

    /**
     * Falls back to STAKE. For example, if the parent's masterPrivacy is empty, the dialog opens
     * with the stake row selected.
     */
    private val level
        get() = viewModel.masterPrivacy.get() ?: PrivacyLevel.STAKE

    private fun saveLevel() {
        // Called only from the positive button, so clicking rows alone never changes the parent
        // view model.
        masterPrivacy.get()?.let {
            viewModel.updateMasterPrivacy(it)
        }
    }
}
