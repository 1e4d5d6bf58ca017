// Stand-in for the Yt cloud-play SDK's com.draletro.core.api.InputEntity (not served): an input device entry, passed through as a type only.
package com.draletro.core.api;

public class InputEntity {
}
