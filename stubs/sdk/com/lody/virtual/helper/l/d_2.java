// Stand-in for VirtualApp's hook-availability check (com.lody.virtual.helper.l.d_2).
// One process has no hookable service layer, so p() is false and no hook gets injected.
package com.lody.virtual.helper.l;

public class d_2 {
    public static boolean p() {
        return false;
    }
}
