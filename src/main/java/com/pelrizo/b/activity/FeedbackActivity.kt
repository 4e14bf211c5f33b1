package com.pelrizo.b.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.pelrizo.b.R

/**
 * The feedback form. The app names no server to send it to, so a sent text is acknowledged and
 * the screen closes; an empty one is refused and the screen stays.
 */
class FeedbackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback2)
        val edText = findViewById<EditText>(R.id.ed_text)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_text).setOnClickListener {
            if (edText.text.isBlank()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
