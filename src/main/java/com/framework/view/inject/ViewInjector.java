/*
 * Binds annotated fields to views by reflection and wires their click, item-click and long-click
 * events to methods named in the annotation. Activities extending it get this after each
 * setContentView overload, searching from the window's decor view. Other objects call
 * initInjectedView with their own root view. Each event goes through an EventListener that holds
 * the target object and a resolved Method and invokes it reflectively.
 */
package com.framework.view.inject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;

/**
 * 控件注入：setContentView 之后注入本Activity中带 {@link ViewInject} 的字段；
 * Fragment、Adapter等调用 {@link #initInjectedView(Object, View)}
 */
public class ViewInjector extends FragmentActivity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Runs after super so the layout already exists. Searching from the decor view covers the
		// whole window.
		initInjectedView(this, getWindow().getDecorView());
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		initInjectedView(this, getWindow().getDecorView());
	}

	@Override
	public void setContentView(View view, LayoutParams params) {
		super.setContentView(view, params);
		initInjectedView(this, getWindow().getDecorView());
	}

	/**
	 * 在sourceView中查找injectedSource各注解字段的控件，赋值并绑定事件
	 */
	public static void initInjectedView(Object injectedSource, View sourceView) {
		Class<?> clazz = injectedSource.getClass();
		try {
			// getDeclaredFields returns only fields declared on the runtime class itself, so
			// annotated fields of a superclass are not scanned.
			for (Field field : clazz.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				// findViewById returns null when the id is not under sourceView. The field then
				// becomes null, and binding any event on it throws, which the catch below wraps.
				View view = sourceView.findViewById(inject.id());
				field.setAccessible(true);
				field.set(injectedSource, view);

				if (inject.click().length() > 0) {
					view.setOnClickListener(new EventListener(injectedSource,
							findMethod(clazz, inject.click(), View.class)));
				}
				// When itemClick or itemLongClick is set, the view must be an AdapterView for this
				// cast to succeed.
				if (inject.itemClick().length() > 0) {
					((AdapterView<?>) view).setOnItemClickListener(new EventListener(injectedSource,
							findMethod(clazz, inject.itemClick(), AdapterView.class, View.class, int.class, long.class)));
				}
				if (inject.itemLongClick().length() > 0) {
					((AdapterView<?>) view).setOnItemLongClickListener(new EventListener(injectedSource,
							findMethod(clazz, inject.itemLongClick(), AdapterView.class, View.class, int.class, long.class)));
				}
			}
		} catch (Exception e) {
			// Any reflection or lookup failure reaches the caller of setContentView as an
			// unchecked exception.
			throw new RuntimeException(e);
		}
	}

	private static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes)
			throws NoSuchMethodException {
		// getMethod finds only public methods, inherited ones included, with exactly these
		// parameter types. For item events that is (AdapterView, View, int, long).
		Method method = clazz.getMethod(name, parameterTypes);
		// 类本身可能不是public（如Adapter中的ViewHolder）
		method.setAccessible(true);
		return method;
	}

	/**
	 * 把控件事件转给注解中指定的方法
	 */
	private static class EventListener implements View.OnClickListener, OnItemClickListener,
			OnItemLongClickListener {
		private final Object handler;
		private final Method method;

		EventListener(Object handler, Method method) {
			this.handler = handler;
			this.method = method;
		}

		@Override
		public void onClick(View v) {
			invoke(v);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			invoke(parent, view, position, id);
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			Object result = invoke(parent, view, position, id);
			// A handler that returns a boolean decides whether the long click is consumed. A void
			// handler yields null, so the event counts as consumed.
			return result instanceof Boolean ? (Boolean) result : true;
		}

		private Object invoke(Object... args) {
			try {
				// An exception thrown by the handler arrives wrapped in InvocationTargetException
				// and is wrapped again in RuntimeException.
				return method.invoke(handler, args);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
}
