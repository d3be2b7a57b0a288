/*
 * A RecyclerView adapter that shows Missionary rows, each with a name thumbnail and a mission
 * phone row. Callers set phoneClickListener and messageClickListener and pass rows through
 * setData, which replaces the whole list. Each ViewHolder sends taps on its phone row and message
 * button to its own callbacks, and onCreateViewHolder points those callbacks at the adapter's
 * listeners. onBindViewHolder fills in the text and starts an asynchronous thumbnail download on
 * every bind, using the injected utilities.
 */
package org.valnoria.ldstools.ui.adapter

import android.os.AsyncTask
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import javax.inject.Inject
import javax.inject.Provider
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.missionary.Missionary
import org.valnoria.ldstools.task.AsyncThumbnailUtil
import org.valnoria.ldstools.task.MissionaryImageDownloadTask
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView
import org.valnoria.mobile.ui.ext.setVisible

/**
 * Adapter for a list of Individuals they have a phone number for.
 */
class IndividualWithPhoneListAdapter() : RecyclerView.Adapter<IndividualWithPhoneListAdapter.ViewHolder>() {

    @Inject
    lateinit var asyncThumbnailUtil: AsyncThumbnailUtil<Boolean>

    @Inject
    lateinit var missionaryImageDownloadTaskProvider: Provider<MissionaryImageDownloadTask>

    var phoneClickListener: (Missionary) -> Unit = {}
    var messageClickListener: (Missionary) -> Unit = {}

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private var companionshipList: List<Missionary> = ArrayList()

    init {
        // The lateinit fields are read in onBindViewHolder, so injection has to run here at
        // construction, before any row is bound.
        Injector.get().inject(this)
    }

    fun setData(companionshipList: List<Missionary>) {
        this.companionshipList = companionshipList
        // There is no diffing, so every visible row is rebound and each one starts a new thumbnail
        // download.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = companionshipList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent).apply {
        // Listeners are read when a click happens, not when the holder is created, so replacing
        // phoneClickListener later still takes effect on recycled rows. The lookup uses
        // adapterPosition, so it follows the row's current position in companionshipList; a tap
        // with no position (-1) is ignored.
        onPhoneClick = { companionshipList.getOrNull(it.adapterPosition)?.let(phoneClickListener) }
        onMessageClick = { companionshipList.getOrNull(it.adapterPosition)?.let(messageClickListener) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val missionary = companionshipList[position]
        context.apply {
            with(holder) {
                // Visibility is set on every bind because holders are recycled; otherwise a row
                // for someone without a mission phone could keep a previous row's phone layout.
                phoneLayout.setVisible(missionary.hasMissionPhone())
                phoneNumberTextView.text = missionary.missionPhone
                thumbnailWithView.setName(missionary.getMissionaryNameWithTitle(context), false)
                // A task is requested from the provider on each bind. The cast matches the
                // AsyncTask<Any, *, *> parameter type of executeAsync.
                @Suppress("UNCHECKED_CAST")
                asyncThumbnailUtil.executeAsync(missionaryImageDownloadTaskProvider.get().init(missionary.individualId, thumbnailWithView.individualThumbnailImageView) as AsyncTask<Any, *, *>, false)
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_individual_with_phone, parent, false)) {

        val thumbnailWithView: IndividualThumbnailWithNameView = itemView.findViewById<IndividualThumbnailWithNameView>(R.id.individualThumbnailWithNameView)
        val phoneLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.phone_row)
        val phoneNumberTextView: TextView = itemView.findViewById<TextView>(R.id.phone_number)
        val messageImageButton: ImageView = itemView.findViewById<ImageView>(R.id.phone_send_message)

        init {
            // These lambdas read onPhoneClick and onMessageClick only when a click happens, so the
            // values the adapter assigns after construction are the ones used.
            phoneLayout.setOnClickListener {
                onPhoneClick(this@ViewHolder)
            }

            messageImageButton.setOnClickListener {
                onMessageClick(this@ViewHolder)
            }
        }

        /**
         * No-op defaults until onCreateViewHolder replaces them.
         */
        var onPhoneClick: (ViewHolder) -> Unit = {}
        var onMessageClick: (ViewHolder) -> Unit = {}
    }

}
