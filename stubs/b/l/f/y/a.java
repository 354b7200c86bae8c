package b.l.f.y;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the machine name of Gson's {@code @Expose} field mark. The models convert with a
 * plain Gson (b.l.f.j_2), which reads every field whatever its marks, so the mark only records
 * which fields the JSON holds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a {
}
