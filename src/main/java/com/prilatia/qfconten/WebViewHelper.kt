package com.prilatia.qfconten

import android.app.Activity
import android.webkit.WebView

object WebViewHelper {
    /** Sets [webView] up for ordinary pages; [zoomable] turns on pinch zoom. */
    fun configure(activity: Activity, webView: WebView, zoomable: Boolean) {
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(zoomable)
            builtInZoomControls = zoomable
        }
    }
}
