/*
 * A model marker with no methods beyond those of IModel.
 */
package com.caldalia.android.ufamily.report;

import com.caldalia.android.mcas.mvp.IModel;

public interface EmptyModel extends IModel {
}
