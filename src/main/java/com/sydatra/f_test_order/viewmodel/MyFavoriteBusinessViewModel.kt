package com.sydatra.f_test_order.viewmodel

import com.sydatra.libjetpack.base.BaseViewModel

/**
 * 我的收藏（我的组合 / 收藏的项目）容器页的 VM；两个子页各有自己的 VM
 */
class MyFavoriteBusinessViewModel : BaseViewModel()
