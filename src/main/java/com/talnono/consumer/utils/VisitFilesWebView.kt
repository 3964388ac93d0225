package com.talnono.consumer.utils

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityWebviewBinding

/**
 * Shows the document whose address comes in the "link" extra in a WebView; back closes the screen.
 */
class VisitFilesWebView : AppCompatActivity() {
    private lateinit var binding: ActivityWebviewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.tvToolbarTitle.text = getString(R.string.str_document)
        binding.header.imgBack.setOnClickListener { handleClick(this, it) }

        binding.webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
        }
        // Pages the document links to open here too, not in a browser.
        binding.webView.webViewClient = WebViewClient()
        val link = intent.getStringExtra("link")
        if (!link.isNullOrEmpty()) {
            binding.webView.loadUrl(link)
        }
    }

    companion object {
        @JvmStatic
        fun handleClick(activity: VisitFilesWebView, view: View) {
            activity.finish()
        }
    }
}
