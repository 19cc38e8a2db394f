/*
 * Shows one half of a year as a horizontal row of six tappable month labels and tracks which one
 * is selected. The arguments set which half (type) and whether a month is preselected and reported
 * (isShow). onActivityCreated then reads today's date, builds six MonthData entries and binds them
 * to the inner adapter. Each entry carries a decor type: 0 for the selected month, 1 for today's
 * month when another is selected, and anything else for plain. The public setters rebuild or
 * restyle that shared list and refresh the adapter. Year and month changes go out through the
 * CommonCallBack keys and, on tap, also through the static MonthDataView listener.
 */
package com.sydatra.libwidget.view.signingview.component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.base.adapter.BaseAdapter;
import com.sydatra.base.adapter.BaseHolder;
import com.sydatra.libutils.interfaces.CommonCallBack;
import com.sydatra.libwidget.R;
import com.sydatra.libwidget.view.HorizontalLayoutManager;
import com.sydatra.libwidget.view.signingview.entity.MonthData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * MonthFragment 月
 */
public class MonthFragment extends Fragment{
    public static final String EXTRA_TYPE = "type"; // 1代表1~6月，2代表7~12月
    public static final String IS_SHOW = "isShow"; // 是否展示签到信息 true不展示
    /**
     * These are keys passed as the first argument of CommonCallBack.onResult, with the year or
     * month as the second. INIT_YEAR and GET_YEAR carry a year; GET_MONTH and CLICK_MONTH carry a
     * month from 1 to 12.
     */
    public static final int INIT_YEAR = 0; // 初始化年
    public static final int GET_YEAR = 1; // 当前返回的年
    public static final int GET_MONTH = 2; // 当前返回的月
    public static final int CLICK_MONTH = 1002; // 返回的月

    private View mView;
    private int type = 1; // 1代表1~6月，2代表7~12月
    private boolean isShow = false;

    /**
     * selMonth is 1-based like currMonth. A value of 0, or a month from the other half, means no
     * entry in this row is selected.
     */
    public int selYear;
    public int selMonth;
    public int currYear;
    public int currMonth;
    /**
     * setListData clears and refills this same list object, which initView also hands to the
     * adapter, so it is refilled rather than replaced.
     */
    private List<MonthData> monthDataList = new ArrayList<>();
    private MonthDataAdapter monthDataAdapter;

    private RecyclerView rv_month_list;

    private BaseAdapter.OnItemClickListener onItemClickListener = null;
    private CommonCallBack commonCallBack = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept for initView, which runs later from onActivityCreated.
        mView = inflater.inflate(R.layout.fragment_month, container, false);
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first: it fills monthDataList, whose size initView passes to the
        // layout manager and which the adapter constructor inspects in handleList.
        initData();
        initView();
    }

    /**
     * 设置参数
     *
     * @param bundle bundle
     */
    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            // Missing keys read as 0 and false. Type 0 then falls into the 7 to 12 branch of
            // setListData but matches neither half in setSelectDate, so nothing is reported.
            type = bundle.getInt(EXTRA_TYPE);
            isShow = bundle.getBoolean(IS_SHOW);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Calendar now = Calendar.getInstance();
        currYear = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, matching the months stored in
        // MonthData.
        currMonth = now.get(Calendar.MONTH) + 1;
        // With isShow set, month 0 leaves nothing selected.
        if (isShow)
            setSelectDate(currYear, 0);
        else
            setSelectDate(currYear, currMonth);

        // INIT_YEAR is sent even when isShow is set, unlike the reports in setSelectDate.
        if (commonCallBack != null) {
            commonCallBack.onResult(INIT_YEAR, currYear);
        }

        setListData();
    }

    public int getSelYear() {
        return selYear;
    }

    public int getSelMonth() {
        return selMonth;
    }


    /**
     * Demotes selected (0) and today (1) entries to plain. The adapter is refreshed only while the
     * fragment is attached and the adapter exists.
     */
    public void cleanCurrentMonthState() {
        for (MonthData monthData : monthDataList) {
            if (monthData != null) {
                if (monthData.getDecorType() == 1 || monthData.getDecorType() == 0) {
                    monthData.setDecorType(2);
                }
            }
        }

        if (isAdded() && monthDataAdapter != null) {
            monthDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Decor is restored only when the shown year is the current one, and other entries keep their
     * decor. If selMonth equals currMonth, the first branch wins and that entry is marked
     * selected.
     */
    public void showCurrentMonthState() {

        for (MonthData monthData : monthDataList) {
            if (monthData != null && monthData.getMonth() == selMonth && selYear == currYear) {
                monthData.setDecorType(0);
            } else if (monthData != null && monthData.getMonth() == currMonth && selYear == currYear) {
                monthData.setDecorType(1);
            }
        }

        if (isAdded() && monthDataAdapter != null) {
            monthDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置年份
     */
    public void setYear(int operation) {
        // Any positive operation steps one year forward; zero or a negative value steps back.
        // selMonth becomes 0, so the rebuilt row has no selection, only today's month marked 1
        // when the new year is the current one.
        if (operation > 0) {
            selYear = selYear + 1;
        } else {
            selYear = selYear - 1;
        }
        selMonth = 0;
        setListData();

        if (isAdded() && monthDataAdapter != null) {
            monthDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 跳转设置年和月
     */
    public void setYearMonth(int year, int month) {
        selYear = year;
        selMonth = month;
        // If month lies outside this half, no entry is selected. No callback is sent here.
        setListData();

        if (isAdded() && monthDataAdapter != null) {
            monthDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 清空重装数据
     */
    private void setListData() {
        monthDataList.clear();
        // Worked case: type 2, selYear equal to currYear, currMonth 8, selMonth 10. Entry 10 gets
        // 0, entry 8 gets 1 and the rest get 2. If selMonth were also 8, the currMonth != selMonth
        // test keeps entry 8 at 0.
        for (int i = 0; i < 6; i++) {
            MonthData monthData = new MonthData();
            if (type == 1) {
                monthData.setMonth(i + 1);
            } else {
                monthData.setMonth(i + 7);
            }
            monthData.setYear(selYear);
            if (selMonth == monthData.getMonth()) {
                monthData.setDecorType(0);
            } else {
                monthData.setDecorType(2);
            }
            if (selYear == currYear && currMonth == monthData.getMonth() && currMonth != selMonth && !isShow) {
                monthData.setDecorType(1);
            }

            monthDataList.add(monthData);
        }
    }

    /**
     * 设置选中的
     */
    private void setSelectDate(int year, int month) {
        selYear = year;
        selMonth = month;

        // Only the fragment whose half holds today's month reports, so with both halves in use
        // just one does. For example, currMonth 8 reports from type 2 and not from type 1.
        if (commonCallBack != null && !isShow) {
            if (type == 1 && currMonth <= 6) {
                commonCallBack.onResult(GET_YEAR, year);
                commonCallBack.onResult(GET_MONTH, selMonth);
            }

            if (type == 2 && currMonth > 6) {
                commonCallBack.onResult(GET_YEAR, selYear);
                commonCallBack.onResult(GET_MONTH, selMonth);
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initView(){
        rv_month_list = mView.findViewById(R.id.rv_month_list);
        rv_month_list.setLayoutManager(new HorizontalLayoutManager(1,monthDataList.size()));
        rv_month_list.setNestedScrollingEnabled(false);

        monthDataAdapter = new MonthDataAdapter(getContext(), monthDataList);
        monthDataAdapter.setOnItemClickListener(onItemClickListener);
        rv_month_list.setAdapter(monthDataAdapter);
    }

    /**
     * Draws each MonthData by its decor type and, on tap, moves the selection. It works on the
     * outer fragment's monthDataList and selection fields directly.
     */
    public class MonthDataAdapter extends BaseAdapter<MonthData> {

        public MonthDataAdapter(Context context, List<MonthData> data) {
            super(context, R.layout.item_month_data, data);
            // handleList runs once here to reconcile today's month with whatever selection
            // setListData made.
            handleList();
        }

        /**
         * 清空菜单状态
         */
        private void clearDataDecor() {
            if (monthDataList.size() > 0) {
                for (int i = 0; i < monthDataList.size(); i++) {
                    monthDataList.get(i).setDecorType(2);
                }
            }
        }

        private void setSelectMonth(int index) {
            if (monthDataList.size() > 0) {
                // index must be valid for the list; the size check only covers an empty list.
                monthDataList.get(index).setDecorType(0);
            }
        }

        /**
         * 初始进入页面，处理数据
         */
        private void handleList() {
            // When today's month is in this row and isShow is off, that entry becomes 1 if another
            // entry is selected, otherwise 0. So with no selection, today's month is taken as
            // selected. Example: after tapping month 3 with today in month 5, entry 5 becomes 1.
            if (monthDataList.size() > 0) {
                int thisIndex = getThisMonth();
                if (thisIndex > -1) {
                    if (isShow) return;
                    int clickIndex = getClickMonth();
                    if (clickIndex > -1) {
                        if (clickIndex != thisIndex) {
                            monthDataList.get(thisIndex).setDecorType(1);
                        } else {
                            monthDataList.get(thisIndex).setDecorType(0);
                        }
                    } else {
                        monthDataList.get(thisIndex).setDecorType(0);
                    }
                }
            }
        }

        private int getClickMonth() {
            if (monthDataList.size() > 0) {
                for (int i = 0; i < monthDataList.size(); i++) {
                    // Returns the index of the first entry with decor 0, or -1 if none is
                    // selected.
                    if (monthDataList.get(i).getDecorType() == 0) {
                        return i;
                    }
                }
            }

            return -1;
        }

        private int getThisMonth() {
            if (monthDataList.size() > 0) {
                for (int i = 0; i < monthDataList.size(); i++) {
                    // The year must match too, so a row showing another year yields -1 and
                    // handleList changes nothing.
                    if (monthDataList.get(i).getMonth() == currMonth && monthDataList.get(i).getYear() == currYear) {
                        return i;
                    }
                }
            }

            return -1;
        }

        @Override
        public void setContent(BaseHolder holder, MonthData monthData, int position) {
            holder.setTextViewText(R.id.tv_month, monthData.getMonth() + "月");

            // 0 and 1 use different circle backgrounds with blue or white text; every other value
            // clears the background and uses white text.
            switch (monthData.getDecorType()) {
                case 0:
                    holder.setBackgroundResource(R.id.tv_month, R.drawable.bg_ffffff_32_circle_shape);//设置背景
                    holder.setTextViewColor(R.id.tv_month, getContext(), R.color.color_4672DC);//设置字体颜色
                    break;
                case 1:
                    holder.setBackgroundResource(R.id.tv_month, R.drawable.bg_33ffffff_32_circle_shape);//设置背景
                    holder.setTextViewColor(R.id.tv_month, getContext(), R.color.white);//设置字体颜色
                    break;
                default:
                    holder.setBackground(R.id.tv_month, null);//设置背景
                    holder.setTextViewColor(R.id.tv_month, getContext(), R.color.white);//设置字体颜色
                    break;
            }

        }

        @Override
        public void setListener(BaseHolder holder, MonthData monthData, int position) {
            holder.setViewClick(R.id.tv_month, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order matters. Clearing everything and then marking the tapped position
                    // lets handleList see it as the selection and mark today's month 1 instead of
                    // 0. selMonth is then taken from the tapped entry and reported under GET_YEAR,
                    // GET_MONTH and CLICK_MONTH.
                    clearDataDecor();
                    setSelectMonth(position);
                    handleList();
                    selMonth = monthData.getMonth();

                    if (commonCallBack != null) {
                        commonCallBack.onResult(GET_YEAR, selYear);
                        commonCallBack.onResult(GET_MONTH, selMonth);
                        commonCallBack.onResult(CLICK_MONTH, selMonth);
                    }

                    notifyDataSetChanged();

                    // The static listener is read at tap time; null means none is registered.
                    MonthDataView.OnChangeListener onChangeListener = MonthDataView.onChangeListener;
                    if (onChangeListener != null) {
                        onChangeListener.onClickMonth(selYear, selMonth);
                    }
                }
            });
        }
    }

    /**
     * This must be set before onActivityCreated to receive INIT_YEAR and the initial GET_YEAR and
     * GET_MONTH reports.
     */
    public void setCommonCallBack(CommonCallBack commonCallBack) {
        this.commonCallBack = commonCallBack;
    }
}
