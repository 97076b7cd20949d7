package com.framework.view.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入控件：id 为控件的资源id，click、itemClick、itemLongClick 为事件处理方法名
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	/**
	 * Looked up in the view passed to initInjectedView. An empty method name binds no listener,
	 * and named methods must be public.
	 */
	int id();

	/** 方法形如 method(View) */
	String click() default "";

	/** 方法形如 method(AdapterView, View, int, long) */
	String itemClick() default "";

	/** 方法形如 method(AdapterView, View, int, long)，返回boolean时以其为结果，否则为true */
	String itemLongClick() default "";
}
