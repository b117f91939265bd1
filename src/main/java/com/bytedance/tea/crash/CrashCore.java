/*
 * Eagerly created singleton holding one optional filter and an ordered list of reporters.
 * getReporters hands out the live list, and addReporter appends without checking, so adding one
 * reporter twice keeps both entries.
 */
package com.bytedance.tea.crash;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存崩溃过滤器和上报者 (单例)
 */
public class CrashCore {
    private static final CrashCore instance = new CrashCore();

    private CrashFilter filter;
    private final List<CrashReporter> reporters = new ArrayList<CrashReporter>();

    public static CrashCore getInstance() {
        return instance;
    }

    /** 没有设置时为 null */
    public CrashFilter getFilter() {
        return filter;
    }

    public void setFilter(CrashFilter filter) {
        this.filter = filter;
    }

    public List<CrashReporter> getReporters() {
        return reporters;
    }

    public void addReporter(CrashReporter reporter) {
        reporters.add(reporter);
    }
}
