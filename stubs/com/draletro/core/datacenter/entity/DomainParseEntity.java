// Stand-in for the Yt SDK's com.draletro.core.datacenter.entity.DomainParseEntity (not in the tree): the parsed server address entry, only the port fields PortManagerFactory reads.
package com.draletro.core.datacenter.entity;

import java.util.Map;

public class DomainParseEntity {
    /** 0: one base port; 1: a map of named ports. */
    public int portType;
    public Map<String, Integer> portMap;
    public int port;

    public Integer getPort() {
        return port;
    }
}
