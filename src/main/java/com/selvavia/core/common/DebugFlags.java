/*
 * Holds one compile-time debug switch in a non-instantiable holder.
 */
package com.selvavia.core.common;

public class DebugFlags {

    private DebugFlags() {
    }

    /** 全局调试开关：默认关闭。 */
    public static final boolean DEBUG_ENABLED = false;

}
