// Stand-in for the Yt cloud-play SDK's com.draletro.core.api.AddressConfig (not served): passed through as a type only.
package com.draletro.core.api;

public class AddressConfig {
}
