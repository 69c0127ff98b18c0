/* Stand-in for ObjectBox 1.x (io.objectbox): marks generated members not meant for app code. */
package io.objectbox.annotation.apihint;

public @interface Internal {
}
