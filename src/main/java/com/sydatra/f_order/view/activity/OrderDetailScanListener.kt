/*
 * Forwards ScanView events for the order detail screen. A save sends the code with the order's sn
 * to editMainBarcode, a scan result fills svMainBar, and the other callbacks do nothing.
 */
package com.sydatra.f_order.view.activity

import com.sydatra.common.view.widgets.ScanView
import com.sydatra.f_order.databinding.Dr3ActivityOrderDetailBinding

class OrderDetailScanListener(private val binding: Dr3ActivityOrderDetailBinding,private val activity: OrderDetailActivity) : ScanView.OnScanListener {
    override fun onSave(code: String?) {
        /**
         * 保存主条码
         */
        activity.viewModel?.editMainBarcode(activity.mOrderDetailData?.sn,code)
    }

    override fun onScanResult(code: String?) {
        binding.svMainBar.setScanCode(code)
    }

    override fun onScanCode() {

    }

    override fun onTextChange(code: String?) {
    }

    override fun onItemChange() {

    }

}
