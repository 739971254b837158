/** Stand-in for the xUtils 2 @OnItemClick annotation, which no registry serves: marks a method ViewUtils.inject sets as item-click handler of the AdapterViews with the given ids. */
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnItemClick {
	int[] value();
}
