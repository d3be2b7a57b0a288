/*
 * Shows a fixed three-row About list (terms, privacy, acknowledgements) and forwards row clicks to
 * AboutViewModel. Until setAdapterItems supplies data, the list reports no rows. Supplying data
 * forces a full rebind. Rows are identified only by the position constants, so binding and click
 * handling must agree on them. The first time the terms row is bound, it requests focus.
 */
package org.valnoria.mobile.about.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.ux.about.AboutViewModel

class AboutAdapter(private val viewModel: AboutViewModel) : RecyclerView.Adapter<AboutAdapter.AboutViewHolder>() {

    companion object {
        private const val ITEM_COUNT = 3
        private const val TERMS_POSITION = 0
        private const val PRIVACY_POSITION = 1
        private const val ACKNOWLEDGEMENTS_POSITION = 2
    }

    private var adapterItems: AboutAdapterItems? = null

    fun setAdapterItems(adapterItems: AboutAdapterItems) {
        this.adapterItems = adapterItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Once items are set, the row count is fixed at three whatever the data holds.
        return if (adapterItems == null) 0 else ITEM_COUNT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_about_default, parent, false)
        return AboutViewHolder(view).also { viewHolder ->
            view.setOnClickListener {
                // The position is read at click time because holders are recycled. NO_POSITION,
                // for example during a pending layout or after removal, drops the click.
                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                    onClick(viewHolder)
                }
            }
        }
    }

    private fun onClick(holder: AboutViewHolder) {
        when (holder.adapterPosition) {
            TERMS_POSITION -> adapterItems?.let { viewModel.onTermsClick(it.terms) }
            PRIVACY_POSITION -> adapterItems?.let { viewModel.onPrivacyClick(it.privacy) }
            // With a null filename the acknowledgements row is still shown, but clicking it does
            // nothing.
            ACKNOWLEDGEMENTS_POSITION -> adapterItems?.acknowledgementsFilename?.let { viewModel.onAcknowledgementsClick(it) }
        }
    }

    /**
     * Set after the first focus request so that later rebinds don't pull focus back to the terms
     * row.
     */
    private var focused: Boolean = false

    override fun onBindViewHolder(holder: AboutViewHolder, position: Int) {
        val context = holder.itemView.context
        val title: String
        val subtitle: String?
        when (position) {
            TERMS_POSITION -> {
                title = context.getString(R.string.about_terms_of_use)
                subtitle = context.getString(R.string.about_updated, adapterItems?.terms?.updated ?: "")
            }
            PRIVACY_POSITION -> {
                title = context.getString(R.string.about_privacy_policy)
                subtitle = context.getString(R.string.about_updated, adapterItems?.privacy?.updated ?: "")
            }
            ACKNOWLEDGEMENTS_POSITION -> {
                title = context.getString(R.string.about_acknowledgements)
                subtitle = null
            }
            else -> throw IllegalStateException("Invalid position: $position")
        }

        holder.title.text = title
        // A null subtitle clears any text left over when a holder is reused from another row.
        holder.subtitle.text = subtitle

        if (position == TERMS_POSITION && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }
    }

    class AboutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = itemView.findViewById(R.id.aboutTitleText)
        val subtitle: TextView = itemView.findViewById(R.id.aboutSubtitleText)
    }

    /**
     * Terms and privacy are required, while acknowledgements may be absent.
     */
    data class AboutAdapterItems(
        val terms: Terms,
        val privacy: Privacy,
        val acknowledgementsFilename: String?
    )
}
