/*
 * Tracks one named step of a recovery run, with an optional progress value and text that can be
 * any CharSequence, not only a String.
 */
package com.melsalio.recovery.bean;

public class RecoveringStep {
    private String name = null;
    /**
     * Boxed and null until setProgress runs, so null can mark a step with no progress yet, as
     * distinct from 0; no range is enforced.
     */
    private Integer progress = null;
    private CharSequence text = null;
    public RecoveringStep(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public Integer getProgress() {
        return progress;
    }
    public CharSequence getText() {
        return text;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setProgress(Integer progress) {
        this.progress = progress;
    }
    public void setText(CharSequence text) {
        this.text = text;
    }
}
