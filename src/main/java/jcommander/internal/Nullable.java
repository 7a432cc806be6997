package jcommander.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates a field or parameter that can be {@code null}
 * or to indicate that a return value can be {@code null}.
 * <p>
 * Main use if for {@link Parameter} in order to distinguish
 * between generating warnings for non-specified parameters,
 * it the annotation is present.
 * </p>
 * <p>
 * This annotation does not do anything in itself.
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface Nullable {}
