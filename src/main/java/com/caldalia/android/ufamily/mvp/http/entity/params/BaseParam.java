package com.caldalia.android.ufamily.mvp.http.entity.params;

import java.io.Serializable;

/**
 * 基础实体
 */
public class BaseParam implements Serializable {

}
