/*
 * Turns a list of TempleDetailsInfo items into the rows of a temple details screen.
 * getItemViewType maps each item subtype to a view-type constant, using alignment and the
 * limited-hours flag for closures and alignment for separators. onCreateViewHolder builds the
 * matching holder and attaches any click handlers once. onBindViewHolder then dispatches by holder
 * class to a bind method that casts the item back to its subtype, and user actions go to
 * TempleDetailsViewModel with the item found at the clicked position. DIFF_CALLBACK decides which
 * rows ListAdapter keeps, moves or rebinds when a new list is submitted.
 */
package org.valnoria.ldstools.ux.temple.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.BlurTransformation
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.ItemAddressBinding
import org.valnoria.ldstools.databinding.ItemEmailBinding
import org.valnoria.ldstools.databinding.ItemPhoneNumberBinding
import org.valnoria.ldstools.databinding.ItemTempleLeftAlignedClosureBinding
import org.valnoria.ldstools.databinding.ItemTemplePartialClosureBinding
import org.valnoria.ldstools.databinding.ItemTempleTotalClosureBinding
import org.valnoria.ldstools.databinding.List2LineItemBinding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.databinding.MultiLineTextViewItemBinding
import org.valnoria.ldstools.databinding.TempleButtonItemBinding
import org.valnoria.ldstools.databinding.TempleImageAndNameItemBinding
import org.valnoria.ldstools.databinding.TempleRecommendReminderItemBinding
import org.valnoria.ldstools.databinding.TempleStatusTextViewItemBinding
import org.valnoria.ldstools.model.data.temple.TempleStatus
import org.valnoria.ldstools.model.db.temple.detail.TempleDetail
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.ext.setOnMenuLongClickListener
import org.valnoria.ldstools.ux.directory.detail.ScrimImageViewTarget
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

/**
 * Holds no list of its own: ListAdapter stores the current items and they are read with getItem.
 * The formatting helpers and the photo repository are used only while binding.
 */
class TempleDetailsAdapter(
    private val viewModel: TempleDetailsViewModel,
    private val photoRepository: PhotoRepository,
    private val dateUtil: DateUtil,
    private val emailUtil: EmailUtil,
    private val addressUtil: AddressUtil,
) : ListAdapter<TempleDetailsInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Each constant here must match a value getItemViewType returns; any other value throws.
     * Handlers are attached at creation, not in bind, so each holder gets them once. They look up
     * the item by the position passed in at click time, so they act on whatever row the recycled
     * holder currently shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_VIEW_TYPE -> HeaderViewHolder(parent)
            IMAGE_VIEW_TYPE -> ImageViewHolder(parent)
            STATUS_VIEW_TYPE -> StatusViewHolder(parent)
            // The layout gets the view model through data binding. It is set once because it is
            // the same object for every row.
            RECOMMEND_REMINDER_VIEW_TYPE -> RecommendReminderViewHolder(parent).also {
                it.binding.viewModel = viewModel
            }
            PHONE_VIEW_TYPE -> PhoneViewHolder(parent).also {
                // If the row at that position is no longer a Phone, the safe cast passes null to
                // the view model.
                it.setOnClickListener { position -> viewModel.onPhoneClick(getItem(position) as? TempleDetailsInfo.Phone) }
                // The shared phone popup menu has a send-SMS entry, which is hidden here. This
                // matches bindPhone hiding the send-message view.
                it.setOnMenuLongClickListener(
                    it.itemView,
                    R.menu.popup_phone_menu,
                    handleMenuItem = { position, menuItem -> viewModel.onPhoneMenuItemClick(getItem(position) as? TempleDetailsInfo.Phone, menuItem) },
                    prepareMenu = { _, menu ->
                        menu.findItem(R.id.menu_send_sms)?.isVisible = false
                    },
                )
            }
            EMAIL_VIEW_TYPE -> EmailViewHolder(parent)
            ADDRESS_VIEW_TYPE -> AddressViewHolder(parent)
            BUTTON_VIEW_TYPE -> ButtonViewHolder(parent).also {
                // Passes the item's button payload, or null when the item at that position is not
                // a Button.
                it.setOnClickListener { position -> viewModel.onButtonClick((getItem(position) as? TempleDetailsInfo.Button)?.button) }
            }
            SERVICES_VIEW_TYPE -> ServicesViewHolder(parent)
            CLOSURE_VIEW_TYPE -> ClosureViewHolder(parent)
            PADDED_CLOSURE_VIEW_TYPE -> PaddedClosureViewHolder(parent)
            // Like the reminder row, this layout reads the view model directly; bindClosure
            // supplies the closure on each bind.
            PARTIAL_CLOSURE_VIEW_TYPE -> PartialClosureViewHolder(parent).also {
                it.binding.viewModel = viewModel
            }
            MILESTONES_VIEW_TYPE -> MilestoneViewHolder(parent)
            SEPARATOR_VIEW_TYPE -> SeparatorViewHolder(parent)
            PADDED_SEPARATOR_VIEW_TYPE -> PaddedSeparatorViewHolder(parent)
            else -> throw IllegalStateException("Invalid View Type $viewType")
        }
    }

    /**
     * The holder built for the item's view type chooses the bind method. Separator holders are not
     * listed, so nothing is bound to them. The three closure holders reach different bindClosure
     * overloads because each branch smart-casts the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder, item)
            is ImageViewHolder -> bindImage(holder, item)
            is StatusViewHolder -> bindStatus(holder, item)
            is RecommendReminderViewHolder -> bindRecommendReminder(holder, item)
            is PhoneViewHolder -> bindPhone(holder, item)
            is EmailViewHolder -> bindEmail(holder, item)
            is AddressViewHolder -> bindAddress(holder, item)
            is ServicesViewHolder -> bindServices(holder, item)
            is ClosureViewHolder -> bindClosure(holder, item)
            is PartialClosureViewHolder -> bindClosure(holder, item)
            is PaddedClosureViewHolder -> bindClosure(holder, item)
            is MilestoneViewHolder -> bindMilestone(holder, item)
            is ButtonViewHolder -> bindButton(holder, item as? TempleDetailsInfo.Button)
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, item: TempleDetailsInfo) {
        // Falls back to R.string.empty_string when the item isn't a Header, so getString always
        // receives a valid resource id.
        holder.binding.item = holder.itemView.context.getString((item as? TempleDetailsInfo.Header)?.headerId ?: R.string.empty_string)
    }

    private fun bindImage(holder: ImageViewHolder, item: TempleDetailsInfo) {
        (item as? TempleDetailsInfo.Photo)?.let {
            // Both requests below load this same URL, so the blurred background and the sharp
            // cover show one photo.
            val templePhotoUrl = photoRepository.getTemplePhotoUrl(it.unitNumber)

            holder.binding.templeName.text = it.name

            // Coil loads this copy through BlurTransformation into the background view. enqueue
            // returns at once and the image arrives asynchronously.
            val request = ImageRequest.Builder(holder.binding.templeBlurredImageView.context)
                .data(templePhotoUrl)
                .target(holder.binding.templeBlurredImageView)
                .transformations(BlurTransformation(holder.itemView.context))
                .build()
            holder.binding.templeBlurredImageView.context.imageLoader.enqueue(request)

            // The cover request uses ScrimImageViewTarget, which receives both the image view and
            // the bottom scrim view.
            val coverRequest = ImageRequest.Builder(holder.binding.templeImageView.context)
                .data(templePhotoUrl)
                .target(ScrimImageViewTarget(holder.binding.templeImageView, holder.binding.photoScrimBottom))
                .build()
            holder.binding.templeImageView.context.imageLoader.enqueue(coverRequest)
        }
    }

    private fun bindStatus(holder: StatusViewHolder, item: TempleDetailsInfo) {
        val context = holder.itemView.context
        val status = (item as? TempleDetailsInfo.Status)?.status
        val openToday = (item as? TempleDetailsInfo.Status)?.openToday
        val todaysClosure = (item as? TempleDetailsInfo.Status)?.todaysClosure
        // A missing closure counts as not limited hours, which selects the error colours below.
        val limitedHours = todaysClosure?.limitedHours ?: false

        with(holder.binding.templeStatusTextView) {
            // Limited hours get the secondary surface with error-coloured text. Every other
            // visible banner gets the error colour with on-error text.
            setBackgroundColor(
                if (limitedHours) {
                    holder.resolveColorIntResourceId(R.attr.colorSecondarySurface)
                } else {
                    holder.resolveColorIntResourceId(R.attr.colorError)
                }
            )
            setTextColor(
                if (limitedHours) {
                    holder.resolveColorIntResourceId(R.attr.errorTextColor)
                } else {
                    holder.resolveColorIntResourceId(R.attr.colorOnError)
                }
            )
            // Hidden only when all three hold: status is OPERATING, openToday is true or null, and
            // there is no closure today. Example: OPERATING with openToday false stays visible and
            // reads the closed text. OPERATING with a full-day closure stays visible and shows the
            // closed text plus its dates.
            visibility = if (status == TempleStatus.OPERATING && openToday != false && todaysClosure == null) View.GONE else View.VISIBLE
            text = when {
                // UNKNOWN is handled like OPERATING, so its text comes from today's closure and
                // openToday rather than from status.text.
                status == TempleStatus.OPERATING || status == TempleStatus.UNKNOWN -> {
                    if (limitedHours) {
                        context.getString(R.string.temple_limited_hours_today)
                    } else {
                        if (todaysClosure != null) {
                            context.getString(R.string.temple_closed).let {
                                // Dates are formatted without time here, unlike
                                // getClosureDateText. A blank result leaves only the closed text;
                                // otherwise the dates go on a second line.
                                val dates = dateUtil.formatLocalDateEventDateRange(todaysClosure.startDate, todaysClosure.endDate, useTime = false, listView = false)
                                if (dates.isNotBlank()) "$it\n$dates" else it
                            }
                        } else {
                            if (openToday == false) context.getString(R.string.temple_closed) else ""
                        }
                    }
                }
                // Any other non-null status shows its own string resource, whatever the closure or
                // openToday values are.
                status != null -> {
                    context.getString(status.text)
                }
                else -> {
                    // A null status throws here. This also happens when the item is not a Status,
                    // because every field above is then null.
                    throw IllegalStateException("Status cannot be null")
                }
            }
        }
    }

    private fun bindRecommendReminder(holder: RecommendReminderViewHolder, item: TempleDetailsInfo) {
        val reminder = item as? TempleDetailsInfo.RecommendReminder
        // When there is no expiration date the text is null and the view is empty; otherwise the
        // date fills the warning message.
        holder.binding.expiringTempleRecommendTextView.text = reminder?.expirationDate?.let { expirationDate ->
            holder.itemView.context.getString(R.string.temple_recommend_expiration_warning_message, expirationDate)
        }
        // Shown only when remindMeLater is true. False, or a missing reminder, hides it.
        holder.binding.remindMeLaterTextView.isVisible = reminder?.remindMeLater ?: false
    }

    private fun bindPhone(holder: PhoneViewHolder, item: TempleDetailsInfo) {
        (item as? TempleDetailsInfo.Phone)?.let {
            holder.binding.phoneNumber.text = it.phone
            // Set to hidden on every bind rather than relying on the layout default.
            holder.binding.phoneSendMessage.isVisible = false
        }
    }

    private fun bindEmail(holder: EmailViewHolder, item: TempleDetailsInfo) {
        (item as? TempleDetailsInfo.Email)?.let {
            // EmailUtil wires the whole row on the root view. The name and hasPhone are passed
            // through from the item unchanged.
            emailUtil.wireEmailView(it.email, null, name = it.name, source = Analytics.Email.Source.TEMPLE, view = holder.binding.root, hasPhone = it.hasPhone)
        }
    }

    private fun bindAddress(holder: AddressViewHolder, item: TempleDetailsInfo) {
        (item as? TempleDetailsInfo.Address)?.let {
            // AddressUtil wires the root view. The three lambdas forward a tap, a long press (with
            // the row view) and a navigation tap to the view model, and they are created again on
            // every bind.
            addressUtil.wireAddressView(
                it.address,
                holder.binding.root,
                { viewModel.onAddressClick() },
                { viewModel.onAddressLongClick(holder.itemView) },
                { viewModel.onNavigationClick() },
                hasOtherContactInfo = it.hasOtherContactInfo,
            )
        }
    }

    private fun bindServices(holder: ServicesViewHolder, item: TempleDetailsInfo) {
        val context = holder.binding.multiLineTextView.context
        // The text stays empty if the item isn't Services. A newline is added only between
        // entries, so the result never ends with one.
        val sb = StringBuilder()
        (item as? TempleDetailsInfo.Services)?.let {
            it.templeDetail?.let {
                var hasCafeteria = false
                if (it.cafeteria) {
                    sb.append(context.getString(R.string.temple_service_cafeteria_yes))
                    hasCafeteria = true
                }
                // Cafeteria or vending counts as food service
                var hasFoodService = hasCafeteria
                // A newline comes first only if a cafeteria line was already written. Cafeteria
                // and vending give "cafeteria yes\nvending yes". Vending alone gives just the
                // vending line. Neither gives the single cafeteria-no line.
                if (it.vending) {
                    if (hasCafeteria) sb.append("\n")
                    sb.append(context.getString(R.string.temple_service_vending_yes))
                    hasFoodService = true
                }
                if (!hasFoodService) {
                    sb.append(context.getString(R.string.temple_service_cafeteria_no))
                }
                // The clothing, distribution and housing lines always follow the food line or
                // lines, so the text has four or five lines.
                sb.append("\n")
                sb.append(context.getString(if (it.clothingRental) R.string.temple_service_clothing_yes else R.string.temple_service_clothing_no))
                sb.append("\n")
                sb.append(context.getString(if (it.distributionCenter) R.string.temple_service_distribution_yes else R.string.temple_service_distribution_no))
                sb.append("\n")
                sb.append(context.getString(if (it.patronHousing) R.string.temple_service_housing_yes else R.string.temple_service_housing_no))
            }
        }
        holder.binding.multiLineTextView.text = sb.toString()
    }

    /**
     * Left-aligned closures show the date range. They reveal the partial-availability label only
     * when limitedHours is exactly true.
     */
    private fun bindClosure(holder: ClosureViewHolder, item: TempleDetailsInfo) {
        holder.binding.startAlignedDateTextView.text = getClosureDateText(item)
        holder.binding.startAlignedPartialAvailabilityTextView.isVisible = (item as? TempleDetailsInfo.Closure)?.closure?.limitedHours == true
    }

    /**
     * Used for closures that are not left-aligned and have limited hours. The closure is also
     * handed to the layout's data binding.
     */
    private fun bindClosure(holder: PartialClosureViewHolder, item: TempleDetailsInfo) {
        val closure = (item as? TempleDetailsInfo.Closure)?.closure
        holder.binding.closure = closure
        holder.binding.partialAvailabilityDateTextView.text = getClosureDateText(item)
        // isInvisible keeps the icon's space when there is no closure, so the layout does not
        // shift. The frame also stops taking clicks in that case.
        holder.binding.eventImageView.isInvisible = closure == null
        holder.binding.frameLayout.isClickable = closure != null
    }

    /**
     * Used for closures that are not left-aligned and have no limited hours; only the date range
     * is shown.
     */
    private fun bindClosure(holder: PaddedClosureViewHolder, item: TempleDetailsInfo) {
        holder.binding.textView.text = getClosureDateText(item)
    }

    /**
     * Shared by the three closure binds. Dates include the time here, and a non-Closure item gives
     * an empty string.
     */
    private fun getClosureDateText(item: TempleDetailsInfo): String {
        return (item as? TempleDetailsInfo.Closure)?.closure?.let {
            dateUtil.formatLocalDateEventDateRange(it.startDate, it.endDate, useTime = true, listView = false)
        } ?: ""
    }

    private fun bindMilestone(holder: MilestoneViewHolder, item: TempleDetailsInfo) {
        val milestone = (item as? TempleDetailsInfo.Milestone)?.milestone
        // formatDayEventDate receives null when the item is not a Milestone. The label then falls
        // back to the empty string resource.
        holder.binding.text1.text = dateUtil.formatDayEventDate(milestone?.date)
        holder.binding.text2.setText(milestone?.type?.label ?: R.string.empty_string)
    }

    private fun bindButton(holder: ButtonViewHolder, item: TempleDetailsInfo.Button?) {
        // With no item or no button, nothing is set, so the views keep whatever they showed
        // before.
        item?.button?.let {
            holder.binding.iconImageView.setImageResource(it.icon)
            holder.binding.titleTextView.setText(it.title)
            holder.binding.subtitleTextView.setText(it.subtitle)
        }
    }

    /**
     * The when is an expression with no else branch, so any new TempleDetailsInfo subtype must get
     * a view type here before the code compiles.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Closure example: leftAligned true gives CLOSURE whatever the hours. leftAligned false
        // with limitedHours true gives PARTIAL_CLOSURE, and both false give PADDED_CLOSURE.
        // Separators pick their layout from leftAligned alone.
        return when (item) {
            is TempleDetailsInfo.Photo -> IMAGE_VIEW_TYPE
            is TempleDetailsInfo.Status -> STATUS_VIEW_TYPE
            is TempleDetailsInfo.RecommendReminder -> RECOMMEND_REMINDER_VIEW_TYPE
            is TempleDetailsInfo.Phone -> PHONE_VIEW_TYPE
            is TempleDetailsInfo.Email -> EMAIL_VIEW_TYPE
            is TempleDetailsInfo.Address -> ADDRESS_VIEW_TYPE
            is TempleDetailsInfo.Header -> HEADER_VIEW_TYPE
            is TempleDetailsInfo.Button -> BUTTON_VIEW_TYPE
            is TempleDetailsInfo.Services -> SERVICES_VIEW_TYPE
            is TempleDetailsInfo.Closure -> if (item.leftAligned) CLOSURE_VIEW_TYPE else if (item.closure.limitedHours) PARTIAL_CLOSURE_VIEW_TYPE else PADDED_CLOSURE_VIEW_TYPE
            is TempleDetailsInfo.Milestone -> MILESTONES_VIEW_TYPE
            is TempleDetailsInfo.Separator -> if (item.leftAligned) SEPARATOR_VIEW_TYPE else PADDED_SEPARATOR_VIEW_TYPE
        }
    }

    /**
     * Each BindingViewHolder inflates the layout from its id and exposes the generated binding
     * typed by the parameter.
     */
    private class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemDefaultHeaderBinding>(R.layout.list_item_default_header, parent)

    private class ImageViewHolder(parent: ViewGroup) :
        BindingViewHolder<TempleImageAndNameItemBinding>(R.layout.temple_image_and_name_item, parent)

    private class StatusViewHolder(parent: ViewGroup) :
        BindingViewHolder<TempleStatusTextViewItemBinding>(R.layout.temple_status_text_view_item, parent)

    private class RecommendReminderViewHolder(parent: ViewGroup) :
        BindingViewHolder<TempleRecommendReminderItemBinding>(R.layout.temple_recommend_reminder_item, parent)

    private class PhoneViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemPhoneNumberBinding>(R.layout.item_phone_number, parent)

    private class EmailViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemEmailBinding>(R.layout.item_email, parent)

    private class AddressViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemAddressBinding>(R.layout.item_address, parent)

    /**
     * Built from an already inflated ViewBinding instead of a layout id, with attachToParent false
     * as RecyclerView requires.
     */
    private class ButtonViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<TempleButtonItemBinding>(
            TempleButtonItemBinding.inflate(parent.inflater(), parent, false)
        )

    private class ServicesViewHolder(parent: ViewGroup) :
        BindingViewHolder<MultiLineTextViewItemBinding>(R.layout.multi_line_text_view_item, parent)

    private class ClosureViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemTempleLeftAlignedClosureBinding>(R.layout.item_temple_left_aligned_closure, parent)

    private class PartialClosureViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemTemplePartialClosureBinding>(R.layout.item_temple_partial_closure, parent)

    private class PaddedClosureViewHolder(parent: ViewGroup) :
        BindingViewHolder<ItemTempleTotalClosureBinding>(R.layout.item_temple_total_closure, parent)

    private class MilestoneViewHolder(parent: ViewGroup) :
        BindingViewHolder<List2LineItemBinding>(R.layout.list_2_line_item, parent) {
        // Clears the background of the shared two-line layout for milestone rows, once per holder.
        init {
            binding.root.background = null
        }
    }

    /**
     * A plain holder with no binding. The two separator holders differ only in the layout they
     * inflate, and nothing is bound to either.
     */
    private class SeparatorViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.horizontal_separator_with_left_margin_16dp, parent, false)
    )

    private class PaddedSeparatorViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.horizontal_separator_with_left_margin_72dp, parent, false)
    )

    companion object {
        /**
         * These are view-type keys only. Their values just need to be distinct and to agree
         * between getItemViewType and onCreateViewHolder.
         */
        private const val HEADER_VIEW_TYPE = 0
        private const val IMAGE_VIEW_TYPE = 1
        private const val STATUS_VIEW_TYPE = 2
        private const val RECOMMEND_REMINDER_VIEW_TYPE = 3
        private const val PHONE_VIEW_TYPE = 4
        private const val EMAIL_VIEW_TYPE = 5
        private const val ADDRESS_VIEW_TYPE = 6
        private const val BUTTON_VIEW_TYPE = 7
        private const val SERVICES_VIEW_TYPE = 8
        private const val CLOSURE_VIEW_TYPE = 9
        private const val PADDED_CLOSURE_VIEW_TYPE = 10
        private const val PARTIAL_CLOSURE_VIEW_TYPE = 11
        private const val MILESTONES_VIEW_TYPE = 12
        private const val SEPARATOR_VIEW_TYPE = 13
        private const val PADDED_SEPARATOR_VIEW_TYPE = 14

        /**
         * areItemsTheSame decides identity, that is, whether a row is kept or moved.
         * areContentsTheSame decides whether a kept row is rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TempleDetailsInfo>() {
            // Separators never match, so each submitted list removes and reinserts them. Header
            // uses full equality, so a different header counts as a new row.
            override fun areItemsTheSame(oldItem: TempleDetailsInfo, newItem: TempleDetailsInfo): Boolean {
                // Reminder, phone, email and address rows match by type alone. For example, a
                // changed phone number is treated as the same row with new contents and is rebound
                // in place, not replaced.
                return when (oldItem) {
                    is TempleDetailsInfo.Photo -> newItem is TempleDetailsInfo.Photo && oldItem.unitNumber == newItem.unitNumber
                    is TempleDetailsInfo.Status -> newItem is TempleDetailsInfo.Status && oldItem.unitNumber == newItem.unitNumber
                    is TempleDetailsInfo.RecommendReminder -> newItem is TempleDetailsInfo.RecommendReminder
                    is TempleDetailsInfo.Phone -> newItem is TempleDetailsInfo.Phone
                    is TempleDetailsInfo.Email -> newItem is TempleDetailsInfo.Email
                    is TempleDetailsInfo.Address -> newItem is TempleDetailsInfo.Address
                    is TempleDetailsInfo.Button -> newItem is TempleDetailsInfo.Button && oldItem.button == newItem.button
                    is TempleDetailsInfo.Header -> newItem is TempleDetailsInfo.Header && oldItem == newItem
                    is TempleDetailsInfo.Services -> newItem is TempleDetailsInfo.Services && oldItem.templeDetail.unitNumber == newItem.templeDetail.unitNumber
                    is TempleDetailsInfo.Closure -> newItem is TempleDetailsInfo.Closure && oldItem.closure.id == newItem.closure.id
                    is TempleDetailsInfo.Milestone -> newItem is TempleDetailsInfo.Milestone && oldItem.milestone.id == newItem.milestone.id
                    is TempleDetailsInfo.Separator -> false
                }
            }

            // Called only after areItemsTheSame returned true. Photo, Header and Separator always
            // compare equal here, so a matched Photo is never rebound and its images are not
            // reloaded. A matched Button is never rebound either.
            override fun areContentsTheSame(oldItem: TempleDetailsInfo, newItem: TempleDetailsInfo): Boolean {
                return when (oldItem) {
                    is TempleDetailsInfo.Photo -> true
                    is TempleDetailsInfo.Status -> {
                        // openToday is compared too, so an item that differs only in openToday is
                        // rebound and the banner updates its visibility and text.
                        newItem is TempleDetailsInfo.Status && oldItem.status == newItem.status &&
                            oldItem.openToday == newItem.openToday &&
                            oldItem.todaysClosure == newItem.todaysClosure
                    }
                    is TempleDetailsInfo.RecommendReminder -> {
                        // Both fields that bindRecommendReminder reads are compared, so a change
                        // in either one rebinds the row.
                        newItem is TempleDetailsInfo.RecommendReminder &&
                            oldItem.expirationDate == newItem.expirationDate &&
                            oldItem.remindMeLater == newItem.remindMeLater
                    }
                    is TempleDetailsInfo.Phone -> newItem is TempleDetailsInfo.Phone && oldItem.phone == newItem.phone
                    is TempleDetailsInfo.Email -> newItem is TempleDetailsInfo.Email && oldItem.email == newItem.email && oldItem.hasPhone == newItem.hasPhone
                    is TempleDetailsInfo.Address -> newItem is TempleDetailsInfo.Address &&
                        oldItem.address == newItem.address && oldItem.hasOtherContactInfo == newItem.hasOtherContactInfo
                    is TempleDetailsInfo.Button -> newItem is TempleDetailsInfo.Button
                    is TempleDetailsInfo.Header -> true
                    is TempleDetailsInfo.Services -> newItem is TempleDetailsInfo.Services && templeServicesMatch(oldItem.templeDetail, newItem.templeDetail)
                    is TempleDetailsInfo.Closure -> newItem is TempleDetailsInfo.Closure && oldItem.closure == newItem.closure
                    is TempleDetailsInfo.Milestone -> newItem is TempleDetailsInfo.Milestone && oldItem.milestone == newItem.milestone
                    is TempleDetailsInfo.Separator -> true
                }
            }

            // Compares exactly the five flags bindServices reads. Other TempleDetail changes under
            // the same unitNumber leave the services text as it is.
            private fun templeServicesMatch(oldTempleDetail: TempleDetail, newTempleDetail: TempleDetail): Boolean {
                return oldTempleDetail.clothingRental == newTempleDetail.clothingRental &&
                    oldTempleDetail.cafeteria == newTempleDetail.cafeteria &&
                    oldTempleDetail.vending == newTempleDetail.vending &&
                    oldTempleDetail.patronHousing == newTempleDetail.patronHousing &&
                    oldTempleDetail.distributionCenter == newTempleDetail.distributionCenter
            }
        }
    }
}
