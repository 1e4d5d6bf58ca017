/*
 * Declares an empty final class that has no fields or methods.
 */
package com.draletro.adapter.xrtc.base;

public final class PlayerDefaults {

}
