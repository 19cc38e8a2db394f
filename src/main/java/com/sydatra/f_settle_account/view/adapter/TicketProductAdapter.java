/*
 * Lists Product entries in the dr5_dialog_patient_ticket layout, each row showing the trimmed
 * product name in tvLabel and a price in tvValue. BaseAdapter calls setContent for each row;
 * setListener adds no handlers.
 */
package com.sydatra.f_settle_account.view.adapter;

import android.content.Context;

import com.sydatra.base.adapter.BaseAdapter;
import com.sydatra.base.adapter.BaseHolder;
import com.sydatra.f_settle_account.R;
import com.sydatra.f_settle_account.data.Product;
import com.sydatra.libutils.DecimalUtil;

import java.util.List;

public class TicketProductAdapter extends BaseAdapter<Product> {

    private OnItemClickListener mOnItemClickListener;

    public TicketProductAdapter(Context context, List<Product> datas) {
        // Rows are drawn from the given list with the dr5_dialog_patient_ticket layout.
        super(context, R.layout.dr5_dialog_patient_ticket, datas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setContent(BaseHolder holder, Product product, int position) {
        // trim removes spaces around the name; a null name throws.
        holder.setTextViewText(R.id.tvLabel, product.getProductName().trim());
        // The dr_RMB_symbol string is placed before the suggested price, which is converted with
        // floatValue and formatted by DecimalUtil.formatMoney; a null price throws.
        String priceText = getContext().getString(R.string.dr_RMB_symbol) + DecimalUtil.formatMoney(product.getProductSuggestPrice().floatValue());
        holder.setTextViewText(R.id.tvValue, priceText);
    }

    @Override
    public void setListener(BaseHolder holder, Product product, int position) {
    }

    /**
     * The callback takes the tapped Product.
     */
    public interface OnItemClickListener {
        void onItemClick(Product product);
    }

}
