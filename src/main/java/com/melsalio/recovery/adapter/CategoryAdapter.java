/*
 * Shows sort categories as buttons whose look follows each category's selected flag. setCategories
 * copies the entries into an internal list. A tap marks every category whose item name equals the
 * tapped one as selected and the rest as unselected, redraws the whole list, and then passes the
 * holder's current position and the category to the listener. Selected buttons get white text and
 * the checked shape; the others get gray text and the unchecked shape.
 */
package com.melsalio.recovery.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.melsalio.recovery.bean.SortCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {


    private List<SortCategoryBean> categories;
    private OnCategoryClickListener listener;

    /**
     * Starts with an empty list, so getItemCount is 0 until setCategories is called.
     */
    public CategoryAdapter() {
        categories = new ArrayList<>();
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_sort_category_item, parent, false);
        return new CategoryViewHolder(itemView);
    }




    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {

        final SortCategoryBean category = categories.get(position);

        holder.button.setText(category.getItem());
        // Both branches set the text color and the background, so a recycled holder never keeps
        // the previous category's look.
        if(category.isSelected()) {
            holder.button.setTextColor(Color.WHITE);
            holder.button.setBackgroundResource(R.drawable.category_checked_shape);
        } else {
            holder.button.setTextColor(holder.button.getContext().getResources().getColor(R.color.deep_gray_2));
            holder.button.setBackgroundResource(R.drawable.category_unchecked_shape);
        }

        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the listener runs, so the listener already sees the
                // new selected flags.
                selectCategory(category);
                if(listener != null) {
                    // getAdapterPosition gives the holder's current position rather than the one
                    // at bind time. It can be NO_POSITION (-1) if the item was removed before the
                    // tap is handled.
                    listener.onCategoryClick(holder.getAdapterPosition(), category);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }


    /**
     * Matches on item name with equals, so two categories with the same name both end up selected.
     * getItem must not return null on the tapped category, or equals throws.
     */
    private void selectCategory(SortCategoryBean category) {
        for (SortCategoryBean item : categories) {
            if(item.getItem().equals(category.getItem())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }

        // A full refresh is needed because any row may have changed its selected state.
        notifyDataSetChanged();
    }

    public void setCategories(List<SortCategoryBean> categories) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter.
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }


    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private Button button;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.btn_category);
        }
    }

    public interface OnCategoryClickListener {
        public void onCategoryClick(int pos, SortCategoryBean category);
    }
}
