/*
 * Shows serving missionaries in a scrolling list, one row each with a name, mission name,
 * background-loaded thumbnail, and map, email and address buttons. setData swaps in the list and
 * redraws every row. onCreateViewHolder builds a row and links its four holder-level hooks to the
 * adapter's missionary-level callbacks, and onBindViewHolder fills the row in. Clicks go from a
 * view to its holder hook, then to the missionary at the row's current position. Dependencies are
 * injected when the adapter is constructed.
 */
package org.valnoria.ldstools.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import javax.inject.Inject
import javax.inject.Provider
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.missionary.Missionary
import org.valnoria.ldstools.task.AsyncThumbnailUtil
import org.valnoria.ldstools.task.MissionaryImageDownloadTask
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameAndAdditionalInfoView
import org.valnoria.ldstools.util.PlayServicesUtil
import org.valnoria.mobile.ui.ext.setVisible

/**
 * Adapter for a list of serving missionaries.
 */
class ServingMissionaryListAdapter : RecyclerView.Adapter<ServingMissionaryListAdapter.ViewHolder>() {

    /**
     * These are lateinit, so reading any of them before the injection in init runs would throw.
     */
    @Inject lateinit var playServicesUtil: PlayServicesUtil
    @Inject lateinit var asyncThumbnailUtil: AsyncThumbnailUtil<Boolean>
    /**
     * get() is called on every bind, so each row fill asks the provider for a task instead of
     * reusing one.
     */
    @Inject lateinit var missionaryImageDownloadTaskProvider: Provider<MissionaryImageDownloadTask>

    /**
     * All four default to no-ops. Callers replace them to receive the missionary whose row or
     * button was tapped.
     */
    var missionaryClickListener: (Missionary) -> Unit = {}
    var emailClickListener: (Missionary) -> Unit = {}
    var mapClickListener: (Missionary) -> Unit = {}
    var addressClickListener: (Missionary) -> Unit = {}

    /**
     * Keeps the given list reference as it is and redraws all rows with no item diffing.
     */
    fun setData(missionaryList: List<Missionary>) {
        this.missionaryList = missionaryList
        notifyDataSetChanged()
    }

    /**
     * Starts empty, so the list shows zero rows until setData is called.
     */
    private var missionaryList: List<Missionary> = ArrayList()

    init {
        Injector.get().inject(this)
    }

    override fun getItemCount(): Int {
        return missionaryList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServingMissionaryListAdapter.ViewHolder {
        val holder = ViewHolder(parent)
        // Each lambda reads the holder's adapterPosition when clicked, not the bound position, so
        // a tap reports the missionary now at that row after inserts or removals. During a layout
        // pass the position can be RecyclerView.NO_POSITION (-1), and a tap with no row in the list
        // is ignored.
        holder.missionaryClickListener = { missionaryList.getOrNull(it.adapterPosition)?.let(missionaryClickListener) }
        holder.emailClickListener = { missionaryList.getOrNull(it.adapterPosition)?.let(emailClickListener) }
        holder.mapClickListener = { missionaryList.getOrNull(it.adapterPosition)?.let(mapClickListener) }
        holder.addressClickListener = { missionaryList.getOrNull(it.adapterPosition)?.let(addressClickListener) }
        return holder
    }

    /**
     * position always lies within getItemCount, so direct indexing is valid here.
     */
    override fun onBindViewHolder(holder: ServingMissionaryListAdapter.ViewHolder, position: Int) {
        with(holder.itemView) {
            val c = context
            val missionary = missionaryList[position]

            holder.missionaryThumbnailWithNameView.apply {
                name = missionary.getMissionaryNameWithTitle(c)
                additionalInformation = missionary.missionName
                // Each bind, including a recycled row, starts a new load aimed at this row's image
                // view.
                asyncThumbnailUtil.executeAsync(missionaryImageDownloadTaskProvider.get().init(missionary.individualId, individualThumbnailImageView), false)
            }

            // A null or blank mission name hides the map button, so a name of "  " yields false.
            holder.missionMapButton.setVisible(missionary.missionName?.isNotBlank() ?: false)
            holder.missionaryEmailButton.setVisible(missionary.hasEmailAddress())
            holder.missionAddressButton.setVisible(missionary.hasMissionAddress())
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.missionary_serving_list_item, parent, false)) {
        val missionaryThumbnailWithNameView: IndividualThumbnailWithNameAndAdditionalInfoView = itemView.findViewById<IndividualThumbnailWithNameAndAdditionalInfoView>(R.id.missionaryThumbnailWithNameView)
        val missionMapButton: View = itemView.findViewById<ImageButton>(R.id.mapImageButton)
        val missionaryEmailButton: View = itemView.findViewById<ImageButton>(R.id.emailImageButton)
        val missionAddressButton: View = itemView.findViewById<ImageButton>(R.id.placeImageButton)

        /**
         * Hooks receive the holder rather than a position, so the adapter can look up the row when
         * the click happens.
         */
        var missionaryClickListener: (ServingMissionaryListAdapter.ViewHolder) -> Unit = {}
        var emailClickListener: (ServingMissionaryListAdapter.ViewHolder) -> Unit = {}
        var mapClickListener: (ServingMissionaryListAdapter.ViewHolder) -> Unit = {}
        var addressClickListener: (ServingMissionaryListAdapter.ViewHolder) -> Unit = {}

        /**
         * Set once at creation. Each view listener calls the current hook value, so hooks assigned
         * later in onCreateViewHolder still take effect.
         */
        init {
            missionaryThumbnailWithNameView.setOnClickListener { missionaryClickListener(this) }
            missionaryEmailButton.setOnClickListener { emailClickListener(this) }
            missionMapButton.setOnClickListener { mapClickListener(this) }
            missionAddressButton.setOnClickListener { addressClickListener(this) }
        }
    }
}
