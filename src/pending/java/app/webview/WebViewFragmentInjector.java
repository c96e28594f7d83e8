/*
 * Declares one void inject call that receives a WebViewFragment instance.
 */
package app.webview;

import com.galdenix.common.ui.webview.WebViewFragment;

public interface WebViewFragmentInjector {

  void inject(WebViewFragment webViewFragment);
}
