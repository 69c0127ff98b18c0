/* Stand-in for ObjectBox 1.x (io.objectbox): marks a class stored by ObjectBox. Nothing reads it here:
   the generated MyObjectBox and EntityInfo describe the entity. */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Entity {
}
