// Stand-in for VirtualApp's VAppInstallerParams.
package com.lody.virtual.remote;

public class VAppInstallerParams {
    public final int flags;
    public String abi;
    /** Later APKs of an installed package are added beside its base (split APKs). */
    public boolean inherit;

    public VAppInstallerParams(int flags) {
        this.flags = flags;
    }

    public void i(String abi) {
        this.abi = abi;
    }

    public void h(boolean inherit) {
        this.inherit = inherit;
    }
}
