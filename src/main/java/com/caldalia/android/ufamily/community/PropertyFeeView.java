/*
 * Declares a view for property fees: the fee list, payment statistics and a summary as untyped
 * maps, and the pay-fee records that CommunityModel.getPayFeeRecords pages carry.
 */
package com.caldalia.android.ufamily.community;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.PropertyFeeResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.PayFeeResult;

import java.util.List;
import java.util.Map;

public interface PropertyFeeView extends IView {

    void showPropertyFees(List<PropertyFeeResult> data);

    void showPaymentStatistics(Map<String, Object> map);

    void showPaymentSummary(Map<String, Object> map);

    void showPayFeeRecords(List<PayFeeResult> records);

}
