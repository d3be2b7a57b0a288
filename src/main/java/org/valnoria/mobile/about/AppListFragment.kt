package org.valnoria.mobile.about

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.LoaderManager
import android.support.v4.content.Loader
import android.support.v4.view.ViewCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import org.valnoria.mobile.about.adapter.AppListAdapter
import org.valnoria.mobile.about.loader.AppListLoader

/**
 * A [android.support.v4.app.Fragment] that presents a grid of FeaturedApps.
 *
 */
internal class AppListFragment : Fragment(), LoaderManager.LoaderCallbacks<List<FeaturedApp>>, AppListAdapter.OnItemClickListener {
    private var adapter: AppListAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_app_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Results arrive through onLoadFinished on this fragment and are handed to the adapter.
        loaderManager.initLoader(LOADER_ID, null, this)
    }

    override fun onItemClick(featuredApp: FeaturedApp) {
        // The store link follows the installer, so the listing opens in the same store that
        // installed this app.
        val baseUri = if (appInstalledFromAmazonAppStore()) AMAZON_MARKET_BASE_URI else GOOGLE_MARKET_BASE_URI
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(baseUri + featuredApp.packageName))
        // The intent is launched only when some activity can handle the URI, which avoids
        // ActivityNotFoundException. It also does nothing while detached, when context is null.
        if (context?.let { storeIntent.resolveActivity(it.packageManager) } != null) {
            startActivity(storeIntent)
        }
    }

    /**
     * Confirms that this app was installed from the Amazon App Store
     *
     * @return true if the Amazon App Store installed this app.
     * False if another store was the installer.
     */
    fun appInstalledFromAmazonAppStore(): Boolean {
        val installerPackageName = context?.packageManager?.getInstallerPackageName(context?.packageName)
        // The Play Store installer gives false. An unknown (null) installer or any other store
        // also gives false; only the Amazon installer gives true.
        return if ("com.android.vending" == installerPackageName) {
            false
        } else "com.amazon.venezia" == installerPackageName
    }

    private fun setupRecyclerView() {
        val horizontalSecondarySpace: Int = resources.getDimensionPixelSize(R.dimen.about_grid_space)
        val layoutSpanCount = calculateSpanCount(horizontalSecondarySpace)
        val layoutManager = GridLayoutManager(context, layoutSpanCount)
        // Every item takes one span, and its column is position mod spanCount. For example, with 3
        // spans position 7 lands in column 1.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }

            override fun getSpanIndex(position: Int, spanCount: Int): Int {
                return position % spanCount
            }
        })
        // view is non-null here because this runs from onViewCreated.
        view!!.findViewById<RecyclerView>(R.id.aboutRecyclerView).setLayoutManager(layoutManager)
        view!!.findViewById<RecyclerView>(R.id.aboutRecyclerView).addItemDecoration(Decorator(horizontalSecondarySpace, layoutSpanCount))
        adapter = AppListAdapter(Glide.with(this))
        adapter?.setOnItemClickListener(this)
        view!!.findViewById<RecyclerView>(R.id.aboutRecyclerView).setAdapter(adapter)
    }

    /**
     * Calculates the width of the RecyclerView, the min width of the cards,
     * and the padding between each card in order to determine how many
     * [RecyclerView.ViewHolder]s can fit in a single row of the list.
     *
     * @return Integer of the total number of columns in the GridLayoutManager
     */
    private fun calculateSpanCount(horizontalSecondarySpace: Int): Int {
        val totalRowWidth = resources.displayMetrics.widthPixels - ViewCompat.getPaddingStart(view!!.findViewById<RecyclerView>(R.id.aboutRecyclerView)) - ViewCompat.getPaddingEnd(view!!.findViewById<RecyclerView>(R.id.aboutRecyclerView))
        // Each card needs its minimum width plus the decorator's space on both sides.
        val requiredWidth = resources.getDimensionPixelSize(R.dimen.about_min_app_card_width) + horizontalSecondarySpace * 2
        // For example, a 1080 px row with 300 px cards and 16 px space gives 1080 / 332 = 3
        // columns. A row narrower than one card is clamped to 1 column.
        val spanCount = totalRowWidth / requiredWidth
        return if (spanCount <= 0) {
            1
        } else spanCount
    }

    /**
     * {@inheritDoc}
     *
     *
     * Creates the [AppListLoader] that loads the Featured Apps.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<FeaturedApp>> {
        return AppListLoader(context!!)
    }

    /**
     * {@inheritDoc}
     *
     *
     * Loaded apps are applied to the list managed by the [AppListAdapter]
     */
    override fun onLoadFinished(loader: Loader<List<FeaturedApp>>, data: List<FeaturedApp>) {
        adapter?.setApps(data)
    }

    override fun onLoaderReset(loader: Loader<List<FeaturedApp>>) {
        // Nothing to do.
    }

    /**
     * Spaces the grid items, with extra space above the first row and below the last row.
     */
    private class Decorator(private val space: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
            val adapter = parent.adapter
            // Rows are numbered as position / spanCount; this value picks which row gets the
            // doubled bottom space.
            val lastRow = (adapter!!.itemCount - 1 - 1) / spanCount
            val position = parent.getChildAdapterPosition(view)
            // The first row gets double top space, and the row matching lastRow gets double bottom
            // space.
            if (position / spanCount == 0) {
                outRect.set(space, space * 2, space, space)
            } else if (position / spanCount == lastRow) {
                outRect.set(space, space, space, space * 2)
            } else {
                outRect.set(space, space, space, space)
            }
        }
    }

    companion object {
        const val TAG = "AppListFragment"
        private const val LOADER_ID = 0
        private const val GOOGLE_MARKET_BASE_URI = "market://details?id="
        private const val AMAZON_MARKET_BASE_URI = "http://www.amazon.com/gp/mas/dl/android?p="
    }
}
