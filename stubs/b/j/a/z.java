// Stand-in for the support library's FragmentTransaction (obfuscated b.j.a.z); hands on to android.app.FragmentTransaction.
package b.j.a;

import android.app.FragmentTransaction;

public class z {
    private final FragmentTransaction transaction;

    public z(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** replace: the fragment takes the place of whatever is in the container. */
    public z a(int containerId, g fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** addToBackStack */
    public z a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** commit */
    public int a() {
        return transaction.commit();
    }
}
