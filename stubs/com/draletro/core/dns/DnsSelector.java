// Stand-in for the Yt SDK's com.draletro.core.dns.DnsSelector (not in the tree): the SDK's DNS choice for OkHttp; here the system resolver.
package com.draletro.core.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public final class DnsSelector implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
