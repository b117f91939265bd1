/*
 * Extension hook that receives a log file chosen for custom upload.
 */
package com.beltato.log.callback;

import java.io.File;

/**
 * 自定义日志文件上传的扩展接口
 */
public interface UploadLogCallback {
    void needUploadContent(File needUpLoadLogFile);
}
