// Stand-in for the messaging framework's process utilities.
package com.prilavia.util;

public final class UtlProc {
    private UtlProc() {
    }

    public static long getPid() {
        return ProcessHandle.current().pid();
    }
}
