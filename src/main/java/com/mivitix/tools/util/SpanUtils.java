/*
 * Builds a SpannableString in which each given link text is colored and, when a listener is
 * supplied, made clickable.
 */
package com.mivitix.tools.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

public class SpanUtils {
    public static SpannableString makeClickable(Context context, CharSequence sourceText, int linkTextColor, final OnSpanClickListener listener, CharSequence... linkTexts) {
        // A null or empty source returns an empty SpannableString without reading linkTexts.
        if (sourceText == null || TextUtils.isEmpty(sourceText.toString())) {
            return new SpannableString("");
        }
        String text = sourceText.toString();

        SpannableString span = new SpannableString(sourceText.toString());
        for (final CharSequence linkText : linkTexts) {
            String linkTextStr = linkText.toString();

            // linkTextColor is treated as a color resource id and is resolved again for each link
            // text.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(linkTextColor));

            // Only the first occurrence is styled, so in "a b a" the link "a" covers offsets 0 to
            // 1 only. A link text not found in the source is skipped.
            final int spanStart = text.indexOf(linkTextStr);
            if (spanStart < 0) {
                continue;
            } else {
                final int spanEnd = spanStart + linkTextStr.length();
                // With EXCLUSIVE_INCLUSIVE, text inserted right at the end of the link also takes
                // the color.
                span.setSpan(foregroundColorSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (listener != null) {
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        // Leaving this empty without calling super stops ClickableSpan from
                        // applying its default link color and underline, so the foreground span
                        // alone sets the look.
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            //去掉下划线
                        }

                        @Override
                        public void onClick(View widget) {
                            // The listener receives the link text as given, not the matched range
                            // of the source.
                            listener.onClick(linkText.toString());
                        }
                    };
                    span.setSpan(clickableSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return span;
    }

    public interface OnSpanClickListener {

        void onClick(String linkText);
    }
}
