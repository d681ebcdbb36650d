// Stand-in for the protection component's crash-log hook (app.protect.internal.a): keeps the registered
// listeners; in one process no protected game reports a crash, so none is called.
package app.protect.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a {

    public interface a_2 {
        void log(String s);
    }

    private static final a INSTANCE = new a();
    private final List<a_2> listeners = new CopyOnWriteArrayList<>();

    public static a a() {
        return INSTANCE;
    }

    public void c(a_2 listener) {
        listeners.add(listener);
    }
}
