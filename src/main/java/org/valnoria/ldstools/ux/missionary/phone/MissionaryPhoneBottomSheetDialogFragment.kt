/*
 * Shows a bottom sheet that lists missionaries and lets the user call or text a missionary's area
 * phone number. The view model supplies the list through missionariesFlow and user actions through
 * eventChannel. Both are collected while the view is started, and each event is sent to a call or
 * message helper that uses PhoneNumberUtil. This fragment is passed to callNumber as the
 * CallPermissionRequester, so a CALL_PHONE request runs through callPermissionLauncher and its
 * result reaches the stored callback.
 */
package org.valnoria.ldstools.ux.missionary.phone

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.analytics.Analytics.Phone.Source
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.MissionaryPhoneBottomSheetDialogFragmentBinding
import org.valnoria.ldstools.model.db.missionary.missionary.Missionary
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.util.PhoneNumberUtil.CallPermissionRequester
import org.valnoria.ldstools.ux.missionary.phone.MissionaryPhoneBottomSheetDialogViewModel.Event
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class MissionaryPhoneBottomSheetDialogFragment : Hilt_MissionaryPhoneBottomSheetDialogFragment(), CallPermissionRequester {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    private val viewModel: MissionaryPhoneBottomSheetDialogViewModel by viewModels()

    /**
     * Built lazily on first access in onViewCreated and then kept for the fragment's lifetime, so
     * a recreated view reuses the same adapter.
     */
    internal val adapter by lazy { MissionaryPhotoBottomSheetAdapter(viewModel) }

    private lateinit var binding: MissionaryPhoneBottomSheetDialogFragmentBinding

    /**
     * Holds the callback for the one pending permission request. A second request made before the
     * result arrives replaces the first callback, which then never runs.
     */
    private var callPermissionResultCallback: ((granted: Boolean) -> Unit)? = null
    /**
     * Registered while the fragment is constructed, because activity result launchers must be
     * registered before the fragment reaches the started state.
     */
    private val callPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            callPermissionResultCallback?.invoke(isGranted)
            // Cleared after use, so each result is delivered only once and the captured callback
            // is not retained.
            callPermissionResultCallback = null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.logScreen("Quick Info - Missionary")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MissionaryPhoneBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.recyclerView.adapter = adapter

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(DividerItemDecoration(view.context, layoutManager.orientation))

        observeViewModel()
    }

    private fun observeViewModel() {
        // Collection pauses while the view is stopped and is cancelled with the view's lifecycle,
        // so a destroyed view's binding is never touched.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.missionariesFlow.collect { missionaries ->
                adapter.submitList(missionaries)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel takes each event exactly once. The loop ends only when the
            // channel closes or the scope is cancelled.
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }
    }

    fun handleEvent(event: Event) {
        when (event) {
            is Event.CallMissionary -> callMissionary(event.missionary)
            is Event.MessageMissionary -> messageMissionary(event.missionary)
        }
    }

    private fun callMissionary(missionary: Missionary) {
        // A missionary with no area phone number is ignored, and nothing happens.
        missionary.areaPhoneNumber?.let { areaNumber ->
            phoneNumberUtil.callNumber(context, this, areaNumber, Source.QUICK_INFO)
        }
    }

    private fun messageMissionary(missionary: Missionary) {
        missionary.areaPhoneNumber?.let { areaNumber ->
            phoneNumberUtil.messageNumber(activity, areaNumber, Source.QUICK_INFO)
        }
    }

    override fun requestCallPermission(callback: (granted: Boolean) -> Unit) {
        // Stored before launching, so the launcher's result handler finds it when the permission
        // dialog returns.
        callPermissionResultCallback = callback
        callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
    }

    companion object {
        const val TAG = "MissionaryPhoneBottomSheetDialogFragment"

        @JvmStatic
        fun newInstance(prosAreaId: Long) =
            MissionaryPhoneBottomSheetDialogFragment()
                .apply {
                    // The area id goes into arguments rather than a field, so it survives when the
                    // system recreates the fragment.
                    arguments = Bundle()
                        .apply {
                            putLong("PROS_AREA_ID", prosAreaId)
                        }
                }
    }

}
