/*
 * Shows a bottom sheet with a location line and, when allowed, a separate country line. The user
 * picks one of the two, and the floating button reports that choice to the activity-scoped view
 * model. `newInstance` stores the inputs as a bundle through the args class, and `args` rebuilds
 * them from that bundle on each read. Click handlers change `selected` and then call `updateUi`,
 * which redraws the text and the selection state from `args` and `selected`. Cancelling the sheet
 * is reported to the same view model.
 */
package org.valnoria.ldstools.ux.map.droppin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.LocationBottomSheetBinding
import org.valnoria.mobile.delegate.autoCleared

class LocationBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: DropPinOnMapViewModel by activityViewModels()

    /**
     * Assigned in `onCreateView`, so it can only be read after the view has been inflated.
     */
    private var binding: LocationBottomSheetBinding by autoCleared()
    /**
     * This is a plain field, so a recreated fragment starts again at ADDRESS.
     */
    private var selected = LocationSelection.ADDRESS

    /**
     * Throws `IllegalArgumentException` ("Missing Arguments") if the fragment was created without
     * arguments, for example without going through `newInstance`.
     */
    private val args get() =
        requireNotNull(arguments) { "Missing Arguments" }.let { LocationBottomSheetDialogFragmentArgs.fromBundle(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AddPayeeBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LocationBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        updateUi()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Forces the sheet to open fully expanded once it appears on screen.
        dialog.setOnShowListener { di ->
            (di as BottomSheetDialog).behavior.let { behavior ->
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    private fun setupClickListeners() {
        binding.dismissTransparentView.setOnClickListener {
            dismiss()
        }

        // The choice handlers are attached only when both lines can be shown, so with one line the
        // selection can never leave ADDRESS.
        if (canShowCountry(args)) {
            binding.locationTextView.setOnClickListener {
                selected = LocationSelection.ADDRESS
                updateUi()
            }
            binding.countryTextView.setOnClickListener {
                selected = LocationSelection.COUNTRY
                updateUi()
            }
        }
        binding.fab.setOnClickListener {
            // Passes true for the address and false for the country; when the country is hidden
            // this is always true.
            viewModel.onUseLocationFabClicked(selected == LocationSelection.ADDRESS)
        }
    }

    private fun updateUi() {
        // Falls back to the country when the address is null. For example, address null and
        // country "Spain" shows "Spain" here, and the country line stays hidden.
        binding.locationTextView.text = args.address ?: args.country
        binding.countryTextView.text = args.country
        binding.countryTextView.isVisible = canShowCountry(args)

        // The highlight is applied only when there is a real choice between two lines.
        if (canShowCountry(args)) {
            binding.locationTextView.isSelected = selected == LocationSelection.ADDRESS
            binding.countryTextView.isSelected = selected == LocationSelection.COUNTRY
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.bottomSheetCancelled()
    }

    /**
     * Needs the flag, both values non-blank, and the two values different. For example, address
     * "Spain" with country "Spain" gives false.
     */
    private fun canShowCountry(args: LocationBottomSheetDialogFragmentArgs): Boolean =
        args.showCountry && !args.address.isNullOrBlank() && !args.country.isNullOrBlank() && args.address != args.country

    enum class LocationSelection {
        ADDRESS,
        COUNTRY,
    }

    companion object {
        const val TAG = "LocationBottomSheet"

        /**
         * Converts the `CharSequence` inputs to `String` so they fit the bundle-backed args.
         */
        fun newInstance(
            address: CharSequence?,
            country: CharSequence?,
            showCountry: Boolean
        ) = LocationBottomSheetDialogFragment()
            .apply {
                arguments = LocationBottomSheetDialogFragmentArgs(
                    address = address?.toString(),
                    country = country?.toString(),
                    showCountry = showCountry,
                ).toBundle()
            }
    }
}
