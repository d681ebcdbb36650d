// Stand-in for VirtualApp's InstalledAppInfo: one package in the core's installed list.
package com.lody.virtual.remote;

public class InstalledAppInfo {
    /** Package name. */
    public String a_4;
    /** Path of the installed base APK. */
    public String b;
    /** ABI asked for at install, or null. */
    public String c;
    /** Runs as a 32-bit package in the ext addon. */
    public boolean d;
    /** App id in the virtual space. */
    public int e;
    /** Install flags. */
    public int f;
    /** Installed with split APKs added to it. */
    public boolean g;

    public InstalledAppInfo(String packageName, String apkPath, String abi, boolean ext, int appId, int flags, boolean split) {
        a_4 = packageName;
        b = apkPath;
        c = abi;
        d = ext;
        e = appId;
        f = flags;
        g = split;
    }

    @Override
    public String toString() {
        return "InstalledAppInfo{" + a_4 + ", " + b + "}";
    }
}
