/*
 * Feeds a list of sales bars, by day or by month, where row 0 is a header reading 日 or 月 and each
 * later row shows its 1-based number, a bar and the sale amount. setData or setDataMonth parses
 * each entry's sale_num, finds the largest truncated value, works out bar widths so the largest
 * bar fills two thirds of the screen width, then refreshes the list. getView only reads those
 * lists, at index position minus one. The tag set by either call decides which list getCount sizes
 * from and which header text row 0 shows. The Context must be a BaseActivity, because both setters
 * cast it to read SCREENWIDTH.
 */
package com.dalritor.firm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.activity.BaseActivity;
import com.dalritor.firm.bean.ReportSaleByDayBean;
import com.dalritor.firm.bean.ReportSaleByMonthBean;

import java.util.ArrayList;
import java.util.List;

public class BusItemStatisticAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Day entries; getCount sizes from this list when tag is 0, otherwise from the month list
     * below.
     */
    List<ReportSaleByDayBean.SaleReportOfDay> saleReportOfDay = new ArrayList<ReportSaleByDayBean.SaleReportOfDay>();
    List<ReportSaleByMonthBean.SaleReportOfMonth> saleReportOfMonth = new ArrayList<ReportSaleByMonthBean.SaleReportOfMonth>();
    int tag = 0;//是日标识还是月标识

    /**
     * Sale values truncated to int; only these decide maxValue and the bar widths, while dataMoney
     * keeps the untruncated value for the printed amount.
     */
    List<Integer> saleNums = new ArrayList<Integer>();
    List<Double> dataMoney = new ArrayList<Double>();
    List<Integer> barLengths = new ArrayList<Integer>();

    /**
     * Largest entry of saleNums, kept as a float so the bar ratio divides in floating point rather
     * than in integer arithmetic.
     */
    float maxValue = 0;
    int maxWidth = 0;

    int type = 0;

    /**
     * day_num of the entry flagged as the current day, or null when none is flagged; if several
     * are flagged, the last one wins.
     */
    private String currentM;

    public BusItemStatisticAdapter(Context context) {
        this.mContext = context;

    }

    // 往集合中增加对象
    // tag标识日还是月
    public void setData(List<ReportSaleByDayBean.SaleReportOfDay> saleReportOfDay,
            String currentM, int tag) {
        System.out.println("sasas");
        this.tag = tag;
        this.saleReportOfDay = saleReportOfDay;
        // Cleared before the scan so a highlight from an earlier data set does not carry over when
        // the new list has no flagged day.
        this.currentM = null;
        saleNums.clear();
        dataMoney.clear();
        barLengths.clear();
        maxValue = 0;
        for (int i = 0; i < saleReportOfDay.size(); i++) {

            // The cast truncates toward zero, for example "12.8" becomes 12 here, while dataMoney
            // keeps 12.8.
            this.saleNums.add((int) (Double.parseDouble(saleReportOfDay.get(i).sale_num)));

            this.dataMoney.add(Double.parseDouble(saleReportOfDay.get(i).sale_num));
            if (saleReportOfDay.get(i).is_curr_day.equals("1")) {//获取当前日，并知道位置
                this.currentM = saleReportOfDay.get(i).day_num;
            }
        }

        for (int i = 0; i < saleNums.size(); i++) {
            if (maxValue < saleNums.get(i)) {
                maxValue = saleNums.get(i);

            }
        }
        // Two thirds of the screen width in pixels; for example, a width of 1080 gives 720.
        maxWidth = ((BaseActivity) mContext).SCREENWIDTH * 2 / 3;

        // 条形长度按最大值占屏宽的2/3等比缩放
        for (int j = 0; j < saleNums.size(); j++) {

            // Equal to value / maxValue * maxWidth: with maxWidth 720, maxValue 100 and a value of
            // 50 this is 720 - 0.5 * 720 = 360. When every value is 0, maxValue stays 0, the ratio
            // is NaN, and the int cast turns it into a width of 0.
            barLengths.add((int) (maxWidth - (1 - saleNums.get(j) / maxValue)
                    * maxWidth));
        }

        notifyDataSetChanged();
    }

    /**
     * Same steps as setData but for month entries and without the current-day search; getView
     * never highlights a month row.
     */
    public void setDataMonth(List<ReportSaleByMonthBean.SaleReportOfMonth> saleReportOfMonth, int tag) {
        this.tag = tag;
        this.saleReportOfMonth = saleReportOfMonth;
        saleNums.clear();
        dataMoney.clear();
        barLengths.clear();
        maxValue = 0;
        for (int i = 0; i < saleReportOfMonth.size(); i++) {
            this.saleNums.add((int) (Double.parseDouble(saleReportOfMonth.get(i).sale_num)));
            this.dataMoney.add(Double.parseDouble(saleReportOfMonth.get(i).sale_num));
        }
        for (int i = 0; i < saleNums.size(); i++) {
            if (maxValue < saleNums.get(i)) {
                maxValue = saleNums.get(i);
            }
        }
        maxWidth = ((BaseActivity) mContext).SCREENWIDTH * 2 / 3;

        for (int j = 0; j < saleNums.size(); j++) {

            barLengths.add((int) (maxWidth - (1 - saleNums.get(j) / maxValue)
                    * maxWidth));
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one row for the header at position 0; a null list gives 0 rows.
        int count = 0;
        if (tag == 0) {// 日标识
            if (saleReportOfDay != null) {
                count = saleReportOfDay.size() + 1;
            }
        } else {
            if (saleReportOfMonth != null) {
                count = saleReportOfMonth.size() + 1;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_bus_statistic,
                    null);
            holder.tvName = (TextView) convertView
                    .findViewById(R.id.tv_show_name);
            holder.tvShowLine = (TextView) convertView
                    .findViewById(R.id.tv_show_line);
            holder.tvContent = (TextView) convertView
                    .findViewById(R.id.tv_show_content);
            holder.tvCount = (TextView) convertView
                    .findViewById(R.id.tv_show_count);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Header row: only the 日/月 label stays visible, and the line, bar and amount views are
        // hidden.
        if (position == 0) {
            if (tag == 0) {
                holder.tvName.setText("日");
            } else {
                holder.tvName.setText("月");
            }

            holder.tvShowLine.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.GONE);
            holder.tvCount.setVisibility(View.GONE);
        } else {
            holder.tvShowLine.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvCount.setVisibility(View.VISIBLE);

            // Rows are numbered by position, so data entry i appears as row i + 1.
            holder.tvName.setText("" + (position));

            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) holder.tvContent.getLayoutParams();
            // The data lists start at index 0 while data rows start at position 1, hence position
            // - 1.
            layout.width = barLengths.get(position - 1);
            holder.tvContent.setLayoutParams(layout);
            // Prints the whole double, so a sale_num of 12.8 shows as ￥12.8.
            holder.tvCount.setText("￥" + dataMoney.get(position - 1));

            if (tag == 0) {
                // Day mode highlights the day_num of the entry flagged "1"; with none flagged no row
                // is highlighted.
                if (currentM != null && Integer.parseInt(currentM) == position) {
                    holder.tvName.setBackgroundResource(R.drawable.bg_shape_red_bg);
                    holder.tvContent.setBackgroundColor(0xfff74c3d);
                    holder.tvName.setTextColor(0xffFFFFFF);
                } else {
                    // All colours are set on every bind because a recycled row may still carry the
                    // red highlight from another position.
                    holder.tvName.setBackgroundColor(0xffFFFFFF);
                    holder.tvContent.setBackgroundColor(0xffff8533);
                    holder.tvName.setTextColor(0xff999999);
                }
            } else {
                holder.tvName.setBackgroundColor(0xffFFFFFF);
                holder.tvContent.setBackgroundColor(0xffff8533);
                holder.tvName.setTextColor(0xff999999);
            }
        }

        return convertView;
    }

    public class Holder {
        public TextView tvName; // 日或者月
        public TextView tvShowLine;
        public TextView tvContent;// 销售额
        public TextView tvCount; // 销售额的统一多大的数额

    }

}
