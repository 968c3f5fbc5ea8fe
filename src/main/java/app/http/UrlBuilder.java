/*
 * Assembles URL strings from a scheme, host, path and query parameters, opens connections with
 * optional hostname pinning, and expands resource and language placeholders in configured URLs.
 * Parameters are collected in a Hashtable through addParam and addClientInfo and written out by
 * build, so their order in the query is not defined.
 */
package app.http;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.core.resources.ResourceUtils;
import app.core.util.AppUtils;
import app.webview.PinningHostnameVerifier;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class UrlBuilder {
	
	
	public UrlBuilder(String host, String path) {
		this.host = host;
		this.path = path;
	}
	
	public String scheme = "https";
	
	public boolean enabled = false;
	public Hashtable<String, String> params = new Hashtable<String, String>();
	public String host;
	public String path;
	
	public static URLConnection openConnection(Context context,
			String url) throws IOException {
		URLConnection urlConnection = new URL(url).openConnection();
		// The pinning verifier is set only when the SSL_PINNING_ENABLED preference is on and the
		// connection is HTTPS; otherwise the default verifier stays.
		if (MainConfig.INSTANCE.prefs.getBoolean("SSL_PINNING_ENABLED", false) && urlConnection instanceof HttpsURLConnection) {
			((HttpsURLConnection)urlConnection).setHostnameVerifier(new PinningHostnameVerifier(context));
		}
		return urlConnection;
	}
	
	
	public final void addParam(String key, String value) {
		// Null keys or values are rejected here with a message; Hashtable itself would refuse them
		// as well.
		if (key == null || value == null) {
			throw new IllegalArgumentException("Incomplete URI parameter: "
					+ key + "=" + value);
		}
		params.put(key, value);
	}
	
	
	public final String build() {
		
		StringBuilder url = new StringBuilder(scheme).append("://");
		// A slash is inserted between host and path only when the path does not start with one;
		// with no host, the path directly follows the scheme separator.
		if(!TextUtils.isEmpty(host)) {
			url.append(host);
			if(!TextUtils.isEmpty(path) && path.charAt(0) != '/') {
				url.append("/");
			}
		}
		if(path != null) {
			url.append(path);
		}

		if (this.params.size() > 0
				&& (url.charAt(url.length() - 1) != '?' && url.charAt(url.length() - 1) != '&')) {
			if (url.indexOf("?") >= 0)
				url.append('&');
			else
				url.append('?');
		}

		Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> param = it.next();
			url.append(Uri.encode(param.getKey()));
			// An empty value writes only the encoded key, without an equals sign.
			if(!TextUtils.isEmpty(param.getValue())) {
				url.append('=').append(Uri.encode(param.getValue()));
			}
			url.append('&');
		}
		return (url.toString());
	}
	
	public void addClientInfo(Context context) {
		
		addParam("androidversion", AppUtils.getVersionName(true));
		// Only the version is always added; the client fields are added only when the
		// microedition.platform system property is set.
		if (System.getProperty("microedition.platform")!=null) {
			addParam("htype", System.getProperty("microedition.platform"));
			if (MainConfig.INSTANCE.prefs.source.containsKey("CLIENTLAYOUT"))
				addParam("clientLayout", MainConfig.INSTANCE.get("CLIENTLAYOUT"));
			addParam("clientType", "ANDROID");
			addParam("clientDevice", System.getProperty("microedition.platform"));
			
			addParam("clientSystem", "Android" + Build.VERSION.SDK_INT);
		}
	}
	
	public static String resolveUrl(Context context, String url) {
		if (url == null) return null;

		// a haf_res_url URL names a string resource by its host part
		Uri uri = Uri.parse(url);
		if ("haf_res_url".equals(uri.getScheme()))
			url = ResourceUtils.getStringByName(context, uri.getHost(), -1);
		
		// replace language keys
		int langPos;
		// Each placeholder is replaced at its first occurrence only. The added offsets 6, 7, 11
		// and 7 are the lengths of the matched tags, and %3cLANG2%3e is the lowercase
		// percent-encoded form of <LANG2>.
		if ((langPos = url.indexOf("<LANG>")) > -1) {
			String l = context.getString(R.string.haf_config_language_key);
			url = url.substring(0, langPos) + l
					+ url.substring(langPos + 6);
		}

		if ((langPos = url.indexOf("<LANG2>")) > -1) {
			String l = context.getString(R.string.haf_config_language_key2);
			url = url.substring(0, langPos) + l
					+ url.substring(langPos + 7);
		}		
		
		if ((langPos = url.indexOf("%3cLANG2%3e")) > -1) {
			String l = context.getString(R.string.haf_config_language_key2);
			url = url.substring(0, langPos) + l
					+ url.substring(langPos + 11);
		}
		
		if ((langPos = url.indexOf("<LANG3>")) > -1) {
			String l = context.getString(R.string.haf_config_language_key3);
			url = url.substring(0, langPos) + l
					+ url.substring(langPos + 7);
		}
		
		// Templates are resolved last, after all language keys are in place.
		return UrlTemplates.resolveTemplates(url);
	}
}
