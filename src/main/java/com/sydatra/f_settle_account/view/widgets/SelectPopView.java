/*
 * Shows a list of selectable items as a vertical RecyclerView with divider lines, inside a
 * `MaxHeightLinearLayout` whose height limit depends on the item count. The constructor inflates
 * the layout and attaches an empty `InfoAdapter`. `setData` replaces all rows, picks the height
 * limit and scrolls back to the top. Clicks reach callers through `setItemClick`.
 */
package com.sydatra.f_settle_account.view.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.sydatra.f_settle_account.R;
import com.sydatra.f_settle_account.data.SelectItemModel;
import com.sydatra.f_settle_account.view.adapter.InfoAdapter;
import com.sydatra.libutils.DensityUtil;
import com.sydatra.libutils.interfaces.CommonCallBack;
import com.sydatra.libwidget.MaxHeightLinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class SelectPopView extends LinearLayout {

    private Context mContext;
    private RecyclerView listview;
    private InfoAdapter mAdapter;
    /**
     * In dp; converted to pixels with `DensityUtil.dip2px` before use.
     */
    private static final int MAX_HIGHT = 115;

    private MaxHeightLinearLayout maxHeightLinearLayout;

    public SelectPopView(Context context) {
        this(context, null);
    }

    public SelectPopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // Inflating with a null parent drops the XML root's layout params, so `addView` supplies
        // match-parent width and wrap-content height.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dr5_view_select_list, null);
        addView(rootView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        maxHeightLinearLayout = rootView.findViewById(R.id.maxHeightLinearLayout);

        listview = rootView.findViewById(R.id.rv_kpi_popupwindow);
        this.setFocusable(true);

        mAdapter = new InfoAdapter(mContext, new ArrayList<>());
        listview.setAdapter(mAdapter);
        listview.setLayoutManager(new LinearLayoutManager(context));

        // The divider is drawn with a ColorDrawable of the `F4F5F6` colour resource between the
        // vertical rows.
        DividerItemDecoration divider = new DividerItemDecoration(mContext, LinearLayout.VERTICAL);
        divider.setDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.color_F4F5F6)));
        listview.addItemDecoration(divider);
    }

    public RecyclerView getListview() {
        return listview;
    }

    /**
     * A null list is ignored and leaves the current rows in place.
     */
    public void setData(List<SelectItemModel> list) {
        if (list == null) {
            return;
        }
        
        // Lists of four or more items get the 115 dp limit; for example, 3 items pass 0 and 4
        // items pass `dip2px(115)`.
        if (list.size() >= 4) {
            maxHeightLinearLayout.setmMaxHeight(DensityUtil.dip2px(MAX_HIGHT));
        }else {
            maxHeightLinearLayout.setmMaxHeight(DensityUtil.dip2px(0));
        }

        // Clearing first makes each call replace the rows instead of appending to them.
        mAdapter.clear();
        mAdapter.addData(list);
        mAdapter.notifyDataSetChanged();
        try {
            // Returns to the first row after the data changes; any exception here is only printed.
            listview.smoothScrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    public void setItemClick(CommonCallBack callBack) {
        mAdapter.setOnItemClickListener(callBack);
    }

}
