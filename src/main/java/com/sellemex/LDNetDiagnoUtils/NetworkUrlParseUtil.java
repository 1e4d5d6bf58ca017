/*
 * Pulls the host name and the port out of loosely formatted address strings: full URLs, bare
 * "host:port", bracketed IPv6 literals and custom schemes. Each public method tries a fixed chain
 * of strategies and returns the first usable result. Host extraction tries a custom-scheme split,
 * then java.net.URL with a manual fallback, then a host:port split. Port parsing tries
 * java.net.URL, then a trailing ":port", then falls back to 443 for https/wss and 80 otherwise.
 * The class keeps no state beyond static constants.
 */
package com.sellemex.LDNetDiagnoUtils;

import com.privilin.hmcp.utils.LogUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class  NetworkUrlParseUtil {

    private static final String TAG = "UrlParseUtil";

    // 协议分隔符
    private static final String PROTOCOL_SEPARATOR = "://";
    private static final String PATH_SEPARATOR = "/";
    private static final String QUERY_SEPARATOR = "?";
    private static final String FRAGMENT_SEPARATOR = "#";

    // 支持的协议
    private static final String PROTOCOL_HTTP = "http";
    private static final String PROTOCOL_HTTPS = "https";
    private static final String PROTOCOL_WS = "ws";
    private static final String PROTOCOL_WSS = "wss";
    private static final String PROTOCOL_FTP = "ftp";
    private static final String PROTOCOL_FILE = "file";

    // 默认标准端口号
    private static final int DEFAULT_HTTP_PORT = 80;
    private static final int DEFAULT_HTTPS_PORT = 443;

    // 端口号的有效范围
    private static final int MIN_PORT = 1;
    private static final int MAX_PORT = 65535;

    /**
     * Schemes in this list skip the custom-scheme split and are left to java.net.URL; callers
     * compare against it in lower case.
     */
    private static final String[] STANDARD_PROTOCOLS = {
            PROTOCOL_HTTP, PROTOCOL_HTTPS, PROTOCOL_WS, PROTOCOL_WSS,
            PROTOCOL_FTP, PROTOCOL_FILE
    };

    /**
     * A null input returns null and a blank input is returned untrimmed. The custom-scheme step
     * must run first, because a bare "example.com:8080" would otherwise be read as scheme
     * "example.com". An empty host from URL, as some URLs give, moves on to the host:port split.
     */
    public static String extractHostFromUrl(String url) {
        if(url == null || url.trim().isEmpty()){
            return url;
        }
        url = url.trim();

        String host = tryExtractHostFromSpecialProtocol(url);
        if (host != null) {
            return host;
        }

        host = tryExtractHostWithURL(url);
        if (host != null && !host.isEmpty()) {
            return host;
        }

        host = tryExtractHostFromHostPort(url);
        if (host != null) {
            return host;
        }
        return url;
    }

    /**
     * The text before the first colon counts as the host only if it is non-empty and the rest has
     * no path, query or fragment separator. For example, "host:99" gives "host", while ":99" and
     * "a:/b" are returned unchanged.
     */
    private static String extractHostFromHostPortPart(String hostPortPart) {
        int colonIndex = hostPortPart.indexOf(':');
        if (colonIndex > 0) {
            String possiblePort = hostPortPart.substring(colonIndex + 1);
            if (isValidPortString(possiblePort)) {
                return hostPortPart.substring(0, colonIndex);
            }
        }
        return hostPortPart;
    }

    private static String extractHostFromUrlString(String url) {
        int protocolEnd = url.indexOf(PROTOCOL_SEPARATOR);
        if (protocolEnd <= 0) {
            return null;
        }

        String afterProtocol = url.substring(protocolEnd + PROTOCOL_SEPARATOR.length());
        int hostEndIndex = findHostEndIndex(afterProtocol);
        String host = afterProtocol.substring(0, hostEndIndex);

        int colonIndex = host.indexOf(':', Math.max(0, host.indexOf(']')));
        return colonIndex > 0 ? host.substring(0, colonIndex) : host;
    }

    private static String extractProtocolFromUrl(String url) {
        if (url == null || !url.contains(PROTOCOL_SEPARATOR)) {
            return null;
        }

        int protocolEnd = url.indexOf(PROTOCOL_SEPARATOR);
        if (protocolEnd <= 0) {
            return null;
        }

        return url.substring(0, protocolEnd).toLowerCase();
    }

    /**
     * Returns the index of the first "/", "?" or "#", or the length when there is none, so the
     * returned prefix is the whole authority.
     */
    private static int findHostEndIndex(String hostAndPath) {
        for (int i = 0; i < hostAndPath.length(); i++) {
            char c = hostAndPath.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                return i;
            }
        }
        return hostAndPath.length();
    }

    private static boolean isSecureProtocol(String protocol) {
        return PROTOCOL_HTTPS.equals(protocol) || PROTOCOL_WSS.equals(protocol);
    }

    private static boolean isStandardProtocol(String protocol) {
        for (String stdProtocol : STANDARD_PROTOCOLS) {
            if (stdProtocol.equals(protocol)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isValidPortString(String portStr) {
        return portStr != null && !portStr.isEmpty() && !portStr.contains(PATH_SEPARATOR)
                && !portStr.contains(QUERY_SEPARATOR) && !portStr.contains(FRAGMENT_SEPARATOR);
    }

    public static int parsePortFromUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return DEFAULT_HTTP_PORT;
        }
        url = url.trim();
        String urlLower = url.toLowerCase();

        Integer port = tryParsePortWithURL(url, urlLower);
        if (port != null) {
            return port;
        }

        port = tryParsePortFromHostPort(url);
        if (port != null) {
            return port;
        }

        String protocol = extractProtocolFromUrl(urlLower);
        if (protocol != null && isSecureProtocol(protocol)) {
            return DEFAULT_HTTPS_PORT;
        }

        return DEFAULT_HTTP_PORT;
    }

    /**
     * Accepts only 1 to 65535. "0", "70000", "" and non-digits all give null rather than throwing.
     */
    private static Integer parsePortNumber(String portStr) {
        try {
            int port = Integer.parseInt(portStr);
            if (port >= MIN_PORT && port <= MAX_PORT) {
                return port;
            }
        } catch (NumberFormatException e) {
            // not a number: treated as no port
        }
        return null;
    }

    /**
     * For a bracketed literal, everything before the first colon after "]" is kept, so "[::1]:80"
     * gives "[::1]".
     */
    private static String tryExtractHostFromHostPort(String url) {
        int ipv6End = url.indexOf(']');
        if (ipv6End > 0) {
            int portStart = url.indexOf(':', ipv6End);
            return portStart > 0 ? url.substring(0, portStart) : url;
        }
        return extractHostFromHostPortPart(url);
    }

    private static String tryExtractHostFromSpecialProtocol(String url) {
        int protocolEnd = url.indexOf(':');
        if (protocolEnd <= 0 || url.startsWith("[")) {
            return null;
        }

        String protocol = url.substring(0, protocolEnd).toLowerCase();
        if (isStandardProtocol(protocol)) {
            return null;
        }

        String afterProtocol = url.substring(protocolEnd + 1);
        // plain "host:port" has no protocol; the host is the text before the colon
        if (parsePortNumber(afterProtocol.substring(0, findHostEndIndex(afterProtocol))) != null) {
            return url.substring(0, protocolEnd);
        }
        if (afterProtocol.startsWith("//")) {
            afterProtocol = afterProtocol.substring(2);
        }
        return extractHostFromHostPortPart(afterProtocol.substring(0, findHostEndIndex(afterProtocol)));
    }

    /**
     * Only strings containing "://" are tried here. A MalformedURLException, such as a scheme URL
     * has no handler for, falls back to the manual split.
     */
    private static String tryExtractHostWithURL(String url) {
        if (!url.contains(PROTOCOL_SEPARATOR)) {
            return null;
        }

        try {
            URL urlObj = new URL(url);
            return urlObj.getHost();
        } catch (MalformedURLException e) {
            return extractHostFromUrlString(url);
        }
    }

    /**
     * Uses the last colon so that IPv6 colons inside brackets are skipped. "[::1]:8443/p" gives
     * 8443, while "[::1]" gives null because its last colon lies inside the brackets.
     */
    private static Integer tryParsePortFromHostPort(String hostPort) {
        int lastColon = hostPort.lastIndexOf(':');
        if (lastColon <= 0) {
            return null;
        }

        int ipv6End = hostPort.lastIndexOf(']');
        if (ipv6End > 0 && lastColon > ipv6End) {
            String portStr = hostPort.substring(lastColon + 1);
            return parsePortNumber(portStr.substring(0, findHostEndIndex(portStr)));
        }

        if (ipv6End < 0) {
            String possiblePort = hostPort.substring(lastColon + 1);
            possiblePort = possiblePort.substring(0, findHostEndIndex(possiblePort));
            // For "host:8080/path" the candidate is cut at the first "/", "?" or "#". Only separators
            // are checked here; the number check happens in parsePortNumber.
            if (isValidPortString(possiblePort)) {
                return parsePortNumber(possiblePort);
            }
        }

        return null;
    }

    private static Integer tryParsePortWithURL(String url, String urlLower) {
        if (!urlLower.contains(PROTOCOL_SEPARATOR)) {
            return null;
        }

        try {
            URL urlObj = new URL(url);
            int port = urlObj.getPort();
            if (port != -1) {
                return port;
            }

            String protocol = urlObj.getProtocol().toLowerCase();
            return isSecureProtocol(protocol) ? DEFAULT_HTTPS_PORT : DEFAULT_HTTP_PORT;
        } catch (MalformedURLException e) {
            LogUtils.d(TAG, "URL 解析失败: " + e.getMessage());
        }
        return null;
    }

}
