/*
 * Checks that WebActivity loads the URL from its extra with JavaScript on. It also checks that its
 * client keeps clicked links inside the same WebView.
 */
package com.prilatia.qfconten

import android.content.*
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Test
    fun loadsTheUrlOfItsExtraAndKeepsClickedLinksInTheSameView() {
        // The same extra key AppRouter writes.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("REZU", "https://cdn.example/page.html")
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
            .findViewById<WebView>(R.id.web)
        assertEquals("https://cdn.example/page.html", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)

        // Only the request's URL is read.
        val link = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ ->
            Uri.parse("https://cdn.example/next.html")
        } as WebResourceRequest
        // Returning true cancels the WebView's own handling; the client then loads the link into
        // this view itself.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        assertEquals("https://cdn.example/next.html", shadowOf(web).lastLoadedUrl)
    }
}
