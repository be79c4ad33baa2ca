/*
 * Displays a web document inside a WebView under the shared title bar, taking the URL from the
 * "url" intent extra. initView reads the URL and picks the title from it. It then sets up and
 * loads the WebView. Last, it installs a client that keeps http and https navigation in the same
 * view and hands other schemes to the system, plus a chrome client that drives the progress bar
 * from load progress.
 */
package com.bellelin.jigsawgame.ui.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.HtmlActivityBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.jigsawgame.R
import com.bellelin.jigsawgame.utils.SoundPoolUtil
import java.net.URISyntaxException

class HtmlActivity : BaseVmDbActivity<BaseViewModel, HtmlActivityBinding>() {
    private var mUrl: String  = ""

    override fun initView() {
        // A missing extra becomes an empty string, which matches neither title below and is still
        // passed to loadUrl.
        mUrl = intent.getStringExtra("url")?:""
        mBinding.apply {
            // Only the two exact document URLs that SettingsActivity sends get a title; any other
            // URL leaves the title blank.
            includeTitle.titleText.text = if (mUrl == "https://puzzle-docs.example/docs/tos.html") "User Agreement"
                else if (mUrl == "https://puzzle-docs.example/docs/pp.html") "Privacy Policy"
            else ""
            includeTitle.apply {
                extraView.visibility = View.GONE
                backButton.setOnClickListener {
                    SoundPoolUtil.play(0)
                    finish()
                }
            }

            wvCourse.settings.apply {
                this.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                this.useWideViewPort = true
                this.loadWithOverviewMode = true
                // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is stale, and goes to
                // the network only when nothing is cached.
                this.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                this.setBuiltInZoomControls(true)
            }
            wvCourse.loadUrl(mUrl)
            wvCourse.webViewClient = object : WebViewClient() {


                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()
                    // Web links reload in this same WebView, and returning true tells the WebView
                    // the navigation was handled here.
                    return if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url)
                        true
                    } else {
                        // Other schemes go to the system as an Intent. The component and selector
                        // are cleared and the browsable category is required, so the URI cannot
                        // name a specific activity, and resolution is left to browsable filters.
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.component = null;
                            intent.selector = null;
                            startActivity(intent);
                            return true
                        } catch (e: URISyntaxException) {
                            Log.e(TAG, "URISyntaxException: " + e.localizedMessage)
                        } catch (e: ActivityNotFoundException) {
                            Log.e(TAG, "ActivityNotFoundException: " + e.localizedMessage)
                        }
                        // Reached only when parsing or resolution failed; false lets the WebView
                        // try the URL itself.
                        return false
                    }
                }
            }

            /**
             * 监听进度
             */
            wvCourse.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // At 100 the bar is hidden; any lower value shows it again with that
                    // percentage, so 40 sets progress to 40.
                    if (newProgress == 100) {
                        progressBar.visibility = View.GONE
                    } else {
                        progressBar.visibility = View.VISIBLE
                        progressBar.progress = newProgress
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.html_activity

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {

    }
}
