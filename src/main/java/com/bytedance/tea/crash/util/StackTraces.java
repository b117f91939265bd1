/*
 * Captures printStackTrace output in a StringWriter, so the text matches the console form, causes
 * included; a null argument throws NullPointerException.
 */
package com.bytedance.tea.crash.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 堆栈文本工具
 */
public class StackTraces {
    /**
     * @return e 的完整堆栈文本, 含各级 cause
     */
    public static String getStackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
