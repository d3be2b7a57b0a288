/*
 * Shows the user's starred additional units in a reorderable list and forwards every user action
 * to an injected presenter. Injection happens at construction. Once the view exists, the presenter
 * is bound to this fragment and the recycler is built. Between onStart and onStop the presenter is
 * registered and asked to load data, and it answers through showAdditionalUnits, showEmpty,
 * showSnackbar, removeItem and close. Rows are reordered by a touch helper whose state listener
 * hands the adapter's final order to the presenter once a drag ends.
 */
package org.valnoria.ldstools.ux.additionalunit.starred

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.support.v7.widget.helper.StatefulItemTouchHelper
import android.view.View

import com.devbrackets.android.recyclerext.adapter.helper.SimpleElevationItemTouchHelperCallback
import com.devbrackets.android.recyclerext.decoration.StickyHeaderDecoration

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_recycler.*

import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnit
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.adapter.StarredAdditionalUnitsAdapter
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment
import org.valnoria.ldstools.ux.additionalunit.sync.StarredAdditionalUnitContract
import org.valnoria.mobile.ui.ext.setVisible

class StarredAdditionalUnitsFragment : LDSToolsFragment(), StarredAdditionalUnitContract.View {

    @Inject lateinit var prefs: Prefs

    @Inject lateinit var presenter: StarredAdditionalUnitPresenter

    private lateinit var adapter: StarredAdditionalUnitsAdapter

    /**
     * Holds whether the touch helper's last reported action state was a drag, so the listener can
     * spot the moment dragging stops.
     */
    private var reorderingInProcess: Boolean = false

    /**
     * Each color is resolved on first access and stays null if the fragment has no context then,
     * so the adapter may receive nulls.
     */
    private val defaultTextColorInt: Int? by lazy { context?.let { ContextCompat.getColor(it, R.color.default_text) } }
    private val subtitleTextColorInt: Int? by lazy { context?.let { ContextCompat.getColor(it, R.color.default_text_subtitle) } }
    private val purpleColorInt: Int? by lazy { context?.let { ContextCompat.getColor(it, R.color.purple_status) } }

    /**
     * Injecting in the constructor means prefs and presenter are set before any lifecycle callback
     * reads them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        empty_text.setText(R.string.sync_empty_starred_units)

        // Binding here, before onStart calls loadData, means the presenter's view callbacks reach
        // an adapter that setupRecyclerView has already built.
        presenter.init(this)
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        presenter.register()
        presenter.loadData()
    }

    override fun onStop() {
        // Unregisters before super.onStop, the reverse of onStart's order.
        presenter.unregister()
        super.onStop()
    }

    override fun showAdditionalUnits(additionalUnitList: List<AdditionalUnit>) {
        recycler_view.setVisible(true)
        empty_text.setVisible(false)
        // The whole data set is handed over at once; showEmpty leaves the old list in the adapter
        // and only swaps which view is visible.
        adapter.list = additionalUnitList
    }

    override fun showEmpty() {
        recycler_view.setVisible(false)
        empty_text.setVisible(true)
    }

    override fun showSnackbar(item: AdditionalUnit) {
        val color = context?.let { ContextCompat.getColor(it, R.color.snackbar_action) }
        // Undo passes the same item back to presenter.undoStarClick, and the action color is set
        // only when a context gave one.
        val snackbar = Snackbar.make(recycler_view, item.name, Snackbar.LENGTH_LONG).setAction(R.string.undo) {
            presenter.undoStarClick(item)
        }
        color?.let { snackbar.setActionTextColor(it) }
        snackbar.show()
    }

    override fun removeItem(item: AdditionalUnit) {
        adapter.remove(item)
    }

    override fun close() {
        activity?.finish()
    }

    override val layoutResourceId: Int
        get() = R.layout.fragment_recycler

    private fun setupRecyclerView() {
        val syncedAdditionalUnit = prefs.syncedAdditionalUnit
        adapter = StarredAdditionalUnitsAdapter(syncedAdditionalUnit, defaultTextColorInt, subtitleTextColorInt, purpleColorInt).apply {
            // A row tap asks the presenter to add that unit, while a star tap passes the item, its
            // star flag and the adapter's current list.
            itemClickListener = { item -> presenter.addUnit(item) }
            starClickListener = { item, isStarred -> presenter.onStarClick(item, isStarred, adapter.list) }
        }

        with(recycler_view) {
            adapter = this@StarredAdditionalUnitsFragment.adapter
            layoutManager = LinearLayoutManager(this@StarredAdditionalUnitsFragment.context)
            addItemDecoration(StickyHeaderDecoration(recycler_view))
        }

        setupStatefulItemTouchHelper()
    }

    private fun setupStatefulItemTouchHelper() {
        val dragElevationIncrease = resources.getDimensionPixelSize(R.dimen.drag_elevation_increase).toFloat()
        val elevationItemTouchHelperCallback = ItemTouchCallback(adapter, dragElevationIncrease)
        StatefulItemTouchHelper(elevationItemTouchHelperCallback).apply {
            setOnActionStateChangedListener {
                // Example: a drag reports ACTION_STATE_DRAG and sets the flag true. The next state
                // change sees wasReordering true, saves the order once and resets the flag. State
                // changes outside a drag save nothing.
                val wasReordering = reorderingInProcess
                reorderingInProcess = it == ItemTouchHelper.ACTION_STATE_DRAG

                // Persist the new order once a drag has ended
                if (wasReordering) {
                    // toList hands the presenter a separate list rather than the adapter's live
                    // one.
                    presenter.saveOrder(adapter.list.toList())
                }
            }

            attachToRecyclerView(recycler_view)
            // Long-press dragging is off in the callback, so drags start only through whatever the
            // adapter does with this helper.
            adapter.itemTouchHelper = this
        }
    }


    /**
     * Allows only up and down drags, with swipe flags 0, and raises the dragged row by the pixel
     * size read from drag_elevation_increase.
     */
    private class ItemTouchCallback(
            val adapter: StarredAdditionalUnitsAdapter,
            dragElevationDp: Float
    ) : SimpleElevationItemTouchHelperCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            0,
            dragElevationDp
    ) {

        override fun isItemViewSwipeEnabled(): Boolean = false

        override fun isLongPressDragEnabled(): Boolean = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // The adapter moves the item at once as the row passes over another. Returning true
            // tells ItemTouchHelper the move was accepted.
            adapter.move(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Ignored
        }
    }


    /**
     * Builds a plain instance with no arguments, and injection still runs in init.
     */
    companion object {
        @JvmStatic
        fun newInstance(): StarredAdditionalUnitsFragment {
            return StarredAdditionalUnitsFragment()
        }
    }
}
