/*
 * Shows people's temple recommend status rows under sticky section headers in a RecyclerView. A
 * diff-based adapter compares items by their type code (1 for a person row, 2 for a header) and
 * rebinds only rows whose shown fields differ. The report section fixed at construction picks the
 * header layout and decides which of status and expiration each row shows. setData replaces the
 * list and, in stake view, adds unit names to the rows.
 */
package org.valnoria.ldstools.ui.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

import kotlinx.android.synthetic.main.list_item_default_alpha_header_sticky.view.*
import kotlinx.android.synthetic.main.list_item_default_header_sticky.view.*
import kotlinx.android.synthetic.main.temple_recommend_status_list_item.view.*

import org.valnoria.ldstools.R
import org.valnoria.ldstools.api.temple.TempleRecommendDetailStatus
import org.valnoria.ldstools.api.temple.TempleRecommendStatusSection
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusView
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.util.ext.toStickyHeaderList
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

class TempleRecommendStatusAdapter(
    private val reportSection: TempleRecommendStatusSection,
    private val dateUtil: DateUtil,
    private val stringUtil: StringUtil
) : RecyclerViewDiffAdapter<ListItemWithHeader<TempleRecommendStatusView, out CharSequence>, RecyclerView.ViewHolder>(), StickyHeaderHandler {
    /**
     * When true, each row shows its unit name as a subtitle; it starts false until setData sets
     * it.
     */
    private var stakeView = false

    override fun getItemViewType(position: Int): Int {
        val itemWithHeader = items[position]
        // Only the ACTIVE and ALL sections use the alphabetical header layout; every other section
        // uses the default header layout.
        val alphaHeader = (reportSection == TempleRecommendStatusSection.ACTIVE) || (reportSection == TempleRecommendStatusSection.ALL)
        return when {
            // Type 2 marks a header and type 1 marks a person row; any other type code throws.
            itemWithHeader.type == 2 && alphaHeader -> ViewType.ALPHA_HEADER.ordinal
            itemWithHeader.type == 2 && !alphaHeader -> ViewType.HEADER.ordinal
            itemWithHeader.type == 1 -> ViewType.VIEW.ordinal
            else -> throw IllegalStateException("Unable to determine view type.")
        }
    }

    override fun areItemsTheSame(oldItem: ListItemWithHeader<TempleRecommendStatusView, out CharSequence>, newItem: ListItemWithHeader<TempleRecommendStatusView, out CharSequence>): Boolean {
        // A header and a row are never the same item, even if their other fields match.
        if (oldItem.type != newItem.type) {
            return false
        }

        return when (oldItem.type) {
            // Rows match by person id and headers by their text, so a renamed header counts as a
            // removed item plus an added one.
            1 -> oldItem.item?.id == newItem.item?.id
            2 -> oldItem.header == newItem.header
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ListItemWithHeader<TempleRecommendStatusView, out CharSequence>, newItem: ListItemWithHeader<TempleRecommendStatusView, out CharSequence>): Boolean {
        return when (oldItem.type) {
            1 -> {
                val oldTempleRecommendFunctionItem = oldItem.item
                val newTempleRecommendFunctionItem = newItem.item
                // Only these four fields are compared, so a change in any other field, such as
                // individualLdsId, still counts as equal contents.
                oldTempleRecommendFunctionItem?.individualName == newTempleRecommendFunctionItem?.individualName && oldTempleRecommendFunctionItem?.expirationDate == newTempleRecommendFunctionItem?.expirationDate && oldTempleRecommendFunctionItem?.statusDetail == newTempleRecommendFunctionItem?.statusDetail && oldTempleRecommendFunctionItem?.unitName == newTempleRecommendFunctionItem?.unitName
            }
            2 -> oldItem.header == newItem.header
            else -> false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns ViewType ordinals, so indexing values() turns the int back into
        // the enum.
        val type = ViewType.values()[viewType]
        return when (type) {
            ViewType.HEADER -> {
                HeaderViewHolder(parent)
            }
            ViewType.ALPHA_HEADER -> {
                AlphaHeaderViewHolder(parent)
            }
            ViewType.VIEW -> {
                ViewHolder(parent).apply {
                    // The listener is set once per holder but reads the onClick property each time
                    // a row is clicked, so assigning onClick later still takes effect.
                    setOnClickListener {
                        val thumbnailImageView = itemView.individual_thumbnail_image_view
                        onClick(thumbnailImageView)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding by position looks up the item and passes it to the item-based overload below.
        onBindViewHolder(holder, items[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItemWithHeader<TempleRecommendStatusView, out CharSequence>) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.itemView.list_view_header_name.text = item.header
            }
            is AlphaHeaderViewHolder -> {
                holder.itemView.headerTextView.text = item.header
            }
            is ViewHolder -> {
                holder.bind(item.item)
            }
        }
    }

    /**
     * The sticky header library receives the items converted by toStickyHeaderList instead of the
     * raw list.
     */
    override fun getAdapterData(): List<*> = items.toStickyHeaderList()

    /**
     * Convenience method for updating the list
     */
    fun setData(templeRecommendStatusViewList: List<ListItemWithHeader<TempleRecommendStatusView, out CharSequence>>, stakeView: Boolean) {
        // stakeView is not part of areContentsTheSame, so rows with unchanged data would keep a
        // stale subtitle. Emptying the list first makes every row bind again when the mode flips.
        if (this.stakeView != stakeView) {
            items = emptyList()
        }
        this.stakeView = stakeView
        items = templeRecommendStatusViewList
    }

    /**
     * Receives the thumbnail view of the clicked row and does nothing until a caller assigns it.
     */
    var onClick: (IndividualThumbnailImageView) -> Unit = { }

    private fun ViewHolder.bind(templeRecommendStatusView: TempleRecommendStatusView?) {
        // Nothing is bound for an empty item
        templeRecommendStatusView ?: return

        // Set name
        with(itemView) {
            individual_name.text = stringUtil.getHighlightedLastName(templeRecommendStatusView.individualName)
            individual_thumbnail_image_view.setIndividualId(templeRecommendStatusView.id)
            individual_thumbnail_image_view.loadPhoto(templeRecommendStatusView.individualLdsId)
        }


        // Outside stake view the subtitle is set to null, which the visibility step at the end
        // turns into a hidden view.
        val unitName = if (stakeView) {
            templeRecommendStatusView.unitName
        } else {
            null
        }
        itemView.list_view_item_unit_subtitle.text = unitName

        // Set other
        val expirationDate = dateUtil.formatMonthYear(templeRecommendStatusView.expirationDate)

        // With expiration formatted as month and year, ALL and ACTIVE show status and expiration,
        // EXPIRED and OTHER show only expiration, and EXPIRING shows neither.
        when (reportSection) {
            TempleRecommendStatusSection.ALL,
            TempleRecommendStatusSection.ACTIVE -> {
                val statusDetail = templeRecommendStatusView.statusDetail

                // Set the text
                itemView.status.apply {
                    // An ACTIVE person gets empty status text, so the label is hidden. Any other
                    // status shows its own string and color.
                    if (statusDetail != TempleRecommendDetailStatus.ACTIVE) {
                        text = itemView.context.getString(statusDetail.stringResId)

                        // Set the color
                        setTextColor(ContextCompat.getColor(itemView.context, statusDetail.colorResId))
                    } else {
                        text = ""
                    }
                }

                itemView.expiration.text = expirationDate
            }
            TempleRecommendStatusSection.EXPIRED,
            TempleRecommendStatusSection.OTHER -> {
                // Display expiration date and nothing else
                itemView.expiration.text = expirationDate
                // Status is set to null so that the visibility step hides it.
                itemView.status.text = null
            }
            // In the EXPIRING section both texts are cleared, so a row shows only the name, the
            // thumbnail and perhaps the unit subtitle.
            TempleRecommendStatusSection.EXPIRING -> {
                itemView.expiration.text = null
                itemView.status.text = null
            }
        }

        // Set visibilities after setting the data
        with(itemView) {
            // This must run after every text is set: each view is shown only when its text is
            // neither null nor blank, so a recycled row never keeps an old text visible.
            list_view_item_unit_subtitle.setVisible(!list_view_item_unit_subtitle.text.isNullOrBlank())
            status.setVisible(!status.text.isNullOrBlank())
            expiration.setVisible(!expiration.text.isNullOrBlank())
        }
    }

    /**
     * Holds the default sticky header layout, whose text is set in onBindViewHolder.
     */
    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_default_header_sticky, parent, false)
    )

    /**
     * Holds the alphabetical sticky header layout used by the ACTIVE and ALL sections.
     */
    class AlphaHeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_default_alpha_header_sticky, parent, false)
    )

    /**
     * Holds one person row, filled in by the private bind extension.
     */
    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.temple_recommend_status_list_item, parent, false)
    )

    /**
     * The ordinals of these values are the view type ints passed between getItemViewType and
     * onCreateViewHolder.
     */
    enum class ViewType { HEADER, ALPHA_HEADER, VIEW }
}
