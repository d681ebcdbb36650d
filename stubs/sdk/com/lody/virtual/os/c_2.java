// Stand-in for VirtualApp's environment (com.lody.virtual.os.c_2): the virtual file system roots,
// kept under the host's data directory.
package com.lody.virtual.os;

import com.lody.virtual.client.e.h_2;

import java.io.File;

public class c_2 {
    /** Root of the virtual file system (paths like data/user/0 and storage/emulated/0 lie under it). */
    public static File Y() {
        return new File(h_2.h().r().getApplicationInfo().dataDir, "virtual");
    }

    /** Root for packages run by the ext (32-bit) addon. */
    public static File Z() {
        return new File(h_2.h().r().getApplicationInfo().dataDir, "virtual_ext");
    }

    /** Data directory of a virtual user. */
    public static File t(int userId) {
        return new File(Y(), "data/user/" + userId);
    }

    /** External storage of a virtual user. */
    public static File F(int userId) {
        return new File(Y(), "storage/emulated/" + userId);
    }

    /** External storage of a virtual user for ext packages. */
    public static File G(int userId) {
        return new File(Z(), "storage/emulated/" + userId);
    }
}
