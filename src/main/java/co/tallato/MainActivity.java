package co.tallato;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;

import javax.inject.Inject;

import rx.Subscription;

/**
 * The web sign-in screen, started for a result (request code 1) when a user must sign in and the
 * config does not use the native login. Its WebView opens the account server's login page
 * (TallatoSDK.SDKUtility.getLoginUrl, response_type=token); when the page redirects to the SDK's
 * redirect URI with an access token, the token is handed to TallatoSDK.doLogin and the screen
 * finishes with RESULT_OK once the user is signed in.
 */
public class MainActivity extends MasterActivity {

  @Inject
  ConfHelper confHelper;

  @Inject
  AnalyticsPlatformAdapter analyticsPlatformAdapter;

  @Inject
  IdentifiersRepository repository;

  @Inject
  UserAccountRepository userAccountRepository;

  private Subscription loginSubscription;

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_main;
  }

  @Override
  protected boolean useHamburgerMenu() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CustomerMobileApp.Companion.getComponent().inject(this);

    WebView webView = findViewById(R.id.webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return onPageRequested(url);
      }
    });
    String loginUrl = TallatoSDK.SDKUtility.getLoginUrl();
    if (loginUrl != null) {
      webView.loadUrl(loginUrl);
    }
  }

  /**
   * Catches the redirect of the login page. Returns true when the URL is the redirect URI, which
   * the WebView must then not load.
   */
  boolean onPageRequested(String url) {
    String redirectUri = TallatoSDK.SDKUtility.getRedirectUri();
    if (url == null || redirectUri == null || !url.startsWith(redirectUri)) {
      return false;
    }
    String token = accessToken(url);
    if (token == null) {
      setResult(Activity.RESULT_CANCELED);
      finish();
      return true;
    }
    loginSubscription = TallatoSDK.doLogin(token).subscribe(
        response -> {
          setResult(Activity.RESULT_OK);
          finish();
        },
        error -> Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show());
    return true;
  }

  /**
   * The access_token parameter of the redirect, read from the fragment (implicit grant) or else
   * from the query.
   */
  static String accessToken(String url) {
    Uri uri = Uri.parse(url);
    String fragment = uri.getEncodedFragment();
    if (fragment != null) {
      String token = Uri.parse("?" + fragment).getQueryParameter("access_token");
      if (token != null && !token.isEmpty()) {
        return token;
      }
    }
    String token = uri.getQueryParameter("access_token");
    return token == null || token.isEmpty() ? null : token;
  }

  @Override
  protected void onDestroy() {
    if (loginSubscription != null) {
      loginSubscription.unsubscribe();
    }
    super.onDestroy();
  }
}
