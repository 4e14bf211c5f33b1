package com.pelrizo.b.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.pelrizo.b.R

/**
 * Shows the user agreement or the privacy policy: the extras "title" and "url" come from
 * UserArgunentDialog and MineFragment.
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        intent.getStringExtra("url")?.let { findViewById<WebView>(R.id.web).loadUrl(it) }
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }
}
