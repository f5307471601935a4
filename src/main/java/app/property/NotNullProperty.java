/*
 * Holds a value that must be set before it is read. getValue throws IllegalStateException naming
 * the property while value is null. setValue stores an Integer, and toString reports whether a
 * value is present.
 */
package app.property;

import kotlin.reflect.KProperty;

public final class NotNullProperty<T> {
    public T value;

    public final Object getValue(KProperty<?> property) {
        T current = this.value;
        if (current == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return current;
    }

    public final void setValue(KProperty<?> property, Integer value) {
        this.value = (T) value;
    }

    @Override
    public final String toString() {
        return new StringBuilder("NotNullProperty(").append(value != null ? "value=" + value : "value not initialized yet")
                .append(')').toString();
    }
}
