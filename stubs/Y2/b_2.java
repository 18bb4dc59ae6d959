// Stand-in for a JSON library's field-name annotation (like Gson's @SerializedName): the name a
// field has in JSON. Kept at run time so that a reader can see it.
package Y2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b_2 {
    String value();
}
