// Stand-in for Play Core's SplitInstallException (Play Core is not served): a failed split-install request.
package com.google.android.play.core.splitinstall;

public class SplitInstallException extends RuntimeException {
    public final int errorCode;

    public SplitInstallException(int errorCode) {
        super("Split Install Error: " + errorCode);
        this.errorCode = errorCode;
    }
}
