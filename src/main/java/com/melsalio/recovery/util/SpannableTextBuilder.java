/*
 * Collects text segments, each with its own size, color and optional click listener, and applies
 * them to a TextView as one styled string. applyTo joins the segment texts in order, then walks
 * the segments again with a running offset so each span covers only its own segment. clear empties
 * the list so the builder can be reused.
 */
package com.melsalio.recovery.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

public class SpannableTextBuilder {
	
	private static class Segment {
		private String text;
		private int size;
		private int color;
		private View.OnClickListener clickListener;
	}
	
	private List<Segment> mSegments = new LinkedList<Segment>();
	
	public SpannableTextBuilder() {
		
	}
	
	public SpannableTextBuilder addText(String text, int textSize, int color) {
		// A null text adds no segment, and the chain continues unchanged.
		if(text == null)
			return this;
		
		Segment seg = new Segment();
		seg.text = text;
		// AbsoluteSizeSpan(int) reads its size as pixels, so the size is stored after
		// DensityUtils.toPx.
		seg.size = DensityUtils.toPx(textSize);
		seg.color = color;
		mSegments.add(seg);
		
		return this;
	}
	
	public SpannableTextBuilder addClickableText(String text, int textSizeSp, int color, View.OnClickListener listener) {
		if(text == null)
			return this;
		
		Segment seg = new Segment();
		seg.text = text;
		seg.size = DensityUtils.toPx(textSizeSp);
		seg.color = color;
		seg.clickListener = listener;
		mSegments.add(seg);
		
		return this;
	}
	
	public void clear() {
		mSegments.clear();
	}
	
	public void applyTo(TextView textView) {
		StringBuilder sb = new StringBuilder();
		for(Segment seg : mSegments) {
			sb.append(seg.text);
		}		
		
		SpannableStringBuilder builder = new SpannableStringBuilder(sb);
        // The offset follows the joined text. For segments "ab" and "cde", the spans cover 0–2 and
        // then 2–5.
        int offset = 0;
        for(Segment s : mSegments) {
			if (s.clickListener != null){
				ClickSpan clickableSpan = new ClickSpan(s.clickListener);
				// With EXCLUSIVE_INCLUSIVE, text inserted at the end of a range takes on that
				// range's style.
				builder.setSpan(clickableSpan,offset,offset+s.text.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
            ForegroundColorSpan span = new ForegroundColorSpan(s.color);
            BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(Color.TRANSPARENT);
            builder.setSpan(span, offset, offset + s.text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(backgroundSpan, offset, offset + s.text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(s.size);
            builder.setSpan(sizeSpan, offset, offset + s.text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            offset += s.text.length();
        }

		// Without LinkMovementMethod, touches on the TextView never reach ClickSpan.onClick.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setText(builder);
	}

	private static class ClickSpan extends ClickableSpan{
		private View.OnClickListener clickListener;

		public ClickSpan(View.OnClickListener clickListener){
			this.clickListener = clickListener;
		}

		@Override
		public void onClick(View widget) {
			if (this.clickListener != null){
				this.clickListener.onClick(widget);
			}
		}

		/**
		 * Leaving this empty skips ClickableSpan's default link color and underline, so the
		 * segment's own foreground color shows.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {

		}
	}
}
