/*
 * Shows one temple's details full screen under a collapsing header photo. After inflating the
 * layout, it wires back navigation and app bar listeners, then collects the view model's temple
 * details flow. Each emitted value loads the temple photo twice through Coil and sets the temple
 * name. The toolbar title shows the name only while the header is almost fully collapsed.
 * Pull-to-refresh works only while the app bar is fully expanded.
 */
package org.valnoria.ldstools.ux.temple.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.Coil
import coil.request.ImageRequest
import coil.transform.BlurTransformation
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.TempleDetailsFragmentBinding
import org.valnoria.ldstools.ux.directory.detail.ScrimImageViewTarget
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class TempleDetailsFragment : Hilt_TempleDetailsFragment() {

    private lateinit var binding: TempleDetailsFragmentBinding

    override val inViewPager = false
    override val recyclerView: RecyclerView get() = binding.recyclerView
    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefreshLayout

    //// LIFECYCLE ////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TempleDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("Temple Details")

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // An offset of 0 means the app bar is fully expanded. Any scroll into the header disables
        // the refresh gesture.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            binding.swipeRefreshLayout.isEnabled = offset == 0
        })

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(viewLifecycleOwner)
        val templeDetails = viewModel.templeDetails
        // The scope belongs to the view lifecycle, so collection ends when the view is destroyed.
        // launchWhenStarted suspends it while the view is below STARTED.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            templeDetails.collect {
                loadTemplePhoto(it.unitNumber)
                setTempleName(it.name)
            }
        }
    }

    private fun loadTemplePhoto(unitNumber: Long) {
        val url = photoRepository.getTemplePhotoUrl(unitNumber)

        // Both requests use the same URL. This one draws a blurred copy into the background view.
        Coil.imageLoader(binding.templeBlurredImageView.context).enqueue(
            ImageRequest.Builder(binding.templeBlurredImageView.context)
                .data(url)
                .target(binding.templeBlurredImageView)
                .transformations(
                    BlurTransformation(binding.templeBlurredImageView.context)
                ).build()
        )

        // The second copy goes through ScrimImageViewTarget, which is given the image view and
        // both scrim views.
        Coil.imageLoader(binding.templeImageView.context).enqueue(
            ImageRequest.Builder(binding.templeImageView.context)
                .data(url)
                .target(
                    ScrimImageViewTarget(
                        binding.templeImageView,
                        arrayOf(
                            binding.photoScrimBottom,
                            binding.photoScrimTop
                        )
                    )
                ).build()
        )
    }

    private fun setTempleName(name: String) {
        binding.templeNameTextView.text = name
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var isShow = false
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The scroll range is read on the first callback and reused after that.
                if (scrollRange == -1)
                    scrollRange = appBarLayout.totalScrollRange

                // verticalOffset runs from 0 down to minus the scroll range. With a range of 300,
                // an offset of -298 gives 2 and shows the title, while -297 gives 3 and clears it
                // if it is shown.
                if (scrollRange + verticalOffset <= 2) {
                    binding.collapsingToolbarLayout.title = name
                    isShow = true
                } else if (isShow) {
                    binding.collapsingToolbarLayout.title = ""
                    isShow = false
                }
            }
        })
    }
}
