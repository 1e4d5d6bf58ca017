// Stand-in for AndroidAutoSize (not served): only the members this app calls.
package me.jessyan.autosize.internal;

/** A screen that picks its own design size: by width or by height, in dp (0 = the manifest's design size). */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
