// Stand-in for the Yt SDK's com.draletro.core.manager.port_manager.PortProvider (not in the tree): the service-port lookup that IntegerPortManager and MapPortManager implement.
package com.draletro.core.manager.port_manager;

public interface PortProvider<T> {
    void setPort(T port);

    int getPort();

    int getRtcSignal();

    int getCommonCVideo();

    int getCommonCAudio();

    int getCommonCControl();

    int getGsmHttp2();

    int getWsAVC();
}
