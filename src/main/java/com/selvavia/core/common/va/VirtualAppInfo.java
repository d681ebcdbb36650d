/*
 * Mutable data holder with public fields for one app entry; no behavior.
 */
package com.selvavia.core.common.va;

public class VirtualAppInfo {

    public int type;
    public String name;
    public String iconPath;
    public String path;
    public boolean enabled;
    public boolean hidden;
    public int sortIndex;

}
