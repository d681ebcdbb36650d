// Stand-in for Lancet AOP (me.ele.lancet.base.This): the woven target object; see Origin.
package me.ele.lancet.base;

public class This {
    public static Object get() {
        throw new IllegalStateException("Lancet weaving is not applied in this build");
    }
}
