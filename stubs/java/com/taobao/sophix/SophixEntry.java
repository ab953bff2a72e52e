/*
 * Stand-in for Aliyun Sophix's SophixEntry annotation (Sophix, the hot-fix SDK, is served by no
 * public registry). It names the real Application class that a Sophix stub application starts;
 * nothing reads it here, since the app starts MyApplication directly and has no hot-fix loader.
 */
package com.taobao.sophix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<?> value();
}
