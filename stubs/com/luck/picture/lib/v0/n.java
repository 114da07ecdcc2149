// Stand-in for PictureSelector's ToastUtils (com.luck.picture.lib.tools.ToastUtils.s), called here
// n.b(context, text): a short toast.
package com.luck.picture.lib.v0;

import android.content.Context;
import android.widget.Toast;

public class n {

    public static void b(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
