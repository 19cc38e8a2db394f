package com.sydatra.f_order.viewmodel

import com.sydatra.libjetpack.base.BaseViewModel

/**
 * View model of the order tab host (OrderMainFragment); the pages hold their own OrderViewModel.
 */
class OrderMainViewModel : BaseViewModel()
