// Stand-in for the Kuaishou ad-monitor SDK's TurboConfig and its builder (com.kwai.monitor.log, obfuscated as
// d.f.a.g.d_2): a() = create; on the builder b = app context, d = app id, e = app name, c = channel,
// f = debug flag, a() = build. The agent stand-in (c_2) reads nothing, so nothing is kept.
package d.f.a.g;

import android.content.Context;

public final class d_2 {
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        public Builder b(Context context) {
            return this;
        }

        public Builder d(String appId) {
            return this;
        }

        public Builder e(String appName) {
            return this;
        }

        public Builder c(String channel) {
            return this;
        }

        public Builder f(boolean debug) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
