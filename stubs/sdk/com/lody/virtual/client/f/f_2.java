// Stand-in for VirtualApp's list of packages that run in the ext (32-bit) addon (com.lody.virtual.client.f.f_2).
package com.lody.virtual.client.f;

import com.lody.virtual.client.e.h_2;
import com.lody.virtual.remote.InstalledAppInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class f_2 {
    public static Collection<String> d() {
        List<String> ext = new ArrayList<>();
        for (InstalledAppInfo info : h_2.h().B(0)) {
            if (info.d) {
                ext.add(info.a_4);
            }
        }
        return ext;
    }
}
