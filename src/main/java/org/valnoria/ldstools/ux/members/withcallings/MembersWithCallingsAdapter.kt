/*
 * Shows members and their callings in a RecyclerView, split by sticky headers, with every row a
 * ListItemWithHeader that carries either a header string or a MemberWithCalling. getItemViewType
 * reads each entry's own type, onCreateViewHolder builds a header or member holder from it, and
 * onBindViewHolder fills in the header text or a multi-line info block. The lines in that block
 * depend on the reportSection chosen at construction, and the unitNumber property decides whether
 * a member's unit name is shown. DiffUtil treats two member rows as the same when both the
 * individual and household UUIDs match.
 */
package org.valnoria.ldstools.ux.members.withcallings

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.IndividualThumbnailWithNameAndAdditionalInfoBinding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderStickyBinding
import org.valnoria.ldstools.model.data.position.MemberWithCalling
import org.valnoria.ldstools.model.data.position.MembersWithCallingsSection
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class MembersWithCallingsAdapter(
    private val viewModel: MembersWithCallingsViewModel,
    private val reportSection: MembersWithCallingsSection,
    private val dateUtil: DateUtil,
    private val stringUtil: StringUtil,
) : ListAdapter<ListItemWithHeader<MemberWithCalling, String>, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * Reference unit for comparison with each member's unit; the default 0L means any member with
     * a nonzero unitNumber gets a unit-name line until this is set.
     */
    var unitNumber: Long by adapterNotifyProperty(0L)

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The listener is attached once per holder and passes the thumbnail view, whose UUIDs
            // are reset on every bind, so a recycled holder reports whichever member it currently
            // shows.
            TYPE_ITEM -> ViewHolder(parent).apply {
                setOnClickListener {
                    viewModel.individualClicked(binding.individualThumbnailImageView)
                }
            }

            // Any type other than TYPE_ITEM or TYPE_HEADER falls through to error(), so every list
            // entry must report one of these two values.
            TYPE_HEADER -> HeaderViewHolder(parent)

            else -> error("Invalid ViewType [$viewType]. Implement getItemViewType.")
        }

    /**
     * The item's own type is used directly, so it must match the constants in the companion
     * object.
     */
    override fun getItemViewType(position: Int) = getItem(position).type


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is HeaderViewHolder -> holder.binding.listViewHeaderName.text = item.header

            is ViewHolder -> bindChildViewHolder(holder, item.item)
        }
    }

    /**
     * A null item binds nothing, so a recycled holder keeps the previous member's text and photo.
     */
    private fun bindChildViewHolder(holder: ViewHolder, memberWithCalling: MemberWithCalling?) {
        memberWithCalling?.let { mwc ->
            holder.binding.apply {
                val spannableStringBuilder = SpannableStringBuilder()

                // Each section leaves out one line: DURATION omits the duration and NOT_SET_APART
                // omits the not-set-apart marker, while NAME and ORGANIZATION show all of them.
                when (reportSection) {

                    MembersWithCallingsSection.NAME, MembersWithCallingsSection.ORGANIZATION -> {
                        // Every helper returns either empty text or text starting with "\n", so
                        // the position name stays on the first line. For example, a member of
                        // another unit who is not set apart gets four lines: position, unit name,
                        // duration, and the red marker.
                        spannableStringBuilder
                            .append(mwc.positionName)
                            .append(getUnitName(mwc))
                            .append(getDurationText(mwc))
                            .append(getNotSetApartText(holder.itemView.context, mwc.setApart))
                    }

                    MembersWithCallingsSection.DURATION -> {
                        spannableStringBuilder
                            .append(mwc.positionName)
                            .append(getUnitName(mwc))
                            .append(getNotSetApartText(holder.itemView.context, mwc.setApart))
                    }

                    MembersWithCallingsSection.NOT_SET_APART -> {
                        spannableStringBuilder
                            .append(mwc.positionName)
                            .append(getUnitName(mwc))
                            .append(getDurationText(mwc))
                    }
                }

                name.text = StringUtil.getHighlightedLastName(mwc.displayName)
                additionalInfo.text = spannableStringBuilder
                // Whitespace-only text counts as blank, so the view hides instead of showing empty
                // lines.
                additionalInfo.isVisible = spannableStringBuilder.isNotBlank()
                individualThumbnailImageView.setIndividualUuid(mwc.individualUuid)
                individualThumbnailImageView.setHouseholdUuid(mwc.householdUuid)
                // The photo uses the member's own unitNumber, not the adapter's reference unit.
                individualThumbnailImageView.loadPhoto(mwc.unitNumber, mwc.individualId)
            }
        }
    }

    /**
     * With unitNumber 100, a member in unit 200 gets "\n" plus the unit name, and a member in unit
     * 100 gets "".
     */
    private fun getUnitName(memberWithCalling: MemberWithCalling) =
        if (memberWithCalling.unitNumber != unitNumber) "\n${memberWithCalling.unitName}" else ""

    /**
     * Always returns text starting with a newline, even when the formatted duration is empty.
     */
    private fun getDurationText(memberWithCalling: MemberWithCalling) = "\n" + dateUtil.formatYearsMonthsDuration(
        memberWithCalling.activeDate
    )

    /**
     * Set-apart members get ""; otherwise a newline plus the localized string, colored with the
     * theme's errorTextColor attribute resolved for this context.
     */
    private fun getNotSetApartText(context: Context, isSetApart: Boolean): CharSequence {
        return if (!isSetApart) {
            SpannableStringBuilder().append("\n")
                .append(
                    stringUtil.colorText(
                        context.getString(R.string.not_set_apart),
                        LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.errorTextColor)
                    )
                )
        } else ""
    }

    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemDefaultHeaderStickyBinding>(R.layout.list_item_default_header_sticky, parent)

    class ViewHolder(parent: ViewGroup) :
        BindingViewHolder<IndividualThumbnailWithNameAndAdditionalInfoBinding>(
            R.layout.individual_thumbnail_with_name_and_additional_info,
            parent
        )


    companion object {
        // View types reported by ListItemWithHeader.type
        private const val TYPE_ITEM = 1
        private const val TYPE_HEADER = 2

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithHeader<MemberWithCalling, String>> =
            object : DiffUtil.ItemCallback<ListItemWithHeader<MemberWithCalling, String>>() {

                // Rows of different types never match, and two member rows whose items are both
                // null compare as the same.
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<MemberWithCalling, String>,
                    newItem: ListItemWithHeader<MemberWithCalling, String>
                ) = if (oldItem.type == newItem.type) {
                    when (oldItem.type) {
                        TYPE_ITEM -> oldItem.item?.individualUuid == newItem.item?.individualUuid &&
                                oldItem.item?.householdUuid == newItem.item?.householdUuid

                        TYPE_HEADER -> oldItem.header == newItem.header

                        else -> false
                    }
                } else false

                // DiffUtil calls this only after areItemsTheSame is true, so both types are
                // already equal. A change to the adapter's unitNumber does not alter item
                // equality, so it triggers no rebind from here.
                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<MemberWithCalling, String>,
                    newItem: ListItemWithHeader<MemberWithCalling, String>
                ) = when (oldItem.type) {
                    TYPE_ITEM -> oldItem.item == newItem.item
                    TYPE_HEADER -> oldItem.header == newItem.header
                    else -> false
                }
            }
    }
}
