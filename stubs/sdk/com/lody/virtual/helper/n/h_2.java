// Stand-in for VirtualApp's string helper (com.lody.virtual.helper.n.h_2) that the code calls on its
// hidden paths. No decoder here: a(s) returns its argument unchanged.
package com.lody.virtual.helper.n;

public class h_2 {
    public static String a(String s) {
        return s;
    }
}
