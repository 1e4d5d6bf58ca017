// Stand-in for the Yt cloud-play SDK's com.draletro.core.common.log.logger.LogAdapter (not served): only the members this app and its SDK files call.
package com.draletro.core.common.log.logger;

public interface LogAdapter {
}
