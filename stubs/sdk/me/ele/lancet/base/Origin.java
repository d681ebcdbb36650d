// Stand-in for Lancet AOP (me.ele.lancet.base.Origin). Lancet rewrites calls to it at build time;
// no weaving runs in this build, so reaching it means the woven call never took place.
package me.ele.lancet.base;

public class Origin {
    public static void callVoid() {
        throw new IllegalStateException("Lancet weaving is not applied in this build");
    }
}
