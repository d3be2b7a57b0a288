/*
 * Data binding adapters, exposed as static functions so layout attributes can call them. Two of
 * them pass ids into an IndividualWithInfoView photo load. The others set a refresh color, an
 * integer as text and a month title. No state is kept between calls.
 */
package org.valnoria.ldstools.ui.binding

import android.text.format.DateUtils
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.time.YearMonth
import org.valnoria.ldstools.ui.widgets.CheckCircleView
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView
import org.valnoria.ldstools.util.toEpochMilli

object CustomBinding {

    @BindingAdapter("individualId", "individualLdsId")
    @JvmStatic
    fun bindSelection(item: IndividualWithInfoView, individualId: Long, individualLdsId: Long) {
        item.loadPhoto(individualId, individualLdsId)
    }

    @BindingAdapter("refreshColorRes")
    @JvmStatic
    fun bindSwipeRefreshColor(item: SwipeRefreshLayout, refreshColorRes: Int) {
        item.setColorSchemeResources(refreshColorRes)
    }

    @BindingAdapter("unitNumber", "individualId")
    @JvmStatic
    fun bindPhoto(item: IndividualWithInfoView, unitNumber: Long?, individualId: Long?) {
        if (unitNumber != null && individualId != null)
            item.loadPhoto(unitNumber, individualId)
        else
            item.individualThumbnailView.resetImage()
    }

    @BindingAdapter("counter")
    @JvmStatic
    fun bindCounter(testView: TextView, value: Int) {
        testView.text = value.toString()
    }

    @BindingAdapter("month")
    @JvmStatic
    fun bindMonth(checkCircleView: CheckCircleView, month: YearMonth?) {
        // A null month gives a null title. Otherwise the flags keep only the month name,
        // abbreviated for the view's locale, with the year and day dropped.
        checkCircleView.setTitle(month?.let {
            DateUtils.formatDateTime(
                checkCircleView.context, it.toEpochMilli(),
                DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_ABBREV_MONTH
            )
        })
    }

}
