package com.pelrizo.b.activity

import androidx.fragment.app.FragmentActivity

/**
 * The base of every screen. FragmentActivity gives MainActivity its supportFragmentManager.
 */
open class BaseActivity : FragmentActivity()
