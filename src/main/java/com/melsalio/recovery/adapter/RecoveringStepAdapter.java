/*
 * Shows a recovery run as a list of steps and drives their progress display. The caller moves to
 * the next step with advanceStep, reports progress for the current step with updateProgress, and
 * may mark that step failed with showError. currentIndex starts at -1, so advanceStep must be
 * called first. One loading animation is shared by the current unfinished step's icon; it is
 * replaced on every advance and cancelled at 100 percent or on error. onBindViewHolder turns each
 * step's progress and text into a status label and an icon.
 */
package com.melsalio.recovery.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.melsalio.recovery.bean.RecoveringStep;

import java.util.List;

public class RecoveringStepAdapter extends RecyclerView.Adapter<RecoveringStepAdapter.StepViewHolder> {


    Context context;
    private List<RecoveringStep> steps;

    /**
     * Owned by the adapter and handed to whichever holder shows the current step; it is null when
     * no step is loading.
     */
    private Animation loadingAnimation = null;
    /**
     * -1 means no step has started. updateProgress and showError index the list with this value,
     * so calling them before advanceStep throws.
     */
    private int currentIndex = -1;

    public RecoveringStepAdapter(Context context, List<RecoveringStep> steps) {
        this.context = context;
        this.steps = steps;
    }

    public void advanceStep() {
        // Advancing past the last step makes the get call below throw IndexOutOfBoundsException.
        currentIndex++;
        if (null != loadingAnimation) {
            loadingAnimation.cancel();
            loadingAnimation = null;
        }


        // A new Animation is loaded on each advance instead of reusing the cancelled one.
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.step_loading);


        // Progress 0 gives the step a non-null progress, which makes its status and loading icon
        // appear at bind time.
        steps.get(currentIndex).setProgress(0);

        // Rebinds every step up to the new current one, so the previous step drops the animation
        // and the new one picks it up. After the third advance, for example, currentIndex is 2 and
        // rows 0 to 2 are rebound.
        notifyItemRangeChanged(0, currentIndex + 1);

        loadingAnimation.start();
    }

    public void updateProgress(int progress) {
        steps.get(currentIndex).setProgress(progress);

        // At 100 or more the animation is dropped, and the rebind shows the done icon and 完成
        // (done).
        if (progress >= 100) {
            if (null != loadingAnimation) {
                loadingAnimation.cancel();
                loadingAnimation = null;
            }
        }

        notifyItemChanged(currentIndex);
    }


    public void showError() {
        if (null != loadingAnimation) {
            loadingAnimation.cancel();
            loadingAnimation = null;
        }

        // Setting text takes over the row's status, and the bind logic then hides the icon.
        steps.get(currentIndex).setText(new SpannableStringBuilder("出现错误，请联系客服。"));
        notifyItemChanged(currentIndex);
    }


    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_steps, parent, false);
        return new StepViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        final RecoveringStep step = steps.get(position);
        holder.name.setText(step.getName());


        // The status stays hidden only while a step has neither text nor progress, which means it
        // has not been reached yet.
        if (step.getText() == null && step.getProgress() == null) {

            holder.status.setVisibility(View.GONE);

        } else {
            holder.status.setVisibility(View.VISIBLE);
        }


        // The icon appears only for steps with progress and no text; an error text shows in the
        // status instead.
        if (step.getProgress() != null && step.getText() == null) {
            holder.icon.setVisibility(View.VISIBLE);
            if (step.getProgress() >= 100) {
                holder.status.setText("完成");
                holder.icon.setImageDrawable(
                        context.getResources().getDrawable(R.drawable.icon_step_done)
                );
            } else {
                holder.status.setText(step.getProgress() + "%");
                holder.icon.setImageDrawable(
                        context.getResources().getDrawable(R.drawable.icon_step_loading)
                );
            }

        } else {
            holder.icon.setVisibility(View.GONE);
            holder.status.setText(step.getText());
        }


        // Only the current step with progress below 100 animates, and the null check keeps an
        // animation already on the icon from being replaced on each rebind. Every other row clears
        // its animation, so recycled holders stop spinning.
        if (position == currentIndex && null != step.getProgress() && step.getProgress() < 100) {
            if (null == holder.icon.getAnimation()) {
                holder.icon.setAnimation(loadingAnimation);
            }
        } else {
            holder.icon.setAnimation(null);
        }
    }


    @Override
    public int getItemCount() {
        return steps.size();
    }


    public static class StepViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView status;
        ImageView icon;

        public StepViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            status = itemView.findViewById(R.id.text);
            icon = itemView.findViewById(R.id.image);
        }
    }
}
