/*
 * Shows a list of Container records in rows of the dr5_dialog_patient_ticket_container layout
 * through the shared BaseAdapter. BaseAdapter calls setContent to fill each row's tvLabel with one
 * built string; setListener adds no handlers.
 */
package com.sydatra.f_settle_account.view.adapter;

import android.content.Context;

import com.sydatra.base.adapter.BaseAdapter;
import com.sydatra.base.adapter.BaseHolder;
import com.sydatra.f_settle_account.R;
import com.sydatra.f_settle_account.data.Container;
import com.sydatra.f_settle_account.data.Product;

import java.util.List;

public class ContainerAdapter extends BaseAdapter<Container> {

    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is passed to BaseAdapter together with the row layout, and rows are drawn from that
     * list.
     */
    public ContainerAdapter(Context context, List<Container> datas) {
        super(context, R.layout.dr5_dialog_patient_ticket_container, datas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setContent(BaseHolder holder, Container container, int position) {
        // Joins the name, the fixed text 容量：, the amount and the unit with nothing between them; a
        // name of Tube, an amount of 5 and a unit of ml gives Tube容量：5ml.
        String text = container.getContainerName() + "容量：" + container.getContainerAmount() + container.getContainerUnit();
        holder.setTextViewText(R.id.tvLabel, text);
    }

    @Override
    public void setListener(BaseHolder holder, Container container, int position) {

    }

    /**
     * The callback takes a Product, not a Container.
     */
    public interface OnItemClickListener {
        void onItemClick(Product product);
    }

}
