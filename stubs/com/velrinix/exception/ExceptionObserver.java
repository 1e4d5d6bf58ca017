// Stand-in for the crash-report SDK's com.velrinix.exception.ExceptionObserver (not in the tree): receives each caught Java exception or native signal.
package com.velrinix.exception;

public interface ExceptionObserver {
    void onExceptionReceived(String excMsg);

    void onSignalReceived(int signalId, String excMsg);
}
