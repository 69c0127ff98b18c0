/* Stand-in for ObjectBox 1.x (io.objectbox): marks an entity's long id field (0 = not stored yet). */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Id {
}
