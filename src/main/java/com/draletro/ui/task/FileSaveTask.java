/*
 * Writes a stream to fileName under dirPath and reports the outcome to a ReadyCloudTask. It calls
 * onFileReady with the file on success, and onError with a prefixed message when the name leaves
 * the directory or writing throws.
 */
package com.draletro.ui.task;

import com.draletro.play.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class FileSaveTask implements Runnable{
    public final ReadyCloudTask task;
    public final String dirPath;
    public final String fileName;
    public final InputStream stream;

    public FileSaveTask(ReadyCloudTask task, String dirPath, String fileName, InputStream stream) {
        this.task = task;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.stream = stream;
    }

    @Override
    public void run() {
        File file = new File(dirPath, fileName);
        try{
            if (!isInsideDir(file)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            FileUtils.writeStream(stream, file);
        } catch (Exception e) {
            e.printStackTrace();
            task.onError(StringBuilderHelper.builder("Exception occurred: ").append(e.getMessage()).toString());
            // Returning here keeps onFileReady from running after an error.
            return;
        }
        task.onFileReady(file);
    }

    private boolean isInsideDir(File file) throws IOException {
        String base = new File(dirPath, ".").getCanonicalPath();
        // The trailing separator stops a sibling directory such as "downloads2" from passing as
        // inside "downloads".
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        // Canonical paths resolve "..", so a fileName like "../x" lands outside base and is
        // rejected.
        return file.getCanonicalPath().startsWith(base);
    }
}
