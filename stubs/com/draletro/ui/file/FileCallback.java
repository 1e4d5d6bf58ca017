// Stand-in for the Yt SDK's com.draletro.ui.file.FileCallback (not in the tree): outcome of writing a file.
package com.draletro.ui.file;

import java.io.File;

public interface FileCallback {
    void onSuccess(File file);

    void onError(Exception e);

    void onCreateDirFailed();
}
