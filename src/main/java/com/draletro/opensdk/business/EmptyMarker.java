/*
 * Declares an empty final class that has no members or behavior.
 */
package com.draletro.opensdk.business;

public final class EmptyMarker {
}
