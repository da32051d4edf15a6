package com.prilatia.qfconten

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        val url = intent.getStringExtra(StringDecoder.decode("REZU"))
        val webView = findViewById<WebView>(R.id.web)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (url.startsWith(StringDecoder.decode(""))) {
                    view.loadUrl(url)
                    return true
                } else {
                    return false
                }
            }
        }
        WebViewHelper.configure(this, webView, false)

        url?.let {
            webView.loadUrl(it)
        }
    }


}
