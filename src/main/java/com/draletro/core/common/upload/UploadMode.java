/*
 * Chooses between uploading the source file as-is or zipping it first.
 */
package com.draletro.core.common.upload;

public enum UploadMode {

    ORINAL, //原始文件上传
    COMPRESS_ZIP //压缩成zip上传
}
