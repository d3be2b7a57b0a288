/*
 * Shows an image in a crop view, lets the user rotate and crop it, and saves the result to a
 * target URI before returning to the previous screen. Fragment arguments supply the source and
 * target URIs, a circle flag and a photo type. onViewCreated builds a Compose toolbar, applies an
 * oval one-to-one crop when circle is set, and loads the image each time the view reaches STARTED.
 * Tapping Done saves asynchronously, stores a CropPhotoData under SAVE_PHOTO_DATA in the previous
 * back stack entry's saved state, and pops back.
 */
package org.valnoria.ldstools.ux.photo.crop

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.RotateLeft
import androidx.compose.material.icons.filled.RotateRight
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ImageCropFragmentBinding
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.mobile.cropper.CropImageView
import org.valnoria.mobile.delegate.autoCleared
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ImageCropFragment : Hilt_ImageCropFragment() {

    private var binding: ImageCropFragmentBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageCropFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        setupCropView()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle re-runs this block each time the view lifecycle re-enters
                // STARTED, so setImageUri is called again after every stop and restart of the
                // view.
                binding.cropImageView.setImageUri(imageUri)
            }
        }
    }

    /**
     * Each read parses the argument again; a missing "imageUri" string throws
     * IllegalArgumentException, so callers must always pass it.
     */
    private val imageUri: Uri
        get() {
            val uriFromArgs: String = arguments?.getString("imageUri")
                ?: throw IllegalArgumentException("Missing imageUri from arguments")
            return uriFromArgs.toUri()
        }

    private val saveUri: Uri
        get() {
            val uriFromArgs: String = arguments?.getString("saveUri")
                ?: throw IllegalArgumentException("Missing saveUri from arguments")
            return uriFromArgs.toUri()
        }

    /**
     * Bundle.getBoolean returns false for a missing key, so the throw fires only when arguments
     * itself is null; an absent "circle" key means a non-oval crop.
     */
    private val circle: Boolean
        get() = arguments?.getBoolean("circle")
            ?: throw IllegalArgumentException("Missing circle from arguments")

    /**
     * The safe cast makes a missing key and a value of another type fail the same way, by
     * throwing.
     */
    private val photoType: PhotoType
        get() = (arguments?.getSerializable("photoType") as? PhotoType)
            ?: throw IllegalArgumentException("Missing photoType from arguments")

    private fun setupToolbar() {
        binding.toolbarCompose.setContent {
            AppTheme {
                // The actions hold three icons: rotate by -90 and by 90 degrees, and Done, which
                // calls saveImage. The close icon navigates up without storing any result.
                ToolsAppBar(
                    title = stringResource(R.string.photo_crop_adjust),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavCloseIcon(onClick = { findNavController().navigateUp() })
                    },
                    actions = {
                        AppBarMenu(
                            menuItems = listOf(
                                AppBarMenuItem.Icon(
                                imageVector = Icons.Filled.RotateLeft,
                                text = { stringResource(R.string.photo_rotate_left) },
                                action = { binding.cropImageView.rotateImage(-90) }
                                    ),
                                AppBarMenuItem.Icon(
                                imageVector = Icons.Filled.RotateRight,
                                text = { stringResource(R.string.photo_rotate_right) },
                                action = { binding.cropImageView.rotateImage(90) }
                                    ),
                                AppBarMenuItem.Icon(
                                imageVector = Icons.Filled.Done,
                                text = { stringResource(R.string.ok) },
                                action = { saveImage() }
                                    ),
                            )
                        )
                    }
                )
            }
        }
    }

    private fun setupCropView() {
        // When circle is false, nothing is set here, so the crop view keeps the ratio and shape it
        // already has.
        if (circle) {
            binding.cropImageView.setAspectRatio(1, 1)
            binding.cropImageView.setFixedAspectRatio(true)
            binding.cropImageView.setCropShape(CropImageView.CropShape.OVAL)
        }
    }

    private fun saveImage() {
        // await suspends until the save finishes; a null result skips both storing and popping, so
        // the screen stays open.
        lifecycleScope.launch {
            binding.cropImageView.saveCropImageAsync(saveUri).await()
                ?.let { uri ->
                    findNavController().apply {
                        // The caller reads this entry after popBackStack returns to it; if there
                        // is no previous entry, nothing is stored, but the pop still runs.
                        previousBackStackEntry?.savedStateHandle?.set(
                            SAVE_PHOTO_DATA,
                            CropPhotoData(photoType, uri)
                        )
                        popBackStack()
                    }
                }
        }
    }

    companion object {
        /**
         * The key that the previous screen uses to read the crop result from its saved state.
         */
        const val SAVE_PHOTO_DATA = "SAVE_PHOTO_DATA"
    }
}
