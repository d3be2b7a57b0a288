/*
 * Shows an untitled, non-cancelable progress dialog with a saving message while calendar
 * subscriptions are saved. It shares CalendarSubscriptionsViewModel with its parent fragment and
 * watches that model's saveStatusFlow. On an error status it calls saveError, and on a data status
 * it calls saveSuccess. Any status other than loading then closes the dialog.
 */
package org.valnoria.ldstools.ux.calendar.subscription

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ProgressDialogBinding
import org.valnoria.mobile.ext.LifecycleGroup

class SaveSubscriptionsDialogFragment : AppCompatDialogFragment() {

    /**
     * The model is scoped to the parent fragment, so this dialog must be shown as that fragment's
     * child. Otherwise requireParentFragment throws.
     */
    internal val viewModel: CalendarSubscriptionsViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private lateinit var binding: ProgressDialogBinding

    init {
        // Back presses and outside taps cannot close the dialog. Only the status collector below
        // dismisses it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.progress_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.messageTextView.setText(R.string.saving)

        with(LifecycleGroup(viewLifecycleOwner)) {
            val saveStatusFlow = viewModel.saveStatusFlow
            // launchWhenStarted pauses collection while the group's lifecycle owner is below
            // STARTED.
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                saveStatusFlow.collect { status ->

                    when (status) {
                        is StoreResponse.Error -> viewModel.saveError()
                        is StoreResponse.Data -> viewModel.saveSuccess()
                        else -> Unit
                    }

                    // Statuses that fall into the else branch still close the dialog unless they
                    // are Loading. The state-loss variant lets dismissal happen even after the
                    // host has saved its state.
                    if (status !is StoreResponse.Loading) dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? AppCompatDialog)?.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
