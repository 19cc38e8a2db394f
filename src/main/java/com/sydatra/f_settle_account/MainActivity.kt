/*
 * Activity bound to MainViewModel and Dr5ActivityMainBinding whose onCreate only defers to the
 * base class, so all setup comes from BaseViewBindingActivity.
 */
package com.sydatra.f_settle_account

import android.os.Bundle

import com.sydatra.f_settle_account.databinding.Dr5ActivityMainBinding
import com.sydatra.f_settle_account.viewmodel.MainViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity

class MainActivity :
    BaseViewBindingActivity<MainViewModel, Dr5ActivityMainBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
