/*
 * Adds an empty, overridable updateData hook so subclasses can refresh what they show.
 */
package com.sydatra.f_test_order.view.fragment

import androidx.viewbinding.ViewBinding
import com.sydatra.libjetpack.base.BaseViewBindingFragment
import com.sydatra.libjetpack.base.BaseViewModel

open class BaseBusinessFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseViewBindingFragment<VM, VB>() {
    open fun updateData() {}
}
