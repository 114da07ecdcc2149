// Stand-in for RichText (com.zzhoujay.richtext.RichText): RichText.from(html).into(textView). The
// HTML is rendered into the TextView through android.text.Html (by way of androidx HtmlCompat), so
// initCacheDir, RichText's set-up of its image cache, has nothing to set up.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static void initCacheDir(Context context) {
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public void into(TextView textView) {
        // No image getter is passed, so img tags come out as placeholder images rather than the
        // loaded pictures RichText shows.
        textView.setText(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
