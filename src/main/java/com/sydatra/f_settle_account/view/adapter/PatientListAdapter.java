/*
 * Lists Product entries in the dr5_adapter_item_text layout, each row showing the trimmed product
 * name in tvLabel and a price in tvValue. BaseAdapter drives setContent for each row; setListener
 * adds no handlers.
 */
package com.sydatra.f_settle_account.view.adapter;

import android.content.Context;

import com.sydatra.base.adapter.BaseAdapter;
import com.sydatra.base.adapter.BaseHolder;
import com.sydatra.f_settle_account.R;
import com.sydatra.f_settle_account.data.Product;
import com.sydatra.libutils.DecimalUtil;

import java.util.List;

public class PatientListAdapter extends BaseAdapter<Product> {

    private OnItemClickListener mOnItemClickListener;

    public PatientListAdapter(Context context, List<Product> datas) {
        super(context, R.layout.dr5_adapter_item_text, datas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setContent(BaseHolder holder, Product product, int position) {
        // Trimming removes leading and trailing spaces from the name; a null name makes trim
        // throw.
        holder.setTextViewText(R.id.tvLabel, product.getProductName().trim());
        // The price is the dr_RMB_symbol string followed by the suggested price, which is
        // converted with floatValue and then formatted by DecimalUtil.formatMoney; a null price
        // throws here.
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
