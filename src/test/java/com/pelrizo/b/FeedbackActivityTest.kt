/*
 * Opens the feedback screen from the mine tab and checks both outcomes of sending through the
 * latest toast and whether the screen is finishing, then opens it again to check that the back
 * icon closes it.
 */
package com.pelrizo.b

import android.widget.EditText
import com.pelrizo.b.activity.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The feedback screen, from the mine tab. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Test
    fun emptyIsRefusedTextIsSent() {
        val main = mineTab()
        tap(main, R.id.cl_feedback)
        val feedback = opened(main, FeedbackActivity::class.java)
        // Sending with the field empty shows the refusal toast and leaves the screen open.
        tap(feedback, R.id.tv_text)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        // Any non-blank text is accepted, and the screen closes after the thanks toast.
        feedback.findViewById<EditText>(R.id.ed_text).setText("题目很有趣")
        tap(feedback, R.id.tv_text)
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)

        // A second screen is opened because the first one has already finished.
        tap(main, R.id.cl_feedback)
        val again = opened(main, FeedbackActivity::class.java)
        tap(again, R.id.iv_back)
        assertTrue(again.isFinishing)
    }
}
