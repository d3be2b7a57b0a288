/*
 * Shows a grid of library credits and opens a license screen for the one tapped. newInstance
 * stores the common and custom lists in the arguments. In onActivityCreated they are read back,
 * turned into a Library list by LibraryUtil and handed to LibrariesAdapter. The span count and
 * spacing are fixed earlier, in onViewCreated, from the screen width, and the same spacing feeds
 * the Decorator.
 */
package org.valnoria.mobile.about

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_libraries.*
import org.valnoria.mobile.about.adapter.LibrariesAdapter
import org.valnoria.mobile.about.util.LibraryUtil

class LibrariesFragment : Fragment(), LibrariesAdapter.OnLibraryClickListener {

    /**
     * Loaded from the arguments bundle key ARG_COMMON_LIBRARIES
     */
    lateinit var commonLibraries: ArrayList<CommonLibrary>


/**
 * Loaded from the arguments bundle key ARG_CUSTOM_LIBRARIES
 */
lateinit var customLibraries: ArrayList<Library>
private var libraries: List<Library> = ArrayList()

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                          savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_libraries, container, false)
        }

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        }

override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

            // Fills both lateinit fields; reading them before this point throws
            // UninitializedPropertyAccessException. arguments!! throws if the fragment was given
            // no arguments.
            bindArguments(arguments!!)

    // With no activity, libraries stays empty and the empty-state text is shown.
    activity?.let {
        val util = LibraryUtil(it.application)
        libraries = util.getLibraries(commonLibraries, customLibraries)
    }

            setAdapter()
            }

override fun onLibraryClick(library: Library) {
        val assetName = library.license?.assetName ?: library.licenseAssetName
        startActivity(getIntent(assetName, library))
    }

@Suppress("UNCHECKED_CAST")
private fun bindArguments(bundle: Bundle) {
        if (!bundle.containsKey(ARG_COMMON_LIBRARIES)) {
            throw IllegalStateException("Required Bundle value with key 'ARG_COMMON_LIBRARIES' was not found for 'commonLibraries'. If this field is not required add '@NotRequired' annotation")
        }
        commonLibraries = bundle.getParcelableArrayList(ARG_COMMON_LIBRARIES)
        if (!bundle.containsKey(ARG_CUSTOM_LIBRARIES)) {
            throw IllegalStateException("Required Bundle value with key 'ARG_CUSTOM_LIBRARIES' was not found for 'customLibraries'. If this field is not required add '@NotRequired' annotation")
        }
        customLibraries = bundle.getSerializable(ARG_CUSTOM_LIBRARIES) as ArrayList<Library>
    }

private fun getIntent(assetName: String?, library: Library): Intent {
        // Both branches send the same two extras; only the target activity differs. context!!
        // throws if the fragment is detached.
        return when (AboutDeviceUtil.isTv(context!!)) {
        true -> Intent(
        context,
        AboutTvLicenseActivity::class.java
).apply {
            putExtra("EXTRA_ASSET_NAME", assetName)
            putExtra("EXTRA_LIBRARY_NAME", library.name)
        }
        false -> Intent(
        context,
        AboutLicenseActivity::class.java
).apply {
            putExtra("EXTRA_ASSET_NAME", assetName)
            putExtra("EXTRA_LIBRARY_NAME", library.name)
        }
    }
    }

private fun setupRecyclerView() {
        val spacing = resources.getDimensionPixelSize(
        R.dimen.about_grid_space
)
        val spanCount = calculateSpanCount(spacing)

        val gridLayoutManager = GridLayoutManager(context, spanCount)
        // Every item takes one span, so a column is just position modulo spanCount. With 3 spans,
        // position 7 lands in column 1.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
        return 1
        }

        override fun getSpanIndex(position: Int, spanCount: Int): Int {
        return position % spanCount
        }
        }

        aboutLibrariesRecyclerView.layoutManager = gridLayoutManager
        aboutLibrariesRecyclerView.addItemDecoration(Decorator(spacing, spanCount))
        }

        /**
         * Reads the list's padding, so it must run after inflation. Each card needs its minimum
         * width plus space on both sides. For example, 1080 px of width, 300 px cards and 8 px
         * spacing give 1080 / 316 = 3 columns. A result of 0 is raised to 1.
         */
        private fun calculateSpanCount(space: Int): Int {
        val resources = getResources()

        val availableWidth = resources.displayMetrics.widthPixels - ViewCompat.getPaddingStart(
        aboutLibrariesRecyclerView
        ) - ViewCompat.getPaddingEnd(aboutLibrariesRecyclerView)

        var spanCount = availableWidth / (resources.getDimensionPixelSize(
        R.dimen.about_min_library_card_width
) + space * 2)
        if (spanCount <= 0) {
        spanCount = 1
        }

        return spanCount
        }

private fun setAdapter() {
        val adapter = LibrariesAdapter(
        resources,
        libraries
)
        adapter.setOnLibraryClickListener(this@LibrariesFragment)
        aboutLibrariesRecyclerView.adapter = adapter
        if (adapter.itemCount == 0) {
        aboutEmptyText.visibility = View.VISIBLE
        }
        }

/**
 * Adds doubled spacing above the first row and below the last row.
 */
private class Decorator(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    /**
     * The row is pos / spanCount; for example, pos 5 with 3 spans is row 1. The row-0 check comes
     * first, so a single-row grid doubles only the top.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
        val lastRow = (parent.adapter!!.itemCount - 1 - 1) / spanCount

        val pos = parent.getChildAdapterPosition(view)

        if (pos / spanCount == 0) {
            outRect.set(space, space * 2, space, space)
        } else if (pos / spanCount == lastRow) {
            outRect.set(space, space, space, space * 2)
        } else {
            outRect.set(space, space, space, space)
        }
    }
    }

    companion object {

        private const val ARG_COMMON_LIBRARIES = "ARG_COMMON_LIBRARIES"
        private const val ARG_CUSTOM_LIBRARIES = "ARG_CUSTOM_LIBRARIES"

        const val TAG = "LibrariesFragment"


        /**
         * Supplies both keys that bindArguments requires.
         */
        fun newInstance(commonLibraries: ArrayList<CommonLibrary>, customLibraries: ArrayList<Library>): LibrariesFragment {
            return LibrariesFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_COMMON_LIBRARIES, commonLibraries)
                    putSerializable(ARG_CUSTOM_LIBRARIES, customLibraries)
                }
            }
        }

    }
}
