// Stand-in for the crash-report SDK's com.velrinix.exception.NativeOptions (not in the tree): the signal options handed to the native catcher, which reads them itself.
package com.velrinix.exception;

public class NativeOptions {
}
