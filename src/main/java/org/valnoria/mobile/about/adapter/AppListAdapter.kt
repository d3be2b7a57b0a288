/*
 * Feeds a RecyclerView with featured apps, each row showing a name and an icon loaded through the
 * given Glide RequestManager. setApps replaces the whole list and redraws every row. A row click
 * passes the tapped app to the optional listener.
 */
package org.valnoria.mobile.about.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

import org.valnoria.mobile.about.FeaturedApp
import org.valnoria.mobile.about.R

class AppListAdapter(private val requestManager: RequestManager) : RecyclerView.Adapter<AppListAdapter.AppListViewHolder>() {

    private var apps: List<FeaturedApp> = emptyList()
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Set once the first row has taken focus, so later rebinds of position 0 do not pull focus
     * back.
     */
    private var focused = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_app, parent, false)
        val viewHolder = AppListViewHolder(itemView)
        itemView.setOnClickListener {
            // The position is read at click time because the row may have moved since binding; -1
            // (NO_POSITION) means the holder has no valid item, so the click is dropped.
            val position = viewHolder.adapterPosition
            if (position != -1) {
                val app = apps[position]
                onItemClickListener?.onItemClick(app)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val app = apps[position]
        holder.appNameTextView.text = app.name
        if (position == 0 && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }
        // fitCenter scales the icon to fit inside the ImageView while keeping its aspect ratio.
        requestManager.load(app.iconUrl).apply(RequestOptions().fitCenter()).into(holder.appIconImageView)
    }

    override fun getItemCount(): Int = apps.size

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setApps(featuredApps: List<FeaturedApp>) {
        this.apps = featuredApps
        notifyDataSetChanged()
    }

    class AppListViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        val appNameTextView: TextView = itemView.findViewById(R.id.appName)
        val appIconImageView: ImageView = itemView.findViewById(R.id.appIcon)
    }

    interface OnItemClickListener {
        fun onItemClick(app: FeaturedApp)
    }
}
