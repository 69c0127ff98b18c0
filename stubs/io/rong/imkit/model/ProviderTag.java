/* Stand-in for the RongCloud IM kit (io.rong.imkit.model): marks a message item provider. */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {

    Class<?> messageContent();

    boolean showSummaryWithName() default true;
}
