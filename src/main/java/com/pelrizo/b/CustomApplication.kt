/*
 * Keeps a static reference to the Application instance, set in onCreate, next to a shared counter
 * and flag that any code can read or change.
 */
package com.pelrizo.b

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

class CustomApplication : Application() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        var context: Application? = null
        var rightCount = 0
        var isHome = false
        fun getAppContext(): Context? {
            return context
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }
}
