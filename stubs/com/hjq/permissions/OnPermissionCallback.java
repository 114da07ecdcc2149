// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): the answer to a
// permission request made through XXPermissions.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * The permissions that are granted; all is true when every requested one is.
     */
    void onGranted(List<String> granted, boolean all);

    /**
     * The permissions that are denied; never is true when the system will not ask again for one
     * of them.
     */
    void onDenied(List<String> denied, boolean never);
}
