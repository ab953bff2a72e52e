/*
 * Empty base class that makes every subclass Serializable through inheritance.
 */
package com.caldalia.android.ufamily.mvp.http.entity.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
