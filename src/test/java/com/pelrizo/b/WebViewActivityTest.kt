/*
 * Opens the agreement and privacy pages from both of their callers, the first-launch dialog and
 * the mine tab. The shared check confirms each page's title and the address its WebView loaded,
 * then closes the page with the back icon. The two callers pass addresses on different hosts.
 */
package com.pelrizo.b

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.pelrizo.b.activity.StartPageActivity
import com.pelrizo.b.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The user agreement and privacy pages, from the first-launch dialog and the mine tab. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /**
     * The page is rebuilt from the intent its caller started, so the title and address come only
     * from the extras.
     */
    private fun assertPage(from: Activity, title: String, url: String) {
        val page = opened(from, WebViewActivity::class.java)
        assertEquals(title, page.findViewById<TextView>(R.id.tv_title).text.toString())
        // Robolectric's WebView shadow records the last address passed to loadUrl.
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        tap(page, R.id.iv_back)
        assertTrue(page.isFinishing)
    }

    @Test
    fun pagesOpenFromDialogAndMineTab() {
        val start = Robolectric.buildActivity(StartPageActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog stays open after a link tap, so the same dialog serves both links.
        dialog.findViewById<View>(R.id.tv_user).performClick()
        assertPage(start, "用户协议", "https://m.app-site.example/route/index.html?p=#up")
        dialog.findViewById<View>(R.id.tv_privacy).performClick()
        assertPage(start, "隐私政策", "https://m.app-site.example/route/index.html?p=#ap")

        // The mine tab's links pass a different host than the dialog's, and each caller is checked
        // against its own.
        val main = mineTab()
        tap(main, R.id.cl_user)
        assertPage(main, "用户协议", "https://m.sample-site.example/route/index.html?p=#up")
        tap(main, R.id.cl_privacy)
        assertPage(main, "隐私政策", "https://m.sample-site.example/route/index.html?p=#ap")
    }
}
