/*
 * Renders a list of OrderResult rows. For each row it picks a status label and up to three action
 * buttons, checking refund status first and then order status. Each button click goes through a
 * small private handler to the single OrderActionListener and passes the row position captured at
 * bind time; nothing happens if no listener is set. Callers find orders by id through
 * indexOfOrderId, and removeOrder and markOrderInvalid use it to turn an id into a list position.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.Date;

public class MyOrderAdapter extends BaseQuickAdapter<OrderResult, BaseViewHolder> {

    /**
     * Optional; while null, button taps are ignored.
     */
    private OrderActionListener itemActionListener;


    public MyOrderAdapter() {
        // Starts with an empty mutable list so rows can be added and removed later.
        super(R.layout.item_order_list, new ArrayList<>());
    }

    @Override
    public long getItemId(int position) {
        // Reports the order's id as the item id instead of the position.
        return getItem(position).getId();
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, OrderResult bean) {
        ImageView ivGoodImage = viewHolder.getView(R.id.iv_good);
        // DiskCacheStrategy.ALL keeps both the fetched and the transformed image in Glide's disk
        // cache.
        Glide.with(getContext())
                .load(bean.getThumbnail())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivGoodImage);
        viewHolder.setText(R.id.tv_good_name, bean.getServiceName());
        viewHolder.setText(R.id.tv_good_fee, bean.getServiceParameterName());
        // The same count appears twice: with getNum() of 3 the row shows "共3件" and "x3".
        viewHolder.setText(R.id.tv_items_count, String.format("共%s件", bean.getNum()));
        viewHolder.setText(R.id.tv_service_price, String.format("¥%s", bean.getActualPrice()));
        viewHolder.setText(R.id.tv_good_count, String.format("x%s", bean.getNum()));
        viewHolder.setText(R.id.tv_service_data, bean.getAppointmentTime());

        final TextView tvOrderStatus= viewHolder.getView(R.id.tv_status);
        final QMUIRoundButton btn01 = viewHolder.getView(R.id.btn_01);
        final QMUIRoundButton btn02 = viewHolder.getView(R.id.btn_02);
        final QMUIRoundButton btn03 = viewHolder.getView(R.id.btn_03);
        // The click lambdas below capture this value, so each reports the position as of this
        // bind.
        final int position = viewHolder.getLayoutPosition();

        // Any positive refund status overrides the order status: 3 gives "退款失败", 1 gives "审核中",
        // and any other positive value, such as 2, gives "已退款". All of these show only the detail
        // button.
        if (bean.getRefundStatus() > 0) {
            if (bean.getRefundStatus() == 3) {
                tvOrderStatus.setText("退款失败");
            } else if (bean.getRefundStatus() == 1) {
                tvOrderStatus.setText("审核中");
            } else {
                tvOrderStatus.setText("已退款");
            }

            btn01.setVisibility(View.GONE);// 再次购买
            btn02.setVisibility(View.VISIBLE);// 查看详情
            btn03.setVisibility(View.GONE);// 删除订单
            btn02.setText("查看详情");
            btn02.setOnClickListener(v -> onViewRefundDetailClick(position, v));
        } else {
            tvOrderStatus.setText(bean.getStatusStr());
            // Holders are recycled, so every branch that draws buttons sets the visibility of all
            // three; otherwise a row would keep the previous row's buttons.
            if (bean.getStatus() == 0) {
                // unpaid orders expire 15 minutes after creation
                long timeSpan = TimeUtils.getTimeSpan(new Date(), TimeUtils.string2Date(bean.getCreateTime()), 1000);
                // The limit is 900 seconds. Created 600 s ago gives discDown 300, which shows pay
                // and cancel; created 1200 s ago gives -300.
                long minutes = 15 * 60;
                int discDown = (int) (minutes - timeSpan);
                if (discDown < 0) {
                    // Marks the item invalid and binds this holder again, so the row is drawn from
                    // the item's updated state instead of with the pay buttons.
                    getData().get(position).setInvalid();
                    onBindViewHolder(viewHolder, position);
                } else {
                    btn01.setText("立即支付");
                    btn02.setText("取消订单");

                    btn01.setVisibility(View.VISIBLE);
                    btn02.setVisibility(View.VISIBLE);
                    btn03.setVisibility(View.GONE);

                    btn01.setOnClickListener(v -> onPayClick(position, v));
                    btn02.setOnClickListener(v -> onCancelClick(position, v));

                }
            } else if (bean.getStatus() == 1 || bean.getStatus() == 2 || bean.getStatus() == 3) {
                btn01.setVisibility(View.GONE);// 再次购买
                btn02.setText("查看详情");// 查看详情
                btn02.setVisibility(View.VISIBLE);
                btn03.setVisibility(View.GONE);// 删除订单

                btn02.setOnClickListener(v -> onViewDetailClick(position, v));
            } else if (bean.getStatus() == 4) {
                btn01.setText("再次购买");
                btn02.setText("追加评价");
                btn03.setText("删除订单");
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.VISIBLE);
                btn03.setVisibility(View.VISIBLE);

                btn01.setOnClickListener(v -> onBuyAgainClick(position, v));
                btn02.setOnClickListener(v -> onAppendReviewClick(position, v));
                btn03.setOnClickListener(v -> onDeleteCompletedOrderClick(position, v));
            } else if (bean.getStatus() == 5) {
                btn01.setText("再次购买");
                btn02.setText("删除订单");
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.VISIBLE);
                btn03.setVisibility(View.GONE);

                btn01.setOnClickListener(v -> onRebuyClick(position, v));
                btn02.setOnClickListener(v -> onDeleteOrderClick(position, v));
            } else if (bean.getStatus() == 6) {
                btn01.setText("再次购买");
                btn02.setText("删除订单");
                btn01.setVisibility(View.VISIBLE);
                btn02.setVisibility(View.VISIBLE);
                btn03.setVisibility(View.GONE);

                btn01.setOnClickListener(v -> onRebuyFromListClick(position, v));
                btn02.setOnClickListener(v -> onDeleteRefundedOrderClick(position, v));
            } else {
                btn01.setVisibility(View.GONE);// 再次购买
                btn02.setVisibility(View.GONE);// 查看详情
                btn03.setVisibility(View.GONE);// 删除订单
            }
        }
    }

    private void onDeleteOrderClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onDeleteOrder(position);
        }
    }

    private void onRebuyFromListClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onBuyAgain(position);
        }
    }

    private void onDeleteRefundedOrderClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onDeleteOrder(position);
        }
    }

    private void onRebuyClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onBuyAgain(position);
        }
    }

    private void onDeleteCompletedOrderClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onDeleteOrder(position);
        }
    }

    private void onAppendReviewClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onAppendReview(position);
        }
    }

    private void onBuyAgainClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onBuyAgain(position);
        }
    }

    private void onViewDetailClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onViewDetail(position);
        }
    }

    private void onCancelClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onCancelOrder(position);
        }
    }

    private void onPayClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onPay(position);
        }
    }

    private void onViewRefundDetailClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onViewDetail(position);
        }
    }


    /**
     * Replaces any earlier listener; passing null turns taps off.
     */
    public void setOnItemOrderEvent(OrderActionListener listener) {
        this.itemActionListener = listener;
    }

    /**
     * Does nothing if the id is not in the list; otherwise removeAt takes the row out of both the
     * data and the view.
     */
    public void removeOrder(int id) {
        int posi = indexOfOrderId(id);
        if (posi != -1) {
            removeAt(posi);
        }
    }

    /**
     * Linear scan that returns the index of the first row with this id, or -1 if none matches.
     */
    public int indexOfOrderId(int id) {
        for (int i = 0; i < getData().size(); i++) {
            if (id == getData().get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Changes the item in place and redraws only that row; an unknown id does nothing.
     */
    public void markOrderInvalid(int id) {
        int posi = indexOfOrderId(id);
        if (posi != -1) {
            getData().get(posi).setInvalid();
            notifyItemChanged(posi);
        }
    }

    /**
     * Every callback receives the list position, not the order id.
     */
    public interface OrderActionListener {
        void onBuyAgain(int position);

        void onViewDetail(int position);

        void onAppendReview(int position);

        void onPay(int position);

        void onDeleteOrder(int position);

        void onCancelOrder(int position);
    }
}
