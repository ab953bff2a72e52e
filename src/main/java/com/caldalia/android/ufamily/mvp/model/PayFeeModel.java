/*
 * Model with no network calls of its own. Its protected constructor hands BaseModel a null
 * repository manager, and onDestroy adds nothing to the base cleanup.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.mcas.mvp.IModel;

public class PayFeeModel extends BaseModel implements IModel {

    protected PayFeeModel() {
        super(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
