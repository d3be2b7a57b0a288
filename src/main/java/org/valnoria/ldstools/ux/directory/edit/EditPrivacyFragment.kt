/*
 * Shows the privacy settings for a household and, if present, an individual, using the
 * EditDirectoryInfoViewModel owned by the parent fragment. After the view is inflated, the
 * fragment binds that view model and the view's lifecycle to the layout. It then collects the
 * household and individual flows to show or hide each group and receives privacy events from the
 * view model's channel. An event either opens the master privacy dialog or shows a popup menu
 * anchored to the matching line item, and the chosen level goes back to the view model.
 */
package org.valnoria.ldstools.ux.directory.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.EditPrivacyFragmentBinding
import org.valnoria.ldstools.model.data.PrivacyLevel
import org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel.PrivacyEvent
import org.valnoria.ldstools.ux.directory.edit.EditDirectoryInfoViewModel.PrivacyItem
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class EditPrivacyFragment : Hilt_EditPrivacyFragment() {

    /**
     * Scoping to the parent fragment means this fragment and its parent share one view model
     * instance; requireParentFragment throws if this fragment has no parent.
     */
    private val viewModel: EditDirectoryInfoViewModel by viewModels({ requireParentFragment() })

    /**
     * Assigned in onCreateView, so any use before the view exists throws.
     */
    private lateinit var binding: EditPrivacyFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.edit_privacy_fragment, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Lets the layout's bound observables update under the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // With no individual flow, no collector below ever touches this group, so it stays hidden.
        if (viewModel.individualFlow == null) {
            binding.individualGroup.isGone = true
        }

        setupViewModelObservers()
    }


    private fun setupViewModelObservers() {
        val lifecycleOwner = LifecycleGroup(viewLifecycleOwner)

        with(lifecycleOwner) {
            // A null household, or one whose editContact is not true, hides the household group.
            viewModel.householdFlow.collectWhenStarted { household ->
                binding.householdGroup.isVisible = household?.editContact == true
            }
            viewModel.individualFlow?.let { individualFlow ->
                individualFlow.collectWhenStarted { individual ->
                    binding.individualGroup.isVisible = individual?.editContact == true
                }
            }

            viewModel.privacyEventChannel.receiveWhenStarted { event -> handleEvent(event) }
        }

    }

    /**
     * The when covers ShowMasterPrivacy and ShowPrivacyMenu.
     */
    private fun handleEvent(event: PrivacyEvent) {
        when (event) {
            PrivacyEvent.ShowMasterPrivacy -> showMasterPrivacyDialog()
            is PrivacyEvent.ShowPrivacyMenu -> event.run { showPrivacyMenu(item, masterLevel) }
        }
    }

    private fun showMasterPrivacyDialog() {
        // The dialog is shown with a null tag.
        MasterPrivacyDialogFragment().show(parentFragmentManager, null)
    }

    private fun showPrivacyMenu(item: PrivacyItem, masterLevel: PrivacyLevel) {
        // Any other PrivacyItem returns here, so no menu is shown.
        val anchor = when (item) {
            PrivacyItem.HOUSEHOLD_PHOTO -> binding.householdPhotoVisibilityLineItem
            PrivacyItem.HOUSEHOLD_PHONE -> binding.householdPhoneVisibilityLineItem
            PrivacyItem.HOUSEHOLD_EMAIL -> binding.householdEmailVisibilityLineItem
            PrivacyItem.HOUSEHOLD_ADDRESS -> binding.householdAddressVisibilityLineItem
            PrivacyItem.HOUSEHOLD_MAP -> binding.householdMapVisibilityLineItem
            PrivacyItem.INDIVIDUAL_PHOTO -> binding.individualPhotoVisibilityLineItem
            PrivacyItem.INDIVIDUAL_PHONE -> binding.individualPhoneVisibilityLineItem
            PrivacyItem.INDIVIDUAL_EMAIL -> binding.individualEmailVisibilityLineItem
            else -> return
        }

        PopupMenu(anchor.context, anchor).apply {
            // item ids are PrivacyLevel ordinals, mapped back on click
            masterLevel.limitSettings.forEachIndexed { index, privacyLevel ->
                menu.add(0, privacyLevel.ordinal, index, privacyLevel.label)
            }
            setOnMenuItemClickListener { menuItem ->
                viewModel.onPrivacyLevelSelected(item, PrivacyLevel.values()[menuItem.itemId])
                // Returning true marks the click as handled.
                true
            }
            show()
        }
    }
}
