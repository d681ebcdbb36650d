// Stand-in for a VirtualApp system-service hook (com.lody.virtual.client.h.d.b1.a).
// In one process there is no service proxy to replace, so inject() changes nothing.
package com.lody.virtual.client.h.d.b1;

public class a {
    public void inject() throws Throwable {}
}
