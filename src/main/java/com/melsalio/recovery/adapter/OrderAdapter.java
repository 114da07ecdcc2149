/*
 * Lists payment orders in a RecyclerView. Each row shows the product name, a payment status text,
 * the order number, the price and a product image from Glide. The copy button logs the action
 * through RecoveryApplication, puts the shown order number on the clipboard and toasts a
 * confirmation. Row taps go to an OnOrderActionListener with the position and the order id, but
 * only when the listener was set before binding. refresh redraws every row after the caller
 * changes the list it shares with the adapter.
 */
package com.melsalio.recovery.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.bean.OrderListBean;
import com.melsalio.recovery.util.TimeUtils;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {


    private Context context;
    private List<OrderListBean.DataListBean> orders;


    private OnOrderActionListener listener;



    public OrderAdapter(Context context, List<OrderListBean.DataListBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrderAdapter.OrderViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {

        OrderListBean.DataListBean order = orders.get(position);
        holder.productName.setText(order.getOrder_name());

        // Status 2 maps to paid (已支付), 3 to payment failed (支付失败), and any other value to unpaid;
        // status 0, for example, shows 未支付.
        String payStatusText = 2 == order.getOrder_status() ? "已支付" : 3 == order.getOrder_status() ? "支付失败" : "未支付";
        holder.payStatus.setText(payStatusText);
        holder.orderNo.setText(order.getOrder_no());
        holder.price.setText(order.getOrder_money());

        com.bumptech.glide.Glide.with(context).load(order.getProduct_img()).into(holder.productImage);


        // The copy handler is set on every bind, so copying works even without a listener.
        holder.copyButton.setOnClickListener(v -> copyOrderNumber(holder, v));

        if(listener != null) {
            // The lambda captures the position and the order object as they were at this bind.
            holder.itemView.setOnClickListener(v -> onOrderClick(position, order, v));
        }

    }


    @Override
    public int getItemCount() {
        return orders.size();
    }


    private void copyOrderNumber(OrderViewHolder holder, View view) {
        // Records the tap, with the current time, in the application's action log before copying.
        RecoveryApplication.instance.addMove("支付界面", TimeUtils.currentDateTime() + ",点击-->(支付界面)复制订单号按钮,");


        ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text currently shown in the row rather than reading the order again, so the
        // clipboard matches what the user sees. The clip label is empty.
        ClipData mClipData = ClipData.newPlainText("", holder.orderNo.getText().toString());
        mClipboardManager.setPrimaryClip(mClipData);
        ToastUtils.s(context, "复制成功");
    }

    private void onOrderClick(int position, OrderListBean.DataListBean order, View view) {
        // Passes on only the order id together with the position from bind time.
        listener.onOrderAction(position, order.getId());
    }


    /**
     * Redraws all rows; call it after editing the list passed to the constructor, which the
     * adapter shares with the caller.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }


    static class OrderViewHolder extends RecyclerView.ViewHolder {

        TextView productName;
        TextView payStatus;
        TextView orderNo;
        TextView price;
        TextView copyButton;
        ImageView productImage;


        public OrderViewHolder(View itemView) {
            super(itemView);

            productName = itemView.findViewById(R.id.tv_product);
            payStatus = itemView.findViewById(R.id.tv_pay_status);
            orderNo = itemView.findViewById(R.id.tv_order_value);
            price = itemView.findViewById(R.id.tv_price_value);
            copyButton = itemView.findViewById(R.id.tv_copy_order_id);
            productImage = itemView.findViewById(R.id.iv_product);

        }
    }

    public interface OnOrderActionListener {
        public void onOrderAction(int pos, int orderId);
    }

}
