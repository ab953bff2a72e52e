package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IModel;

/**
 * The gate screens' model. It declares no requests; GateModel implements it.
 */
public interface IGateModel extends IModel {
}
