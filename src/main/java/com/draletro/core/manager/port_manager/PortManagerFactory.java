/*
 * Picks the port provider from the entity's portType: 0 for a base port with fixed offsets, 1 for
 * a key-to-port map. A null entity or any other type returns null.
 */
package com.draletro.core.manager.port_manager;

import com.draletro.core.datacenter.entity.DomainParseEntity;

public class PortManagerFactory {
    public static PortProvider create(DomainParseEntity domainParseEntity) {
        if (domainParseEntity == null) return null;

        PortProvider manager = null;
        // The raw PortProvider lets setPort take either value without a type check, so a mismatch
        // shows up only later when a getter runs.
        switch (domainParseEntity.portType) {
            case 0:
                manager = new IntegerPortManager();
                manager.setPort(domainParseEntity.getPort());
                break;
            case 1:
                manager = new MapPortManager();
                manager.setPort(domainParseEntity.portMap);
                break;
        }
        return manager;
    }
}
