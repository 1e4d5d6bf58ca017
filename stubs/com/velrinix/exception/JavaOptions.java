// Stand-in for the crash-report SDK's com.velrinix.exception.JavaOptions (not in the tree): whether Java exceptions are caught.
package com.velrinix.exception;

public class JavaOptions {
    private final boolean enable;

    public JavaOptions(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
