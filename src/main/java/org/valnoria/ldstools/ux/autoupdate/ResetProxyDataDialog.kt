/*
 * Shows a progress dialog with the "removing proxy data" message that the user cannot dismiss. It
 * closes itself when the parent fragment's AutoUpdateViewModel emits on resetProxyStatus. The
 * dialog only waits for that signal and never starts the reset itself.
 */
package org.valnoria.ldstools.ux.autoupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ProgressDialogBinding
import org.valnoria.mobile.ext.LifecycleGroup

class ResetProxyDataDialog : AppCompatDialogFragment() {

    /**
     * The view model is scoped to the parent fragment, so this dialog observes the same instance
     * that runs the reset; showing it without a parent fragment makes requireParentFragment throw.
     */
    private val viewModel: AutoUpdateViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private lateinit var binding: ProgressDialogBinding

    init {
        // Set in init so back presses and outside taps cannot close the dialog before the reset
        // reports back.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.progress_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.messageTextView.setText(R.string.removing_proxy_data)

        LifecycleGroup(viewLifecycleOwner).apply {
            viewModel.resetProxyStatus
                .collectWhenStarted {
                    // Any emission closes the dialog, whatever its value; the state-loss variant
                    // avoids a throw if it arrives after state is saved.
                    dismissAllowingStateLoss()
                }
        }
    }
}
