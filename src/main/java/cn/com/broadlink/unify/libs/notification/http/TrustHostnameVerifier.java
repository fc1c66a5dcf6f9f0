/*
 * Accepts a TLS host name in one of two ways. If the list is non-empty, the name must be a member
 * of it. If the list is null or empty, the platform's default HTTPS host name check decides.
 */
package cn.com.broadlink.unify.libs.notification.http;

import android.util.Log;

import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustHostnameVerifier implements HostnameVerifier {
    protected List<String> verifyHostList;

    public TrustHostnameVerifier(List<String> verifyHostList) {
        super();
        this.verifyHostList = verifyHostList;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        Log.d("HttpBase", "TrustHostnameVerifier verify:" + hostname);
        if (verifyHostList == null || verifyHostList.size() <= 0) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        } else {
            // List.contains uses String.equals, so the match is exact and case-sensitive with no
            // wildcards. For example, a list holding one host rejects that host's subdomains.
            return verifyHostList.contains(hostname);
        }
    }
}
