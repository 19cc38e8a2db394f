/*
 * Lists SelectItemModel rows as label and value pairs in the dr5_adapter_common_item layout.
 * BaseAdapter calls setContent to fill the texts and setListener to hook the selectroot view. A
 * tap on that view reports its row position to the CommonCallBack set by setOnItemClickListener.
 */
package com.sydatra.f_settle_account.view.adapter;

import android.content.Context;
import android.view.View;

import com.sydatra.base.adapter.BaseAdapter;
import com.sydatra.base.adapter.BaseHolder;
import com.sydatra.f_settle_account.R;
import com.sydatra.f_settle_account.data.SelectItemModel;
import com.sydatra.libutils.interfaces.CommonCallBack;

import java.util.List;

public class InfoAdapter extends BaseAdapter<SelectItemModel> {
    public InfoAdapter(Context context, List<SelectItemModel> datas) {
        super(context, R.layout.dr5_adapter_common_item, datas);
    }
    /**
     * Null until setOnItemClickListener is called; while it is null, taps do nothing.
     */
    private CommonCallBack mOnItemClickListener;

    public void setOnItemClickListener(CommonCallBack onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public void setContent(BaseHolder holder, SelectItemModel data, int position) {
        // Any exception while setting either text is caught and printed, so one bad row does not
        // stop the others from binding.
        try{
            // Prefixing an empty string makes the label a String whatever getLabel returns, so a
            // null label shows as the text null.
            holder.setTextViewText(R.id.tvLabel, ""+data.getLabel());
            holder.setTextViewText(R.id.tvValue, data.getValue());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setListener(BaseHolder holder, SelectItemModel testProjectInfo, int position) {
        holder.setViewClick(R.id.selectroot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Sends code 0 and the position this holder was last bound with, so the
                    // receiver reads the item from its own list by index.
                    mOnItemClickListener.onResult(0,position);
                }
            }
        });
    }
}
