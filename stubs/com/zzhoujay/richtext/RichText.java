// Stand-in for RichText (com.zzhoujay.richtext.RichText): RichText.from(html).into(textView), called
// here g(...).b(...). The HTML is rendered into the TextView through android.text.Html
// (by way of androidx HtmlCompat).
package com.zzhoujay.richtext;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText g(String source) {
        return new RichText(source);
    }

    public void b(TextView textView) {
        textView.setText(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
