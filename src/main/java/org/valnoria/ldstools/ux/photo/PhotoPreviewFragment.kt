/*
 * Shows the individual or household photo picked by the photoType navigation argument and lets the
 * user replace or delete it. The view model is shared with the parent fragment. Its photo flows
 * feed Coil image loads, its edit flows toggle menu items, and its event channel drives the
 * camera, the document picker, the crop screen and the terms dialog. Menu taps go to the view
 * model first, and it answers with those events. The crop result comes back through the saved
 * state of the imagePreviewFragment back stack entry, which is checked on each resume.
 */
package org.valnoria.ldstools.ux.photo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.PhotoPreviewFragmentBinding
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.mobile.ext.LifecycleGroup
import timber.log.Timber
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class PhotoPreviewFragment : Hilt_PhotoPreviewFragment() {

    /**
     * The view model is owned by the parent fragment, so this fragment must be hosted as a child;
     * requireParentFragment throws otherwise.
     */
    private val viewModel by viewModels<PhotoPreviewViewModel>(ownerProducer = { requireParentFragment() })

    private val args: PhotoPreviewFragmentArgs by navArgs()

    private lateinit var binding: PhotoPreviewFragmentBinding

    /**
     * These stay null until onCreateOptionsMenu runs, so flow emissions before then are lost and
     * onPrepareOptionsMenu sets visibility again from the view model.
     */
    var changePhoto: MenuItem? = null
    var deletePhoto: MenuItem? = null

    @Inject
    lateinit var externalIntents: ExternalIntents

    init {
        // Without this, the options menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PhotoPreviewFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModelObservers()
        setupResultObservers()
    }

    private fun setupViewModelObservers() {
        val viewLifecycleGroup = LifecycleGroup(viewLifecycleOwner)

        // Only the flows and channel for the current photo type are observed; launchWhenStarted
        // suspends collection while the view is below STARTED.
        if (args.photoType == PhotoType.INDIVIDUAL) {
            viewLifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.individualPhotoFlow.collect { updateImage(it.photoFile ?: it.photoUrl) }
            }
            viewLifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.editIndividualPhotoFlow.collect {
                    changePhoto?.isVisible = it
                    deletePhoto?.isVisible = it
                }
            }
            viewLifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Iterating the channel takes each event once and ends only when the channel is
                // closed or the scope is cancelled.
                for (event in viewModel.individualEventChannel) {
                    handleIndividualEvent(event)
                }
            }
        }

        if (args.photoType == PhotoType.HOUSEHOLD) {
            viewLifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.householdPhotoFlow.collect { updateImage(it.photoFile ?: it.photoUrl) }
            }
            viewLifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.editHouseholdPhotoFlow.collect {
                    changePhoto?.isVisible = it
                    deletePhoto?.isVisible = it
                }
            }
            viewLifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
                for (event in viewModel.householdEventChannel) {
                    handleHouseholdEvent(event)
                }
            }
        }
    }

    /**
     * TakePhoto is dropped silently when the fragment is detached. Otherwise the event file is
     * wrapped in a FileProvider URI so the camera app can write into it.
     */
    internal fun handleIndividualEvent(event: PhotoPreviewViewModel.IndividualEvent) {
        when (event) {
            is PhotoPreviewViewModel.IndividualEvent.TakePhoto -> (context ?: return)
                .let { takePictureLauncher.launch(FileProvider.getUriForFile(it, getString(R.string.file_provider), event.file)) }

            PhotoPreviewViewModel.IndividualEvent.SelectPhoto -> choosePhotoLauncher.launch(MIME_TYPES)

            is PhotoPreviewViewModel.IndividualEvent.CropPhoto -> crop(event.file)

            is PhotoPreviewViewModel.IndividualEvent.UploadPhoto -> PhotoTermsDialogFragment
                .newInstance(args.photoType, event.uuid, viewModel.unitNumber)
                .show(childFragmentManager, null)
        }
    }

    /**
     * Same handling as handleIndividualEvent, for the household event type.
     */
    internal fun handleHouseholdEvent(event: PhotoPreviewViewModel.HouseholdEvent) {
        when (event) {
            is PhotoPreviewViewModel.HouseholdEvent.TakePhoto -> (context ?: return)
                .let { takePictureLauncher.launch(FileProvider.getUriForFile(it, getString(R.string.file_provider), event.file)) }

            PhotoPreviewViewModel.HouseholdEvent.SelectPhoto -> choosePhotoLauncher.launch(MIME_TYPES)

            is PhotoPreviewViewModel.HouseholdEvent.CropPhoto -> crop(event.file)

            is PhotoPreviewViewModel.HouseholdEvent.UploadPhoto -> PhotoTermsDialogFragment
                .newInstance(args.photoType, event.uuid, viewModel.unitNumber)
                .show(childFragmentManager, null)
        }
    }

    private fun setupResultObservers() {
        // getBackStackEntry throws IllegalArgumentException if imagePreviewFragment is not on the
        // back stack.
        val resultsNavEntry = findNavController().getBackStackEntry(R.id.imagePreviewFragment)

        // Picks up the crop result left in the back stack entry's saved state
        val resultsObserver = LifecycleEventObserver { _, event ->
            val savedStateHandle = resultsNavEntry.savedStateHandle
            // ON_RESUME fires when the crop screen pops back, and both keys must be present before
            // anything is read.
            if (event == Lifecycle.Event.ON_RESUME && savedStateHandle.contains("CROPPED_IMAGE_URI") && savedStateHandle.contains("PHOTO_TYPE")) {
                val croppedImageUri = savedStateHandle.get<Uri>("CROPPED_IMAGE_URI")
                if (croppedImageUri != null) {
                    val photoType = savedStateHandle.get<PhotoType>("PHOTO_TYPE")
                    if (photoType != null) {
                        Timber.d("Received Photo $croppedImageUri $photoType")
                        // The URI is only null-checked and logged; processCroppedPhoto gets just
                        // the type. The keys are cleared only when it returns true, so a false
                        // result leaves them and the next resume tries again.
                        if (viewModel.processCroppedPhoto(photoType)) {
                            savedStateHandle.remove<Uri>("CROPPED_IMAGE_URI")
                            savedStateHandle.remove<PhotoType>("PHOTO_TYPE")
                        }
                    }
                }
            }
        }
        // The back stack entry outlives this view, so the observer is attached there and detached
        // below.
        resultsNavEntry.lifecycle.addObserver(resultsObserver)

        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Without this removal, each recreated view would add another observer, and
                    // one crop result would be processed several times.
                    resultsNavEntry.lifecycle.removeObserver(resultsObserver)
                }
            }
        )

    }

    //region Calling photo intents
    private val takePictureLauncher = registerForActivityResult(TakePicture()) {
        // TakePicture reports true only when the image was saved. crop() then uses the view
        // model's temp file as its default argument.
        if (it) {
            crop()
        }
    }

    /**
     * uri is null when the user cancels the picker, and it is passed on unchanged.
     */
    private val choosePhotoLauncher = registerForActivityResult(OpenDocument()) { uri: Uri? ->
        viewModel.onPhotoSelected(args.photoType, uri)
    }

    //endregion

    internal fun updateImage(photoSource: Any?) {
        // photoSource is either the local file or the URL from the flow. The text view is shown on
        // cancel or error and hidden on success, so it stands in when no image can be shown.
        binding.photoView.run {
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(photoSource)
                    .target(this)
                    .listener(
                        object : ImageRequest.Listener {
                            override fun onStart(request: ImageRequest) {
                            }

                            override fun onCancel(request: ImageRequest) {
                                binding.textView.apply { isVisible = true }
                            }

                            override fun onError(request: ImageRequest, throwable: Throwable) {
                                binding.textView.apply { isVisible = true }
                            }

                            override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                                binding.textView.apply { isVisible = false }
                            }
                        }
                    )
                    .build()
            )
        }


    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.photo_menu_edit, menu)
        // Both items start hidden until the edit flows or onPrepareOptionsMenu reveal them.
        changePhoto = menu.findItem(R.id.menu_photo_change)?.apply { isVisible = false }
        deletePhoto = menu.findItem(R.id.menu_photo_delete)?.apply { isVisible = false }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // canEdit can return null, and comparing with true treats that as false. For example,
        // canEditHouseholdPhoto being null hides both items.
        val visible = canEdit(args.photoType) == true
        changePhoto?.isVisible = visible
        deletePhoto?.isVisible = visible
    }

    private fun canEdit(photoType: PhotoType): Boolean? =
        when (photoType) {
            PhotoType.HOUSEHOLD -> viewModel.canEditHouseholdPhoto
            PhotoType.INDIVIDUAL -> viewModel.canEditIndividualPhoto
        }

    /**
     * Select and take go through the view model, which replies on the event channel. Unmatched
     * items fall through to the superclass, which returns false by default.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_photo_select -> {
                viewModel.selectPhoto(args.photoType)
                true
            }

            R.id.menu_photo_take -> {
                viewModel.takePhoto(args.photoType)
                true
            }

            R.id.menu_photo_delete -> {
                promptDeletePhoto(args.photoType)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun promptDeletePhoto(photoType: PhotoType) {
        val context = context ?: return
        // The positive button shows a toast and then asks the view model to delete. The negative
        // button only dismisses the dialog.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.menu_photo_delete)
            .setMessage(R.string.menu_photo_delete_prompt)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton(R.string.delete) { _, _ ->
                Toast.makeText(context, R.string.photo_deleting, Toast.LENGTH_SHORT).show()
                viewModel.deletePhoto(photoType)
            }
            .setNegativeButton(R.string.cancel) { _, _ ->

            }
            .show()
    }

    /**
     * The default argument is evaluated per call, so each crop reads the current temp file. A null
     * file means no navigation happens.
     */
    private fun crop(file: File? = viewModel.getTempPhotoFile(args.photoType)) {
        file ?: return
        val navController = findNavController()
        // The same file URI is passed for both of the first two arguments, and the boolean is true
        // only for individual photos.
        val navDirections = ImagePreviewFragmentDirections.actionToImageCropFragment(
            file.toUri(),
            file.toUri(),
            args.photoType == PhotoType.INDIVIDUAL,
            args.photoType
        )
        navController.navigate(navDirections)
    }

    companion object {
        /**
         * Lets the document picker offer any image subtype.
         */
        private val MIME_TYPES = arrayOf("image/*")

        fun newInstance(photoType: PhotoType) =
            PhotoPreviewFragment().apply {
                // The bundle built here is what navArgs reads back into args.
                arguments = PhotoPreviewFragmentArgs(photoType).toBundle()
            }
    }

}
