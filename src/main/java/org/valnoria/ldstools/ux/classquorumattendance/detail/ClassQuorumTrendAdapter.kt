/*
 * Drives a RecyclerView of header rows and line-chart rows that plot monthly attendance
 * percentages from TrendUiModel items. getItemViewType maps each subtype to a layout id, and
 * onCreateViewHolder builds chart holders, styling each chart once at creation through setupChart;
 * other types fall to the base adapter. On bind, bindGraph turns the item's month and percent list
 * into chart entries keyed by epoch month, sets one x label per month in the span, and replaces
 * the chart's data. The injected DateUtil turns those epoch-month x values back into month labels.
 */
package org.valnoria.ldstools.ux.classquorumattendance.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderViewBinding
import org.valnoria.ldstools.databinding.SacramentAttendanceGraphItemViewBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.toEpochMonth
import org.valnoria.mobile.ui.ext.inflater

class ClassQuorumTrendAdapter(
    private val dateUtil: DateUtil,
) : ClassQuorumAttendanceDetailAdapter<ClassQuorumAttendanceDetailViewModel.TrendUiModel>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is ClassQuorumAttendanceDetailViewModel.TrendUiModel.Header -> R.layout.list_item_default_header_view
            is ClassQuorumAttendanceDetailViewModel.TrendUiModel.Trend -> GRAPH_VIEW_TYPE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Styling runs once per created holder, so binding only has to swap the data and the
            // label count.
            GRAPH_VIEW_TYPE -> GraphViewHolder(parent).also { setupChart(it, it.binding.chart) }
            else -> super.onCreateViewHolder(parent, viewType)
        }

    private fun setupChart(holder: GraphViewHolder, chart: LineChart) {
        // With touch off, the chart cannot be scrolled or zoomed away from the full range set on
        // bind.
        chart.setTouchEnabled(false)

        // X-Axis Style
        val xAxis = chart.xAxis
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawLabels(true)
        xAxis.setDrawGridLines(false)
        xAxis.setTextColor(holder.resolveColorIntResourceId( android.R.attr.textColorSecondary))
        xAxis.textSize = 10f
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // Each label turns the float x back into an epoch month, so x 603f becomes month 603,
        // which DateUtil formats; a null format result shows as an empty label.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                val month = dateUtil.fromEpochMonth(value.toLong())
                return dateUtil.formatMonth(month, true) ?: ""
            }
        }

        // Y-Axis Style
        val leftAxis = chart.getAxisLeft()
        // Both y axes, the legend and the description are hidden, leaving only the line, its point
        // labels and the month labels.
        leftAxis.setEnabled(false)

        // Right Y-Axis style
        val rightAxis = chart.getAxisRight()
        rightAxis.setEnabled(false)

        // Legend
        val legend = chart.getLegend()
        legend.setEnabled(false)

        // remove description of chart
        val description = chart.getDescription()
        description.setEnabled(false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // As in the header adapter, the as? cast binds null when a holder meets an item of the
        // other subtype.
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder, item as? ClassQuorumAttendanceDetailViewModel.TrendUiModel.Header)
            is GraphViewHolder -> bindGraph(holder, item as? ClassQuorumAttendanceDetailViewModel.TrendUiModel.Trend)
        }
    }

    private fun bindHeader(headerViewHolder: HeaderViewHolder, header: ClassQuorumAttendanceDetailViewModel.TrendUiModel.Header?) {
        header?.let {
            (headerViewHolder.binding as ListItemDefaultHeaderViewBinding).headerTextView.text = it.text
        }
    }

    private fun bindGraph(holder: GraphViewHolder, trend: ClassQuorumAttendanceDetailViewModel.TrendUiModel.Trend?) {
        // A null Trend is treated as an empty list.
        val data: List<ClassQuorumAttendanceDetailViewModel.MonthPercent> = trend?.data ?: emptyList()

        val values = ArrayList<Entry>()
        for (it in data.withIndex()) {
            // A month with no percent is skipped, except the last month, which is plotted at 0 so
            // the x range always reaches the final month. Jan 50, Feb null, Mar 70, Apr null gives
            // points Jan 50, Mar 70, Apr 0.
            val percent: Float = it.value.percent?.toFloat() ?: if (it.index == data.lastIndex) 0f else continue
            values.add(Entry(it.value.month.toEpochMonth(), percent))
        }

        // The last month always yields a point, so values is empty only when data is empty; the
        // method then returns without touching the chart.
        val firstX = values.firstOrNull()?.x ?: return
        val lastX = values.lastOrNull()?.x ?: return
        // Counts both ends of the span, skipped months included: first x 600 and last x 603 give
        // 4.
        val monthCount = lastX - firstX + 1

        val chart = holder.binding.chart

        val xAxis = chart.xAxis
        // Forcing the count spaces exactly that many labels evenly from first to last x, which
        // lands one label on each month.
        xAxis.setLabelCount(monthCount.toInt(), true)

        // The set's label is empty because the legend is disabled in setupChart.
        val set = LineDataSet(values, "")
        set.setDrawCircleHole(false)
        set.setCircleColor(holder.resolveColorIntResourceId(R.attr.colorPrimary))
        set.lineWidth = 1f
        set.circleRadius = 4f
        set.color = holder.resolveColorIntResourceId(android.R.attr.textColorSecondary)
        // Point labels show the percent as a whole number through PercentValueFormatter.
        set.valueFormatter = PercentValueFormatter
        set.valueTextSize = 12f
        set.valueTextColor = holder.resolveColorIntResourceId(android.R.attr.textColorPrimary)

        with(holder.binding.chart) {
            // New LineData replaces the previous set, and notifyDataSetChanged makes the chart
            // recompute its ranges from it.
            this.data = LineData(set)
            notifyDataSetChanged()
        }
    }

    private class GraphViewHolder(parent: ViewGroup) : ViewBindingViewHolder<SacramentAttendanceGraphItemViewBinding>(
        SacramentAttendanceGraphItemViewBinding.inflate(parent.inflater(), parent, false)
    )

    private object PercentValueFormatter : ValueFormatter() {
        /**
         * toInt truncates toward zero, so 99.9 shows as 99%; a null entry gets an empty label.
         */
        override fun getPointLabel(entry: Entry?): String = if (entry != null) "${entry.y.toInt()}%" else ""
    }

    companion object {
        /**
         * The graph layout id doubles as the view type, distinct from the header layout id.
         */
        private val GRAPH_VIEW_TYPE = R.layout.sacrament_attendance_graph_item_view

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ClassQuorumAttendanceDetailViewModel.TrendUiModel>() {
            // Matching on subtype alone makes any two trend items the same row, so new data
            // rebinds the existing chart holder rather than inserting a new one.
            override fun areItemsTheSame(
                oldItem: ClassQuorumAttendanceDetailViewModel.TrendUiModel,
                newItem: ClassQuorumAttendanceDetailViewModel.TrendUiModel,
            ): Boolean =
                when (oldItem) {
                    is ClassQuorumAttendanceDetailViewModel.TrendUiModel.Header -> newItem is ClassQuorumAttendanceDetailViewModel.TrendUiModel.Header
                    is ClassQuorumAttendanceDetailViewModel.TrendUiModel.Trend -> newItem is ClassQuorumAttendanceDetailViewModel.TrendUiModel.Trend
                }

            // A matched row is rebound only when the items differ by equality; a mixed pair of
            // subtypes returns false.
            override fun areContentsTheSame(
                oldItem: ClassQuorumAttendanceDetailViewModel.TrendUiModel,
                newItem: ClassQuorumAttendanceDetailViewModel.TrendUiModel,
            ) = when (oldItem) {
                is ClassQuorumAttendanceDetailViewModel.TrendUiModel.Header -> newItem is ClassQuorumAttendanceDetailViewModel.TrendUiModel.Header && oldItem == newItem
                is ClassQuorumAttendanceDetailViewModel.TrendUiModel.Trend -> newItem is ClassQuorumAttendanceDetailViewModel.TrendUiModel.Trend && oldItem == newItem
            }
        }
    }
}
