// Stand-in for VirtualApp's user handle (com.lody.virtual.os.d_2): the virtual user of the running package.
package com.lody.virtual.os;

import com.lody.virtual.client.e.h_2;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 b() {
        return INSTANCE;
    }

    public int i() {
        return h_2.h().currentUser();
    }
}
