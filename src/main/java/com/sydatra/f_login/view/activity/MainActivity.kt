/*
 * Holds a plain AppCompat screen that only inflates its layout and has no behaviour of its own.
 */
package com.sydatra.f_login.view.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sydatra.f_login.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dr6_activity_main)
    }
}
