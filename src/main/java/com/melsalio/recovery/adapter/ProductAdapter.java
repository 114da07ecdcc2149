package com.melsalio.recovery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melsalio.recovery.bean.ProductBean;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    private List<ProductBean> products;

    private Context context;
    private OnItemClickListener itemClickListener;

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        LinearLayout layout;

        public ProductViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.iv);
            title = itemView.findViewById(R.id.tvTitle);
            layout = itemView.findViewById(R.id.llHome);
        }
    }

    public ProductAdapter(Context context, List<ProductBean> products) {
        this.context = context;
        if (this.products != null) {
            this.products.clear();
        }
        // The caller's list is kept by reference, so its changes show only after a notify call.
        this.products = products;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home, viewGroup, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder viewHolder, int position) {
        ProductBean product = products.get(position);
        RequestBuilder<Drawable> glideRequest = Glide.with(context)
                .load(product.getProduct_img())
                .placeholder(R.drawable.home_weixin_picture)
                .error(R.drawable.home_weixin_picture);

        glideRequest.into(viewHolder.image);

        viewHolder.title.setText(product.getProduct_name());

        // Rows bound before a listener is set get no click handler until they are bound again.
        if (itemClickListener != null) {
            // The lambda keeps the bind-time position. Moving items without rebinding would report
            // the old index.
            viewHolder.layout.setOnClickListener(view -> handleItemClick(position, view));
        }

    }

    private void handleItemClick(int position, View view) {
        itemClickListener.onItemClick(position);
    }


    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // products must be non-null; a null list throws here.
        return products.size();
    }

}
