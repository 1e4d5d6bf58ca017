/*
 * Declares an empty final class with no members of its own.
 */
package com.draletro.core.utils;

public final class NetworkConstants {}
