/*
 * Static helpers that resolve a host name to an IP address string and pull the host or the
 * protocol out of a URL string. Each returns null when parsing or resolution fails, after printing
 * the stack trace.
 */
package cn.com.broadlink.tool.libs.common.tools;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

public final class BLUrlUtils {

    private BLUrlUtils() {
    }


    public static String hostInetAddress(String host) {
        String hostAddress = null;
        try {
            // getByName may do a name lookup, so this can block the calling thread; a literal IP
            // string is returned unchanged.
            InetAddress inetAddress = InetAddress.getByName(host);
            hostAddress = inetAddress.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return hostAddress;
    }

    public static String host(String url) {
        String baseUrl = null;
        try {
            // A string without a recognised protocol prefix throws MalformedURLException here, so
            // null is returned.
            URL target = new URL(url);
            baseUrl = target.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return baseUrl;
    }

    public static String urlProtocol(String url) {
        String protocol = null;
        try {
            URL u = new URL(url);
            protocol = u.getProtocol();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return protocol;
    }
}
