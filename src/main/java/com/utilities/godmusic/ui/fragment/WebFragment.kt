/*
 * Full-page web view that loads the URL in its "data" argument with JavaScript on, keeping
 * followed links inside the view.
 */
package com.utilities.godmusic.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.ui.base.BaseFragment
import com.utilities.godmusic.R
import kotlinx.android.synthetic.main.fragment_web.*

class WebFragment : BaseFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_web, container, false)
  }

  // The page URL comes under "data", as the help, policy and chord-sheet links pass it
  @SuppressLint("SetJavaScriptEnabled")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    webView.settings.javaScriptEnabled = true
    // A plain WebViewClient keeps followed links in this WebView instead of handing them to a
    // browser.
    webView.webViewClient = WebViewClient()
    // No arguments or no "data" string leaves the view blank.
    arguments?.getString("data")?.let { webView.loadUrl(it) }
  }
}
