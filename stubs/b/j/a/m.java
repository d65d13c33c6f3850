// Stand-in for the support library's FragmentManager (obfuscated b.j.a.m); hands on to android.app.FragmentManager.
package b.j.a;

import android.app.FragmentManager;

public class m {
    private final FragmentManager manager;

    public m(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public z a() {
        return new z(manager.beginTransaction());
    }
}
