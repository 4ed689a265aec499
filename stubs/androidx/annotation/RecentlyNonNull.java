// Stand-in for androidx.annotation.RecentlyNonNull, the nullness marker Google's SDK stubs carry
// (added by metalava, shipped in no AndroidX artifact). A marker with no behaviour.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
