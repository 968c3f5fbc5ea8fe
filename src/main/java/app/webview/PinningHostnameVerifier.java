/*
 * Loads per-domain public-key pins from an XML resource laid out like Android's network security
 * config, and checks TLS sessions against them. The constructor turns each domain-config element
 * into a FlagGroup of KeyFlag domains and Connection pins, and sets pinConfigs to null if parsing
 * fails. verify runs the default hostname check first. It then compares the SHA-256 hash of the
 * leaf certificate's public key, in Base64, with the pins of the group that findPinConfig picks
 * for the host. Hosts without a group pass.
 */
package app.webview;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.Log;

import app.model2.Connection;
import app.model2.FlagGroup;
import app.model2.KeyFlag;
import app.util2.AppUtils;

import de.talnolor.android.R;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PinningHostnameVerifier implements HostnameVerifier {
    public List<FlagGroup> pinConfigs = new ArrayList<>();

    public PinningHostnameVerifier(Context ctx) {
        try(XmlResourceParser parser = ctx.getResources().getXml(R.xml.haf_network_security_config)) {
            // next() moves off the start of the document and nextTag() reaches the root element,
            // which must be network-security-config or parsing fails.
            parser.next();
            parser.nextTag();
            parser.require(XmlPullParser.START_TAG, null, "network-security-config");
            while(parser.next() != XmlPullParser.END_TAG) {
                if(parser.getEventType() != XmlPullParser.START_TAG)
                    continue;
                // parseDomainConfig consumes the whole element and returns on its end tag, so this
                // loop resumes at the following sibling.
                if("domain-config".equals(parser.getName()))
                    parseDomainConfig(parser);
            }
        }
        catch(XmlPullParserException | IOException e) {
            if(AppUtils.isDebugBuild())
                Log.e("TlsPinning", "Invalid TLS pinning configuration! HTTPS in WebViews is now disabled", e);
            // A null list marks the configuration as invalid for callers.
            pinConfigs = null;
        }
    }

    /**
     * Precondition: the parser is on a domain-config start tag, and on return it is on the
     * matching end tag. Groups are appended in document order, which decides the result when
     * several groups match a host.
     */
    public final void parseDomainConfig(XmlResourceParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, "domain-config");
        final ArrayList<KeyFlag> domains = new ArrayList<KeyFlag>();
        final HashSet<Connection> pins = new HashSet<>();

        while(parser.next() != XmlPullParser.END_TAG) {
            if(parser.getEventType() != XmlPullParser.START_TAG)
                continue;
            if("domain".equals(parser.getName())) {
                parser.require(XmlPullParser.START_TAG, null, "domain");
                boolean includeSubdomains = parser.getAttributeBooleanValue(null, "includeSubdomains", false);
                String domain = "";
                // An empty domain element gives an empty string. The text is used untrimmed, so
                // any surrounding whitespace becomes part of the name.
                if(parser.next() == XmlPullParser.TEXT) {
                    domain = parser.getText();
                    parser.nextTag();
                }
                parser.require(XmlPullParser.END_TAG, null, "domain");
                domains.add(new KeyFlag(domain, includeSubdomains));
            }
            else if("pin-set".equals(parser.getName())) {
                parser.require(XmlPullParser.START_TAG, null, "pin-set");
                while(parser.next() != XmlPullParser.END_TAG) {
                    if(parser.getEventType() != XmlPullParser.START_TAG)
                        continue;
                    if("pin".equals(parser.getName())) {
                        parser.require(XmlPullParser.START_TAG, null, "pin");
                        String digestType = parser.getAttributeValue(null, "digest");
                        String digest = "";
                        if(parser.next() == XmlPullParser.TEXT) {
                            digest = parser.getText();
                            parser.nextTag();
                        }
                        parser.require(XmlPullParser.END_TAG, null, "pin");
                        // A pin without a digest attribute is treated as SHA-256.
                        if(digestType == null)
                            digestType = "SHA-256";
                        pins.add(new Connection(digestType, digest));
                    }
                }
                parser.require(XmlPullParser.END_TAG, null, "pin-set");
            }
        }
        this.pinConfigs.add(new FlagGroup(domains, pins));
        parser.require(XmlPullParser.END_TAG, null, "domain-config");
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The standard hostname check must pass first, so pinning can only narrow what is
        // accepted.
        if(!HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session))
            return false;
        try {
            // Index 0 is the server's own certificate, the first entry of the peer chain.
            final Certificate cert = session.getPeerCertificates()[0];
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            final byte[] publicKeyBytes = cert.getPublicKey().getEncoded();
            // getEncoded() may return null for keys that have no encoded form, and such keys are
            // rejected.
            if(publicKeyBytes == null) {
                Log.e("TlsPinning", "TLS Pinning error: public key does not support encoding");
                return false;
            }
            digest.update(publicKeyBytes);
            // NO_WRAP keeps the Base64 text on one line, so it can equal the pin text read from
            // the XML.
            final String encoded = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
            final FlagGroup pinConfig = findPinConfig(hostname);
            if(pinConfig == null)
                return true; // no pinning for domain
            boolean matches = pinConfig.tags.contains(new Connection("SHA-256", encoded));
            if(!matches && AppUtils.isDebugBuild())
                Log.e("TlsPinning", "TLS PINNING ERROR: Fingerprints do not match! expected: " +
                        pinConfig.tags + " actual: " + new Connection("SHA-256", encoded));
            return matches;
        }
        catch(SSLPeerUnverifiedException | NoSuchAlgorithmException e) {
            if(AppUtils.isDebugBuild())
                Log.e("TlsPinning", "Error in SSL pinning", e);
            return false;
        }
    }

    /**
     * Returns the first group that has a domain equal to the hostname, or a dot-separated suffix
     * of it when that domain's subdomain flag is set. For example, with example.com and the flag
     * set, api.example.com matches but badexample.com does not. Matching is case-sensitive, and
     * the result is null when nothing matches.
     */
    public FlagGroup findPinConfig(String hostname) {
        for (FlagGroup domainConfig : pinConfigs) {
            boolean matches = false;
            for (KeyFlag domain : domainConfig.entries) {
                if (domain.key.equals(hostname) || (domain.enabled && hostname.endsWith("." + domain.key))) {
                    matches = true;
                    break;
                }
            }
            if (matches) return domainConfig;
        }
        return null;
    }
}
