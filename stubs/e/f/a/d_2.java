// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), called here e.f.a.d_2:
// the answer to a permission request made through e.f.a.j_2.
package e.f.a;

import java.util.List;

public interface d_2 {

    /**
     * The permissions that are granted; all is true when every requested one is.
     */
    void a(List<String> granted, boolean all);

    /**
     * The permissions that are denied; never is true when the system will not ask again for one
     * of them.
     */
    void b(List<String> denied, boolean never);
}
