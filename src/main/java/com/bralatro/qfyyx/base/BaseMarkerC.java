/*
 * Empty final class declaring no fields, constructors or methods.
 */
package com.bralatro.qfyyx.base;

public final class BaseMarkerC {}
