/*
 * Shows a confirmation dialog for removing a friend, built from the navigation arguments in
 * RemoveFriendDialogFragmentArgs. Tapping the positive button passes the friend and the isUser
 * flag to RemoveFriendViewModel, which asks the repository to remove the friend. The dialog body
 * shows the friend's name and, when both IDs are known, their photo.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend.remove

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.RemoveFriendDialogBodyBinding
import androidx.fragment.app.DialogFragment

@AndroidEntryPoint(DialogFragment::class)
class RemoveFriendDialogFragment : Hilt_RemoveFriendDialogFragment() {

    private val args by navArgs<RemoveFriendDialogFragmentArgs>()
    /**
     * Scoped to this fragment, so the view model lives as long as the dialog fragment.
     */
    private val viewModel by viewModels<RemoveFriendViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = RemoveFriendDialogBodyBinding.inflate(layoutInflater)

        // The negative button's empty listener leaves the builder's default behaviour, which
        // dismisses the dialog without calling the view model.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.remove_friend)
            .setMessage(R.string.confirm_remove_friend)
            .setView(binding.root)
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(R.string.remove) { _, _ -> viewModel.removeFriend(args.friend, args.isUser) }
            .create()

        val unitNumber = args.friend.unitNumber
        val individualId = args.friend.individualId
        // The photo is loaded only when both unitNumber and individualId are non-null; otherwise
        // the view keeps whatever it shows by default.
        if (unitNumber != null && individualId != null) binding.individualView.loadPhoto(unitNumber, individualId)
        binding.individualView.setName(args.friend.displayName)

        return dialog
    }
}
