/*
 * Crash kinds; JAVA is the only constant defined.
 */
package com.bytedance.tea.crash;

/**
 * 崩溃类型
 */
public enum CrashType {
    JAVA
}
